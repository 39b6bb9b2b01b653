/*
 * Binds ClusterTaskListDialogFragment's list view from the inflated layout and fails if the id is
 * missing; unbind clears that field, and a second unbind throws IllegalStateException.
 */
package com.fenmenex.bounty.ui.fragment.dialog;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;

public class ClusterTaskListDialogFragment_ViewBinding implements Unbinder {
    public ClusterTaskListDialogFragment target;

    @UiThread
    public ClusterTaskListDialogFragment_ViewBinding(ClusterTaskListDialogFragment target,
        View source) {
        this.target = target;

        target.taskList = Utils.findRequiredViewAsType(source, R.id.cluster_task_list_fragment_list,
            "field 'taskList'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClusterTaskListDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes the next unbind call fail the check above.
        this.target = null;

        target.taskList = null;
    }
}
