/*
 * Fills the six view fields of a task row holder from the row view and clears them again on
 * unbind. The constructor runs when ButterKnife.bind is called in the holder's constructor. unbind
 * drops its own target reference before nulling the fields, so a repeated call throws rather than
 * clearing twice.
 */
package com.fenmenex.bounty.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

public class TaskListAdapter$TaskViewHolder_ViewBinding implements Unbinder {
  public TaskListAdapter.TaskViewHolder target;

  @UiThread
  public TaskListAdapter$TaskViewHolder_ViewBinding(TaskListAdapter.TaskViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or names a view of another
    // class, and the quoted field name is what that error reports.
    target.bountyTextViewTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'bountyTextViewTaskTitle'", BountyTextView.class);
    target.bountyTextViewReward = Utils.findRequiredViewAsType(source, R.id.tv_task_reward, "field 'bountyTextViewReward'", BountyTextView.class);
    target.relativeLayoutTaskReward = Utils.findRequiredViewAsType(source, R.id.rl_task_reward, "field 'relativeLayoutTaskReward'", RelativeLayout.class);
    // The divider is stored as a plain View, so no type check applies here.
    target.viewTaskDivider = Utils.findRequiredView(source, R.id.view_project_item_divider, "field 'viewTaskDivider'");
    target.bountyTextViewTaskScore = Utils.findRequiredViewAsType(source, R.id.tv_task_score, "field 'bountyTextViewTaskScore'", BountyTextView.class);
    target.frameLayoutTaskScore = Utils.findRequiredViewAsType(source, R.id.fl_task_score, "field 'frameLayoutTaskScore'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskListAdapter.TaskViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bountyTextViewTaskTitle = null;
    target.bountyTextViewReward = null;
    target.relativeLayoutTaskReward = null;
    target.viewTaskDivider = null;
    target.bountyTextViewTaskScore = null;
    target.frameLayoutTaskScore = null;
  }
}
