/*
 * Fills the four view fields of a horizontal submission row holder from its item view, then clears
 * them on unbind. The constructor looks up each view by id inside source and casts it to the
 * field's type, so the holder can be used as soon as ButterKnife.bind returns. unbind nulls the
 * same fields and drops the holder reference, and may run only once per binding.
 */
package com.fenmenex.bounty.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

public class SubmissionAdapter$HorizontalItemHolder_ViewBinding implements Unbinder {
  public SubmissionAdapter.HorizontalItemHolder target;

  @UiThread
  public SubmissionAdapter$HorizontalItemHolder_ViewBinding(SubmissionAdapter.HorizontalItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field description if the id is missing from the inflated
    // row layout or the view has another class.
    target.linearLayoutSubmissionBackground = Utils.findRequiredViewAsType(source, R.id.fl_submission_background, "field 'linearLayoutSubmissionBackground'", LinearLayout.class);
    target.editSubmission = Utils.findRequiredViewAsType(source, R.id.tv_edit_submission, "field 'editSubmission'", BountyTextView.class);
    target.taskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'taskTitle'", BountyTextView.class);
    target.taskReward = Utils.findRequiredViewAsType(source, R.id.tv_task_reward, "field 'taskReward'", BountyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmissionAdapter.HorizontalItemHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutSubmissionBackground = null;
    target.editSubmission = null;
    target.taskTitle = null;
    target.taskReward = null;
  }
}
