/*
 * Looks up the fragment's three required views by id, assigns them to its fields, and nulls them
 * again on unbind.
 */
package com.fenmenex.bounty.ui.fragment.profile.history;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.BountyProgress;

public class SubmissionHistoryListFragment_ViewBinding implements Unbinder {
  public SubmissionHistoryListFragment target;

  @UiThread
  public SubmissionHistoryListFragment_ViewBinding(SubmissionHistoryListFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.bountyProgress = Utils.findRequiredViewAsType(source, R.id.bounty_progress, "field 'bountyProgress'", BountyProgress.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmissionHistoryListFragment target = this.target;
    // A second unbind throws. The target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bountyProgress = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
