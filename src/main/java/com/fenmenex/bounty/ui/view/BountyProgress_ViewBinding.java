/*
 * Binds the five child views of BountyProgress by id and clears them again on unbind. The
 * constructor writes each found view into the target's public fields, and unbind nulls the saved
 * target first, so a repeated call fails at once instead of clearing fields twice.
 */
package com.fenmenex.bounty.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

public class BountyProgress_ViewBinding implements Unbinder {
    public BountyProgress target;

    @UiThread
    public BountyProgress_ViewBinding(BountyProgress target) {
        // Uses the target as the source, so the ids are searched in the layout the view inflated
        // into itself.
        this(target, target);
    }

    @UiThread
    public BountyProgress_ViewBinding(BountyProgress target, View source) {
        this.target = target;

        // Each required lookup fails if the id is missing or the view has another type, so the
        // widget_progress layout must contain all five ids with matching classes.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", LinearLayout.class);
        target.errorContainer = Utils.findRequiredViewAsType(source, R.id.error_info_container, "field 'errorContainer'", LinearLayout.class);
        target.infoBar = Utils.findRequiredViewAsType(source, R.id.info_bar, "field 'infoBar'", LinearLayout.class);
        target.messageType = Utils.findRequiredViewAsType(source, R.id.message_type, "field 'messageType'", ImageView.class);
        target.errorInfo = Utils.findRequiredViewAsType(source, R.id.error_info, "field 'errorInfo'", BountyTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BountyProgress target = this.target;
        // Guards against double unbinding; after the first call this object keeps no reference to
        // the view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.errorContainer = null;
        target.infoBar = null;
        target.messageType = null;
        target.errorInfo = null;
    }
}
