/*
 * Lists voice recordings through a BaseAdapter, each row a NewAudioView that plays its file
 * through the shared AudioSessionManager. Every count, item and row lookup first passes
 * voiceRecords through FormatUtil.filterValidVoices, so positions index the filtered list, not the
 * raw one. audioSessionManager and listener are public fields that are used without a null check.
 * The caller therefore sets them before rows are played or tapped.
 */
package com.fenmenex.bounty.ui.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.audiomanager.AudioSessionManager;
import com.fenmenex.bounty.audiomanager.NewAudioView;
import com.fenmenex.bounty.model.project.taskform.input.VoiceModel;
import com.fenmenex.bounty.util.common.FormatUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class VoiceRecordAdapter extends BaseAdapter {

    public List<VoiceModel> voiceRecords;

    public VoiceActionListener listener;

    public AudioSessionManager audioSessionManager;

    /**
     * A null list is replaced by an empty one, so the filtering calls always get a list.
     */
    public VoiceRecordAdapter(List<VoiceModel> voiceRecords) {
        this.voiceRecords = voiceRecords;

        if (this.voiceRecords == null) {
            this.voiceRecords = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        // Counts only the voices the filter keeps; e.g. 5 records of which the filter drops 2 give
        // 3 rows.
        return FormatUtil.filterValidVoices(voiceRecords).size();
    }

    @Override
    public Object getItem(int position) {
        return FormatUtil.filterValidVoices(voiceRecords).get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids follow the filtered order and are not tied to a
        // recording.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view = inflater.inflate(R.layout.item_multiple_voice_record, null, false);

        VoiceRecordHolder voiceRecordHolder = new VoiceRecordHolder(view);

        // The row's path is parsed from getVisibleImageUri of the filtered entry at this position,
        // and the same Uri is used for playback and selection.
        Uri voicePath = Uri.parse(FormatUtil.filterValidVoices(voiceRecords).get(position).getVisibleImageUri());
        // Play plays the row's own recording in the voice input's audio session; at its end the
        // row shows Play again.
        voiceRecordHolder.audioView.setPlayerListener(new NewAudioView.PlayerListener() {
            @Override
            public void onPlay(NewAudioView audioView) {
                try {
                    // When playback completes, the callback stops the session and puts the view
                    // back to ready, the same steps as the failure path below.
                    audioSessionManager.startPlayback(voicePath, player -> {
                        audioSessionManager.stopPlayback();
                        audioView.setPlayerState(NewAudioView.STATE_READY);
                    });
                } catch (IOException | RuntimeException e) {
                    audioSessionManager.stopPlayback();
                    audioView.setPlayerState(NewAudioView.STATE_READY);
                }
            }

            @Override
            public void onPause(NewAudioView audioView) {
                audioSessionManager.stopPlayback();
            }
        });
        // A tap on the row itself selects its recording.
        view.setOnClickListener(v -> listener.onVoiceSelected(voicePath, position));

        // The filtered entry's duration is copied onto the view before its player state is set.
        voiceRecordHolder.audioView.duration = FormatUtil.filterValidVoices(voiceRecords).get(position).getDuration();
        voiceRecordHolder.audioView.setPlayerState(1);

        // The holder is stored as the row's tag.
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
