/*
 * Manages a list of recorded voice answers and a FloatingAudioView recorder for a
 * VoiceRecordModel. bind builds a VoiceRecordAdapter over the model's local path list, shares the
 * audio view's session manager with it, and revalidates whenever the list's layout changes. It
 * also attaches a player listener whose stop callback saves the finished recording. Saving adds a
 * VoiceModel for a new URI, then attachedMediaSource creates a fresh audio file as the next
 * recording target and stores its URI as the model's local path. deleteAudio removes or flags
 * entries, and validate works only on the voices that FormatUtil.filterValidVoices keeps.
 */
package com.fenmenex.bounty.ui.view.input;

import android.content.Context;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.android.tools.r8.a_2;
import com.anggrayudi.storage.media.FileDescription;
import com.anggrayudi.storage.media.MediaFile;
import com.anggrayudi.storage.media.MediaStoreCompat;
import com.quavatix.usagemonitor.android.touchpoints.TouchpointHelper;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.audiomanager.AudioSessionManager;
import com.fenmenex.bounty.audiomanager.FloatingAudioView;
import com.fenmenex.bounty.audiomanager.cons.Type;
import com.fenmenex.bounty.model.project.taskform.input.InputModel;
import com.fenmenex.bounty.model.project.taskform.input.VoiceModel;
import com.fenmenex.bounty.model.project.taskform.input.VoiceRecordModel;
import com.fenmenex.bounty.model.project.taskform.input.constraints.LimitModel;
import com.fenmenex.bounty.ui.adapter.VoiceRecordAdapter;
import com.fenmenex.bounty.ui.view.BountyListView;
import com.fenmenex.bounty.ui.welcome.SplashActivity;
import com.fenmenex.bounty.util.common.FormatUtil;

import java.util.List;

public class VoiceRecordView extends BaseView implements View.OnTouchListener {

    @BindView(R.id.ll_input_answer_list)
    public BountyListView inputAnswer;

    @BindView(R.id.av_audio_view)
    public FloatingAudioView audioView;

    /**
     * Recreated on every bind. Its listener reports item actions with this view's layout position
     * and the tapped index.
     */
    public VoiceRecordAdapter voiceRecordAdapter;

