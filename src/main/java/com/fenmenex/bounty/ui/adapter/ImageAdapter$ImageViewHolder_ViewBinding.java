/*
 * Binds an image row's iv_thumb ImageView and bounty_progress_view into
 * ImageAdapter.ImageViewHolder and clears both on unbind. Each lookup fails when the view is
 * missing or of the wrong type.
 */
package com.fenmenex.bounty.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.BountyProgressView;

public class ImageAdapter$ImageViewHolder_ViewBinding implements Unbinder {
    public ImageAdapter.ImageViewHolder target;

    @UiThread
    public ImageAdapter$ImageViewHolder_ViewBinding(ImageAdapter.ImageViewHolder target, View source) {
        this.target = target;

        target.imageviewThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'imageviewThumb'", ImageView.class);
        target.bountyProgressView = Utils.findRequiredViewAsType(source, R.id.bounty_progress_view, "field 'bountyProgressView'", BountyProgressView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageAdapter.ImageViewHolder target = this.target;
        // Once cleared, target is null and any further unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageviewThumb = null;
        target.bountyProgressView = null;
    }
}
