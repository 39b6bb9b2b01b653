/*
 * Ties a Glide drawable request to a BountyProgressView, so the indicator is hidden whichever way
 * the request ends, whether it fails or delivers a drawable.
 */
package com.fenmenex.bounty.ui.listener;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fenmenex.bounty.ui.view.BountyProgressView;

/**
 * Hides an image's progress view once the image has loaded or failed to.
 */
public class GlideProgressListener implements RequestListener<Drawable> {

    public final BountyProgressView progressView;

    public GlideProgressListener(BountyProgressView progressView) {
        this.progressView = progressView;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        progressView.hideProgress();
        // Returning false leaves the failure to Glide's normal handling, such as setting an error
        // drawable on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        progressView.hideProgress();
        // False again, so Glide still sets the loaded drawable on the target itself.
        return false;
    }
}
