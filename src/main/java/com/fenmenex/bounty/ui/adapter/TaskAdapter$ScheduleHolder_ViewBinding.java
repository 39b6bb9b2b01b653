/*
 * Hooks the schedule row holder's text view to the layout by id at construction and clears it on
 * unbind, after which the binding no longer holds the holder.
 */
package com.fenmenex.bounty.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

public class TaskAdapter$ScheduleHolder_ViewBinding implements Unbinder {
  public TaskAdapter.ScheduleHolder target;

  @UiThread
  public TaskAdapter$ScheduleHolder_ViewBinding(TaskAdapter.ScheduleHolder target, View source) {
    this.target = target;

    target.bountyTextViewSchedule = Utils.findRequiredViewAsType(source, R.id.tv_task_schedule, "field 'bountyTextViewSchedule'", BountyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskAdapter.ScheduleHolder target = this.target;
    // Guards against a second unbind, since the first has already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bountyTextViewSchedule = null;
  }
}
