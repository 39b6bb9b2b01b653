/*
 * Binds an UploadingSubmissionAdapter.ProgressHolder to the four views of the footer row: the
 * loading area, spinner, loaded icon and loading text. The constructor fills the holder's fields
 * by id through Utils.findRequiredViewAsType, which fails on a missing or mistyped view. unbind
 * nulls the same four fields.
 */
package com.fenmenex.bounty.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

public class UploadingSubmissionAdapter$ProgressHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null afterwards.
   */
  public UploadingSubmissionAdapter.ProgressHolder target;

  @UiThread
  public UploadingSubmissionAdapter$ProgressHolder_ViewBinding(UploadingSubmissionAdapter.ProgressHolder target,
      View source) {
    this.target = target;

    target.relativeLayoutLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'relativeLayoutLoading'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.imageViewLoaded = Utils.findRequiredViewAsType(source, R.id.iv_loaded, "field 'imageViewLoaded'", ImageView.class);
    target.bountyTextViewLoadingText = Utils.findRequiredViewAsType(source, R.id.tv_loading_text, "field 'bountyTextViewLoadingText'", BountyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadingSubmissionAdapter.ProgressHolder target = this.target;
    // A repeated unbind throws, since the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayoutLoading = null;
    target.progressBar = null;
    target.imageViewLoaded = null;
    target.bountyTextViewLoadingText = null;
  }
}
