/*
 * Connects the three fields of ProjectTaskAdapter's EmptyHolder to the empty-list label, the
 * loading panel and its text inside the footer row, and sets them to null on unbind. Lookups are
 * by id with a type check, so the row layout has to provide all three ids. A second unbind throws,
 * because target is already null.
 */
package com.fenmenex.bounty.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

public class ProjectTaskAdapter$EmptyHolder_ViewBinding implements Unbinder {
  public ProjectTaskAdapter.EmptyHolder target;

  @UiThread
  public ProjectTaskAdapter$EmptyHolder_ViewBinding(ProjectTaskAdapter.EmptyHolder target,
      View source) {
    this.target = target;

    target.bountyTextViewTaskListEmpty = Utils.findRequiredViewAsType(source, R.id.tv_task_list_empty, "field 'bountyTextViewTaskListEmpty'", BountyTextView.class);
    target.relativeLayoutLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'relativeLayoutLoading'", RelativeLayout.class);
    // The loading text is looked up as a BountyTextView, matching the type declared for the field
    // in EmptyHolder.
    target.textViewLoadingText = Utils.findRequiredViewAsType(source, R.id.tv_loading_text, "field 'textViewLoadingText'", BountyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectTaskAdapter.EmptyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bountyTextViewTaskListEmpty = null;
    target.relativeLayoutLoading = null;
    target.textViewLoadingText = null;
  }
}
