/*
 * Binds the task name, distance and time text views of a marker info window into
 * InfoWindowAdapter.MarkerHolder. Each lookup uses Utils.findRequiredViewAsType, which fails on a
 * missing or wrongly typed view. unbind nulls target first and then clears all three fields, so
 * calling it a second time throws IllegalStateException.
 */
package com.fenmenex.bounty.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

public class InfoWindowAdapter$MarkerHolder_ViewBinding implements Unbinder {
    public InfoWindowAdapter.MarkerHolder target;

    @UiThread
    public InfoWindowAdapter$MarkerHolder_ViewBinding(InfoWindowAdapter.MarkerHolder target, View source) {
        this.target = target;

        target.bountyTextViewTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'bountyTextViewTaskName'", BountyTextView.class);
        target.bountyTextViewTaskDistance = Utils.findRequiredViewAsType(source, R.id.tv_task_distance, "field 'bountyTextViewTaskDistance'", BountyTextView.class);
        target.bountyTextViewTaskTime = Utils.findRequiredViewAsType(source, R.id.tv_task_time, "field 'bountyTextViewTaskTime'", BountyTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InfoWindowAdapter.MarkerHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bountyTextViewTaskName = null;
        target.bountyTextViewTaskDistance = null;
        target.bountyTextViewTaskTime = null;
    }
}
