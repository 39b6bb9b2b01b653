/*
 * Connects a show-all row holder to its layout: the constructor finds the row's background layout
 * and label inside the row view and stores them on the holder, and unbind later clears them.
 * ButterKnife.bind in the holder's constructor creates this object.
 */
package com.fenmenex.bounty.ui.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

public class TaskListAdapter$ShowAllTasksHolder_ViewBinding implements Unbinder {
  public TaskListAdapter.ShowAllTasksHolder target;

  @UiThread
  public TaskListAdapter$ShowAllTasksHolder_ViewBinding(TaskListAdapter.ShowAllTasksHolder target, View source) {
    this.target = target;

    target.linearLayoutBackground = Utils.findRequiredViewAsType(source, R.id.ll_show_all_background, "field 'linearLayoutBackground'", LinearLayout.class);
    target.bountyTextViewShowAll = Utils.findRequiredViewAsType(source, R.id.tv_show_all, "field 'bountyTextViewShowAll'", BountyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskListAdapter.ShowAllTasksHolder target = this.target;
    // A second unbind finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutBackground = null;
    target.bountyTextViewShowAll = null;
  }
}
