package com.fenmenex.bounty.audiomanager;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;

import com.fenmenex.bounty.audiomanager.service.AudioManagerService;

import java.io.IOException;

import standin.device.Microphone;

/**
 * Records voice into a source file and plays recordings back. While recording, AudioManagerService
 * runs in the foreground so the recording goes on when the app is left.
 */
public class AudioSessionManager {

    /**
     * Screen the recording notification opens.
     */
    public static Class<?> launchActivity;

    public final Context context;
    public final Microphone microphone;
    public MediaPlayer player;

    public AudioSessionManager(Context context) {
        this.context = context.getApplicationContext();
        this.microphone = new Microphone(context);
    }

    public boolean isRecording() {
        return microphone.isRecording();
    }

    public void startRecording(Uri source) {
        stopPlayback();
        microphone.start(source);
        context.startService(new Intent(context, AudioManagerService.class));
    }

    /**
     * Returns the recorded length in milliseconds.
     */
    public long stopRecording() throws IOException {
        try {
            return microphone.stop();
        } finally {
            context.stopService(new Intent(context, AudioManagerService.class));
        }
    }

    public void startPlayback(Uri source, MediaPlayer.OnCompletionListener completionListener) throws IOException {
        stopPlayback();
        player = new MediaPlayer();
        player.setOnCompletionListener(completionListener);
        player.setDataSource(context, source);
        player.prepare();
        player.start();
    }

    public void stopPlayback() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * Length of the recording in the source in milliseconds, or 0 when it holds none.
     */
    public long getDuration(Uri source) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, source);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
            }
        }
    }
}
