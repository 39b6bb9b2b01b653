/*
 * Connects TaskFragment's five view fields to a root view and wires the description row's click,
 * and unbind undoes both. Each lookup is required, so a layout missing any of these ids fails in
 * the constructor. At click time the row either opens the description through the list presenter
 * or starts the claim flow through the detail presenter, depending on whether the task requires
 * its description.
 */
package com.fenmenex.bounty.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.BountyProgress;

public class TaskFragment_ViewBinding implements Unbinder {
  public TaskFragment target;

  public View descriptionView;

  @UiThread
  public TaskFragment_ViewBinding(final TaskFragment target, View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'recyclerView'", RecyclerView.class);
    target.stickyChecklistHeader = Utils.findRequiredViewAsType(source, R.id.ll_sticky_checklist_header, "field 'stickyChecklistHeader'", LinearLayout.class);
    target.progressBarQuestions = Utils.findRequiredViewAsType(source, R.id.pb_questions, "field 'progressBarQuestions'", ProgressBar.class);
    target.bountyProgress = Utils.findRequiredViewAsType(source, R.id.bounty_progress, "field 'bountyProgress'", BountyProgress.class);
    view = Utils.findRequiredView(source, R.id.ll_detail_description, "method 'onTaskDescriptionClick'");
    descriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // taskModel is read at click time, and updateTask replaces it. A click therefore uses the
        // latest loaded task, including its remaining claim count.
        if (target.taskModel.isDescriptionRequired())
          target.listPresenter.openDescription();
        else
          target.detailPresenter.onClaimClick(target.taskModel.getTaskformModel().getCompleteDuration(), target.taskModel.getRemainingClaimCount(), "Task");
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskFragment target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.stickyChecklistHeader = null;
    target.progressBarQuestions = null;
    target.bountyProgress = null;

    // Removing the listener drops the anonymous listener's hold on the fragment.
    descriptionView.setOnClickListener(null);
    descriptionView = null;
  }
}
