/*
 * Glide callback for the project wallpaper that hides the activity's bountyProgressView, if there
 * is one, whether the image arrives or fails.
 */
package com.fenmenex.bounty.ui.activity;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Ends the progress over the project's wallpaper once it has loaded or failed to.
 */
public class WallpaperRequestListener implements RequestListener<Drawable> {

    public final ProjectActivity activity;

    public WallpaperRequestListener(ProjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        if (activity.bountyProgressView != null) activity.bountyProgressView.hideProgress();
        // Returning false lets Glide go on with its own failure handling, such as an error
        // placeholder set on the request.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        if (activity.bountyProgressView != null) activity.bountyProgressView.hideProgress();
        // False lets Glide put the drawable into the target as usual; true would tell Glide that
        // this listener had already set it.
        return false;
    }
}
