/*
 * Wires a MediaAdapter.VoiceViewHolder to the waveform image and the play/pause button of the
 * voice row, both found by id, and unbind clears both fields so the holder drops the views.
 */
package com.fenmenex.bounty.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;

public class MediaAdapter$VoiceViewHolder_ViewBinding implements Unbinder {
    public MediaAdapter.VoiceViewHolder target;

    @UiThread
    public MediaAdapter$VoiceViewHolder_ViewBinding(MediaAdapter.VoiceViewHolder target, View source) {
        this.target = target;

        target.thumbnailImageView = Utils.findRequiredViewAsType(source, R.id.voice_thumbnail, "field 'thumbnailImageView'", ImageView.class);
        target.playPauseButton = Utils.findRequiredViewAsType(source, R.id.play_pause_button, "field 'playPauseButton'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MediaAdapter.VoiceViewHolder target = this.target;
        // The first unbind nulls target, so a repeat call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.thumbnailImageView = null;
        target.playPauseButton = null;
    }
}