    /**
     * Held as one instance so bind can remove it before adding it, which keeps a rebound view from
     * stacking duplicate listeners.
     */
    private final View.OnLayoutChangeListener layoutValidator =
            (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> validate();

    public VoiceRecordView(FragmentManager fragmentManager, View view, InputModel inputModel) {
        super(fragmentManager, view, inputModel);
    }

    @Override
    public void bind(int position) {
        super.bind(position);
        voiceRecordAdapter = new VoiceRecordAdapter(getModel().getLocalPathList());
        voiceRecordAdapter.listener = (uri, index) -> {
            // Item actions are dropped when there is no interactor or interaction is blocked.
            if(interactor != null && !getModel().isInteractionBlocked()) {
                interactor.onItemAction(this, getLayoutPosition(), index);
            }
        };

        // The list items and the recorder use the same AudioSessionManager instance.
        voiceRecordAdapter.audioSessionManager = audioView.audioSessionManager;
        inputAnswer.setAdapter(voiceRecordAdapter);

        // Removal before adding keeps exactly one copy of the listener attached across repeated
        // binds.
        inputAnswer.removeOnLayoutChangeListener(layoutValidator);
        inputAnswer.addOnLayoutChangeListener(layoutValidator);

        validate();

        // This is a static assignment, so it applies to every AudioSessionManager use in the
        // process and not just to this view.
        AudioSessionManager.launchActivity = SplashActivity.class;

        audioView.setPlayerListener(new FloatingAudioView.PlayerListener() {
            @Override
            public void play() {

            }

            @Override
            public void stop(Uri uri, long duration) {
                saveAudio(uri, duration);
            }

            @Override
            public void record() {
            }

            @Override
            public void cancel(Uri uri) {
                if(interactor != null && !getModel().isInteractionBlocked()) {
                    // Sends -1 for both position and index. deleteAudio treats any negative index
                    // as a reset: it stops playback and prepares a new target file.
                    interactor.onItemAction(VoiceRecordView.this, -1, -1);
                }
            }
        });

        bindAudioRecorder();

        // Runs again because bindAudioRecorder can set a new local path.
        validate();

        audioView.setOnTouchListener(this);
        inputAnswer.setOnTouchListener(this);
    }

    private void attachedMediaSource() {
        Context context = getContext();
        // With no context no file is created, and the recorder keeps its current source.
        if (context  == null) return;

        String fileName = a_2.a("bounty_AUDIO_",
                String.valueOf(System.currentTimeMillis()), ".m4a");

        String path = TouchpointHelper.getDirectoryPath(0);

        MediaFile mediaFile = MediaStoreCompat.createAudio(context,
                new FileDescription(path + fileName, "", "audio/*"));
        if(mediaFile != null) {
            Uri localUri = mediaFile.getUri();
            audioView.setSource(localUri, null);
            // Stored as the URI string; bindAudioRecorder parses it back on the next bind.
            getModel().setLocalPath(String.valueOf(localUri));
            voiceRecordAdapter.notifyDataSetChanged();
            validate();
        }
    }

    /**
     * Adds a recording once per URI: a null URI, or one equal to an entry's visible URI, is
     * ignored. Example: with [A] stored, stopping on A changes nothing; stopping on B adds B, and
     * the recorder moves to a new file C.
     */
    private void saveAudio(Uri uri, long duration) {
        List<VoiceModel> localImages = getModel().getLocalPathList();
        if(localImages.size() > 0) {
            boolean exists = false;
            for(int i = 0; i < localImages.size(); i++) {
                if(uri != null && uri.toString().equals(localImages.get(i).getVisibleImageUri())) {
                    exists = true;
                    break;
                }
            }

            if(!exists && uri != null) {
                localImages.add(new VoiceModel(uri.toString(), duration));
                attachedMediaSource();
            }
        } else if(uri != null) {
            localImages.add(new VoiceModel(uri.toString(), duration));
            attachedMediaSource();
        }
    }

    /**
     * With a stored local path, the recorder resumes on that URI, and a success of type PLAY saves
     * it. With no path, a new target file is created.
     */
    public void bindAudioRecorder() {
        String localPath = getModel().getLocalPath();
        if(localPath != null) {
            Uri localUri = Uri.parse(localPath);
            audioView.setSource(localUri, new FloatingAudioView.RecorderCallback() {
                @Override
                public void onSuccess(Type type, long duration) {
                    if (type == Type.PLAY) {
                        saveAudio(localUri, duration);
                    }
                }

                @Override
                public void onError() {

                }
            });
        } else {
            attachedMediaSource();
        }
    }

    @Override
    public void blockInteraction(boolean block) {
        // Only the recorder is hidden; the list stays visible and its item actions are refused by
        // the adapter listener's blocked check.
        audioView.setVisibility(block ? View.GONE : View.VISIBLE);
    }

    /**
     * A negative index resets the recorder. Otherwise the index counts only the valid voices, not
     * the raw list, and an index past their end does nothing.
     */
    public void deleteAudio(int index) {
        if (index < 0) {
            if (audioView != null){
                audioView.audioSessionManager.stopPlayback();
            }
            attachedMediaSource();
        } else {
            List<VoiceModel> localImages = FormatUtil.filterValidVoices(getModel().getLocalPathList());
            if(index < localImages.size()) {
                VoiceModel localImage = localImages.get(index);
                // Entries with no answer id are removed from the raw list; entries with one stay
                // but are flagged destroyed.
                if (localImage.getAnswerId() == null) {
                    getModel().getLocalPathList().remove(localImage);
                } else {
                    localImage.setDestroy(true);
                }
                voiceRecordAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN && interactor != null) {
            return interactor.onInputTouch(this);
        }
        return false;
    }

    /**
     * An input that is required with no valid voices is incomplete. The other branch sets
     * completed when checkLimit passes or, being optional, it has no voices, and resets it
     * otherwise.
     */
    @Override
    public void validate() {
        if(getModel().getConstraintModel().isRequired()
                && FormatUtil.filterValidVoices(getModel().getLocalPathList()).size() == 0) {
            getModel().setValidationMessage(getResources().getString(R.string.error_missing_question_message));
            getModel().setCompleted(false);
        } else {
            InputModel model = getModel();
            LimitModel limitModel = model.getConstraintModel().getLimitModel();

            String errorMessage = "";

            // Built like TextareaView's message, except that there is no type check and the voice
            // suffix is always added.
            if(limitModel != null) {
                errorMessage = getResources().getString(R.string.error_input_voice_record_limit);

                if (limitModel.getMin() != null) {
                    StringBuilder stringBuilder = a_2.a(errorMessage);
                    errorMessage = a_2.a(getResources().getString(R.string.error_input_voice_limit_min), new Object[]{limitModel.getMin().intValue()},
                            stringBuilder);
                }

                if (limitModel.getMax() != null) {
                    StringBuilder stringBuilder = a_2.a(errorMessage);
                    errorMessage = a_2.a(getResources().getString(R.string.error_input_voice_limit_max), new Object[]{limitModel.getMax().intValue()},
                            stringBuilder);
                }

                errorMessage = a_2.a(errorMessage).append(getResources().getString(R.string.error_input_voice_limit_voice)).toString();

            }

            getModel().setValidationMessage(errorMessage);

            // checkLimit receives only the filtered voices, so flagged entries don't count toward
            // the limit.
            if(getModel().checkLimit(getModel().getConstraintModel().getLimitModel(),
                    FormatUtil.filterValidVoices(getModel().getLocalPathList()))) {
                getModel().setCompleted(true);
                getModel().setValidationMessage(getResources().getString(R.string.error_missing_question_message));
            } else {
                getModel().setCompleted(FormatUtil.filterValidVoices(getModel().getLocalPathList()).isEmpty());
            }
        }
    }

    /**
     * Narrows inputModel; any other InputModel subtype throws ClassCastException here.
     */
    @Override
    public VoiceRecordModel getModel() {
        return (VoiceRecordModel) inputModel;
    }
}
