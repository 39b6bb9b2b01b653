/*
 * A horizontal bar with record, play and cancel buttons and a time label. It drives one
 * AudioSessionManager for a source file. The record button toggles: the first tap checks the
 * microphone permission and starts recording, and the next tap stops recording, shows the length
 * and calls stop on the listener. Cancel and failed stops reset the icon and text and call cancel.
 * Each event goes to PlayerListener only when one is set.
 */
package com.fenmenex.bounty.audiomanager;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.audiomanager.cons.Type;
import com.fenmenex.bounty.util.common.FormatUtil;

import java.io.IOException;

/**
 * Recorder bar of a voice input: record/stop, play and cancel buttons with the recording time. It
 * records into the source file set with setSource and reports to its PlayerListener.
 */
public class FloatingAudioView extends LinearLayout {

    /**
     * Callbacks about the source file: stop gives the recorded length in milliseconds, and cancel
     * gives the source even when nothing was recorded.
     */
    public interface PlayerListener {
        void play();

        void stop(Uri uri, long duration);

        void record();

        void cancel(Uri uri);
    }

    /**
     * Used only by setSource, which calls onSuccess for a file that already holds audio; no code
     * here calls onError.
     */
    public interface RecorderCallback {
        void onSuccess(Type type, long duration);

        void onError();
    }

    public AudioSessionManager audioSessionManager;
    public PlayerListener playerListener;
    public Uri source;
    public ImageView recordButton;
    public ImageView playButton;
    public ImageView cancelButton;
    public TextView timeText;

    public FloatingAudioView(Context context) {
        this(context, null);
    }

    /**
     * The order of addView sets the order on screen: record, play, cancel, then the time text.
     * Each click listener calls one public handler.
     */
    public FloatingAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        audioSessionManager = new AudioSessionManager(context);
        recordButton = addButton(R.drawable.icn_record_voice, R.string.btn_record_voice);
        playButton = addButton(R.drawable.play_button, R.string.btn_play_voice);
        cancelButton = addButton(R.drawable.icn_no, R.string.btn_cancel_voice);
        timeText = new TextView(context);
        addView(timeText);
        recordButton.setOnClickListener(v -> onRecordClick());
        playButton.setOnClickListener(v -> onPlayClick());
        cancelButton.setOnClickListener(v -> onCancelClick());
    }

    private ImageView addButton(int drawable, int description) {
        ImageView button = new ImageView(getContext());
        button.setImageResource(drawable);
        button.setContentDescription(getContext().getString(description));
        addView(button);
        return button;
    }

    public void setPlayerListener(PlayerListener playerListener) {
        this.playerListener = playerListener;
    }

    /**
     * The file to record into. With a callback, a recording it already holds is reported as PLAY
     * with its length.
     */
    public void setSource(Uri source, RecorderCallback callback) {
        // A rebind while recording into this file keeps the recording and its pause icon.
        if (audioSessionManager.isRecording() && source.equals(this.source)) {
            return;
        }
        // Switching to another file clears the shown time and puts back the record icon, so the
        // bar does not show the last file's state.
        this.source = source;
        timeText.setText(null);
        recordButton.setImageResource(R.drawable.icn_record_voice);
        // getDuration returns 0 for an empty or unreadable file, so only a file that holds a
        // recording, for example one 4200 ms long, is reported as PLAY.
        if (callback != null) {
            long duration = audioSessionManager.getDuration(source);
            if (duration > 0) {
                callback.onSuccess(Type.PLAY, duration);
            }
        }
    }

    public void onRecordClick() {
        // Taps are ignored until setSource has given a file to record into.
        if (source == null) {
            return;
        }
        if (audioSessionManager.isRecording()) {
            long duration;
            // If stopping fails, the bar resets and reports cancel instead of stop, so the
            // listener never gets a duration for a broken recording.
            try {
                duration = audioSessionManager.stopRecording();
            } catch (IOException e) {
                recordButton.setImageResource(R.drawable.icn_record_voice);
                timeText.setText(null);
                if (playerListener != null) {
                    playerListener.cancel(source);
                }
                return;
            }
            recordButton.setImageResource(R.drawable.icn_record_voice);
            timeText.setText(FormatUtil.formatDuration(duration));
            if (playerListener != null) {
                playerListener.stop(source, duration);
            }
        } else if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // A permission request needs an Activity. This tap starts nothing, so the user must
            // tap again after granting.
            if (getContext() instanceof Activity) {
                ActivityCompat.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.RECORD_AUDIO}, 0);
            }
        } else {
            // startRecording ends any playback first and starts the foreground service; the pause
            // icon then marks that a recording is in progress.
            audioSessionManager.startRecording(source);
            recordButton.setImageResource(R.drawable.pause_button);
            if (playerListener != null) {
                playerListener.record();
            }
        }
    }

    public void onPlayClick() {
        try {
            // startPlayback releases any earlier player. The completion listener releases this one
            // when it reaches the end.
            audioSessionManager.startPlayback(source, player -> audioSessionManager.stopPlayback());
            if (playerListener != null) {
                playerListener.play();
            }
        } catch (IOException | RuntimeException e) {
            // On failure the player field is cleared, so a half-prepared MediaPlayer is never
            // kept.
            audioSessionManager.stopPlayback();
        }
    }

    public void onCancelClick() {
        // A recording in progress is stopped and thrown away, and a failed stop is ignored because
        // the result is discarded anyway.
        if (audioSessionManager.isRecording()) {
            try {
                audioSessionManager.stopRecording();
            } catch (IOException ignored) {
            }
        }
        recordButton.setImageResource(R.drawable.icn_record_voice);
        timeText.setText(null);
        if (playerListener != null) {
            // cancel is called even when nothing was recording, with source still null if
            // setSource was never called.
            playerListener.cancel(source);
        }
    }
}
