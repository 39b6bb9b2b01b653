/*
 * Fills the four view fields of the footer progress holder from its item view, then clears them on
 * unbind. The constructor resolves each id inside source and casts it to the field's type before
 * SubmissionAdapter binds the footer. unbind nulls the same fields and drops the holder, so a
 * later bind of that holder would find its view fields null.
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

public class SubmissionAdapter$ProgressHolder_ViewBinding implements Unbinder {
  public SubmissionAdapter.ProgressHolder target;

  @UiThread
  public SubmissionAdapter$ProgressHolder_ViewBinding(SubmissionAdapter.ProgressHolder target,
      View source) {
    this.target = target;

    // The footer layout must contain all four ids with matching classes; otherwise the lookup
    // throws with the quoted field description.
    target.relativeLayoutLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'relativeLayoutLoading'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.imageViewLoaded = Utils.findRequiredViewAsType(source, R.id.iv_loaded, "field 'imageViewLoaded'", ImageView.class);
    target.bountyTextViewLoadingText = Utils.findRequiredViewAsType(source, R.id.tv_loading_text, "field 'bountyTextViewLoadingText'", BountyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmissionAdapter.ProgressHolder target = this.target;
    // Throws on a repeated unbind instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayoutLoading = null;
    target.progressBar = null;
    target.imageViewLoaded = null;
    target.bountyTextViewLoadingText = null;
  }
}
