/*
 * One saved voice answer: a button toggles between play and pause and tells the listener. The
 * shown length comes from the duration field, which setPlayerState formats each time it runs.
 */
package com.fenmenex.bounty.audiomanager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.util.common.FormatUtil;

/**
 * One saved voice answer in the list of a voice input: a play/pause icon and the recording's length.
 */
public class NewAudioView extends LinearLayout {

    /**
     * IDLE and READY look the same and both show the play icon; only PLAYING shows the pause icon.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_PLAYING = 2;

    /**
     * Both methods have empty defaults, so a listener overrides only the ones it needs.
     */
    public interface PlayerListener {
        default void onPlay(NewAudioView view) {
        }

        default void onPause(NewAudioView view) {
        }
    }

    public long duration;
    public int playerState;
    public PlayerListener playerListener;
    public ImageView playButton;
    public TextView durationText;

    public NewAudioView(Context context) {
        this(context, null);
    }

    public NewAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        playButton = new ImageView(context);
        durationText = new TextView(context);
        addView(playButton);
        addView(durationText);
        // The state changes before the listener is called, so the listener sees the new state.
        // IDLE or READY becomes PLAYING with onPlay; PLAYING becomes READY with onPause.
        playButton.setOnClickListener(v -> {
            boolean playing = playerState == STATE_PLAYING;
            setPlayerState(playing ? STATE_READY : STATE_PLAYING);
            if (playerListener != null) {
                if (playing) {
                    playerListener.onPause(this);
                } else {
                    playerListener.onPlay(this);
                }
            }
        });
        setPlayerState(STATE_IDLE);
    }

    public void setPlayerListener(PlayerListener playerListener) {
        this.playerListener = playerListener;
    }

    /**
     * Also rewrites the length text, so after changing duration, call this again to show the new
     * value.
     */
    public void setPlayerState(int playerState) {
        this.playerState = playerState;
        playButton.setImageResource(playerState == STATE_PLAYING ? R.drawable.pause_button : R.drawable.play_button);
        durationText.setText(FormatUtil.formatDuration(duration));
    }
}
