/*
 * Binds and unbinds the progress bar field of BountyProgressView. The constructor finds the bar by
 * id in the source view and assigns it to the target, and unbind clears the target and the field
 * so the view can no longer be reached through this object.
 */
package com.fenmenex.bounty.ui.view;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;

public class BountyProgressView_ViewBinding implements Unbinder {
    public BountyProgressView target;

    @UiThread
    public BountyProgressView_ViewBinding(BountyProgressView target) {
        // The source is the target itself, so the lookup searches the view's own inflated
        // children.
        this(target, target);
    }

    @UiThread
    public BountyProgressView_ViewBinding(BountyProgressView target, View source) {
        this.target = target;

        target.bountyProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_progress_view, "field 'bountyProgressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BountyProgressView target = this.target;
        // A second unbind call throws because the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bountyProgressBar = null;
    }
}
