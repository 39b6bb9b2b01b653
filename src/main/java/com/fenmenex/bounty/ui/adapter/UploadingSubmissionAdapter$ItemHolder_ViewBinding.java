/*
 * Binds an UploadingSubmissionAdapter.ItemHolder to the six views of one submission row, then lets
 * them be released. The constructor looks up each view by id inside source with ButterKnife's
 * Utils.findRequiredViewAsType and stores it in the holder's public field. That lookup fails when
 * the id is missing or the view has another type. unbind later clears the same six fields, once.
 */
package com.fenmenex.bounty.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

public class UploadingSubmissionAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Points at the bound holder until unbind runs; after that it is null, which marks the binding
   * as released.
   */
  public UploadingSubmissionAdapter.ItemHolder target;

  @UiThread
  public UploadingSubmissionAdapter$ItemHolder_ViewBinding(UploadingSubmissionAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only to build the error message when the lookup fails.
    target.taskCash = Utils.findRequiredViewAsType(source, R.id.tv_uploading_submission_task_cash, "field 'taskCash'", BountyTextView.class);
    target.taskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'taskTitle'", BountyTextView.class);
    target.submissionError = Utils.findRequiredViewAsType(source, R.id.submission_error, "field 'submissionError'", ImageView.class);
    target.imageViewUpload = Utils.findRequiredViewAsType(source, R.id.iv_upload, "field 'imageViewUpload'", ImageView.class);
    target.imageViewWithdraw = Utils.findRequiredViewAsType(source, R.id.iv_withdraw, "field 'imageViewWithdraw'", ImageView.class);
    target.progressBarProgress = Utils.findRequiredViewAsType(source, R.id.pb_upload_progress, "field 'progressBarProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadingSubmissionAdapter.ItemHolder target = this.target;
    // Unbinding twice throws instead of silently doing nothing, because target was already set to
    // null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskCash = null;
    target.taskTitle = null;
    target.submissionError = null;
    target.imageViewUpload = null;
    target.imageViewWithdraw = null;
    target.progressBarProgress = null;
  }
}
