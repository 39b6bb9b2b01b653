/*
 * Fills the eight view fields of a vertical submission row holder from its item view, then clears
 * them on unbind. The constructor resolves each id inside source and casts it to the field's type;
 * SubmissionAdapter then uses these fields to slide between the overview and evaluation panels and
 * to paint the highlight background. unbind nulls every field set here and drops the holder, and a
 * second call throws because target is already null.
 */
package com.fenmenex.bounty.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

public class SubmissionAdapter$VerticalItemHolder_ViewBinding implements Unbinder {
  public SubmissionAdapter.VerticalItemHolder target;

  @UiThread
  public SubmissionAdapter$VerticalItemHolder_ViewBinding(SubmissionAdapter.VerticalItemHolder target,
      View source) {
    this.target = target;

    target.taskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'taskTitle'", BountyTextView.class);
    target.taskReward = Utils.findRequiredViewAsType(source, R.id.tv_task_reward, "field 'taskReward'", BountyTextView.class);
    target.arrowRight = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'arrowRight'", ImageView.class);
    target.arrowLeft = Utils.findRequiredViewAsType(source, R.id.iv_arrow_left, "field 'arrowLeft'", ImageView.class);
    // This panel and the evaluation panel below it are swapped by animating their horizontal
    // translation, so both must exist in the row layout.
    target.taskOverview = Utils.findRequiredViewAsType(source, R.id.ll_task_overview, "field 'taskOverview'", LinearLayout.class);
    target.relativeLayouttaskEvaluation = Utils.findRequiredViewAsType(source, R.id.rl_task_evaluation, "field 'relativeLayouttaskEvaluation'", RelativeLayout.class);
    target.taskEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_task_evaluation, "field 'taskEvaluation'", BountyTextView.class);
    // This is the view whose background the adapter's highlight animation colors, separate from
    // the holder's itemView.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmissionAdapter.VerticalItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskTitle = null;
    target.taskReward = null;
    target.arrowRight = null;
    target.arrowLeft = null;
    target.taskOverview = null;
    target.relativeLayouttaskEvaluation = null;
    target.taskEvaluation = null;
    target.root = null;
  }
}
