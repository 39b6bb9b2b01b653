/*
 * Connects TaskDetailFragment's web view and progress view to a given root view, and wires the
 * claim row's click to the fragment's presenter. unbind undoes both. Every lookup is a required
 * one, so a layout missing any of these ids fails inside the constructor. The click handler reads
 * the presenter and task from the fragment only when a click happens.
 */
package com.fenmenex.bounty.ui.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.BountyProgress;

public class TaskDetailFragment_ViewBinding implements Unbinder {
  public TaskDetailFragment target;

  public View claimTaskView;

  @UiThread
  public TaskDetailFragment_ViewBinding(final TaskDetailFragment target, View source) {
    this.target = target;

    View view;
    target.webViewTaskDetail = Utils.findRequiredViewAsType(source, R.id.ww_task_detail, "field 'webViewTaskDetail'", WebView.class);
    target.bountyProgress = Utils.findRequiredViewAsType(source, R.id.bounty_progress, "field 'bountyProgress'", BountyProgress.class);
    view = Utils.findRequiredView(source, R.id.ll_claim_task, "method 'onClickClaimTask'");
    claimTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The presenter and taskModel are read at click time, so both must be set by then. The
        // "Task Detail" label is what sets this call apart from the list screen's "Task".
        target.presenter.onClaimClick(target.taskModel.getTaskformModel().getCompleteDuration(), target.taskModel.getRemainingClaimCount(), "Task Detail");
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDetailFragment target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewTaskDetail = null;
    target.bountyProgress = null;

    // Removing the listener breaks the link the anonymous listener holds to the fragment.
    claimTaskView.setOnClickListener(null);
    claimTaskView = null;
  }
}
