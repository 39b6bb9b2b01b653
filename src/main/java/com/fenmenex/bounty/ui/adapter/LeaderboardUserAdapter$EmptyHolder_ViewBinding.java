/*
 * Wires a LeaderboardUserAdapter.EmptyHolder to its empty-list text view: the constructor finds
 * the view by id and assigns it to the holder, and unbind clears that field again.
 */
package com.fenmenex.bounty.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

public class LeaderboardUserAdapter$EmptyHolder_ViewBinding implements Unbinder {
    public LeaderboardUserAdapter.EmptyHolder target;

    @UiThread
    public LeaderboardUserAdapter$EmptyHolder_ViewBinding(LeaderboardUserAdapter.EmptyHolder target, View source) {
        this.target = target;

        target.bountyTextViewTaskListEmpty = Utils.findRequiredViewAsType(source, R.id.tv_task_list_empty, "field 'bountyTextViewTaskListEmpty'", BountyTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LeaderboardUserAdapter.EmptyHolder target = this.target;
        // Unbinding twice throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bountyTextViewTaskListEmpty = null;
    }
}
