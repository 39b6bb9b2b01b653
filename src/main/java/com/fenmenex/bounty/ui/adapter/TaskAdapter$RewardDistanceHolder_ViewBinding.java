/*
 * Binds the reward-and-distance row holder by looking up its two text views by id when constructed
 * and setting both back to null on unbind. The adapter writes the distance text and passes the
 * reward view to another call, so both fields must be set before a bind.
 */
package com.fenmenex.bounty.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

public class TaskAdapter$RewardDistanceHolder_ViewBinding implements Unbinder {
  public TaskAdapter.RewardDistanceHolder target;

  @UiThread
  public TaskAdapter$RewardDistanceHolder_ViewBinding(TaskAdapter.RewardDistanceHolder target,
      View source) {
    this.target = target;

    target.textViewTaskReward = Utils.findRequiredViewAsType(source, R.id.tv_task_reward, "field 'textViewTaskReward'", BountyTextView.class);
    target.textViewTaskDistance = Utils.findRequiredViewAsType(source, R.id.tv_task_distance, "field 'textViewTaskDistance'", BountyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskAdapter.RewardDistanceHolder target = this.target;
    // Clearing the target first means a repeated unbind hits the null check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTaskReward = null;
    target.textViewTaskDistance = null;
  }
}
