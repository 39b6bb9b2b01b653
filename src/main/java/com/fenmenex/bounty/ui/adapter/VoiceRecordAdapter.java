package com.fenmenex.bounty.ui.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.audiomanager.NewAudioView;
import com.fenmenex.bounty.model.project.taskform.input.VoiceModel;
import com.fenmenex.bounty.util.common.FormatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over the voice records that FormatUtil.filterValidVoices keeps. Count, items and
 * rows all go through that filter so their positions agree.
 */
public class VoiceRecordAdapter extends BaseAdapter {

    public List<VoiceModel> voiceRecords;

    public VoiceActionListener listener;

    public VoiceRecordAdapter(List<VoiceModel> voiceRecords) {
        this.voiceRecords = voiceRecords;

        // A null list becomes an empty one, so getCount returns 0 instead of failing.
        if (this.voiceRecords == null) {
            this.voiceRecords = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        return FormatUtil.filterValidVoices(voiceRecords).size();
    }

    @Override
    public Object getItem(int position) {
        return FormatUtil.filterValidVoices(voiceRecords).get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions in the filtered list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view = inflater.inflate(R.layout.item_multiple_voice_record, null, false);

        VoiceRecordHolder voiceRecordHolder = new VoiceRecordHolder(view);

        voiceRecordHolder.audioView.setPlayerListener(new NewAudioView.PlayerListener() {
        });

        // The duration comes from the same filtered position that getItem uses.
        voiceRecordHolder.audioView.duration = FormatUtil.filterValidVoices(voiceRecords).get(position).getDuration();
        voiceRecordHolder.audioView.setPlayerState(1);

        view.setTag(voiceRecordHolder);
        return view;
    }

    public static class VoiceRecordHolder {

        @BindView(R.id.av_audio_view)
        public NewAudioView audioView;

        public final View rootView;

        public VoiceRecordHolder(View itemView) {
            ButterKnife.bind(this, itemView);

            this.rootView = itemView;
        }
    }

    public interface VoiceActionListener {
        void onVoiceSelected(Uri voicePath, int position);
    }
}
