/*
 * Binds VerificationDialogFragment's message view and two button views from its inflated layout
 * and routes their clicks to onClickPositive and onClickNegative. unbind clears the target, the
 * message field and both click listeners.
 */
package com.fenmenex.bounty.ui.fragment.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

public class VerificationDialogFragment_ViewBinding implements Unbinder {
  public VerificationDialogFragment target;

  /**
   * Both button views are kept so unbind can remove the listeners installed on them.
   */
  public View okView;

  public View cancelView;

  @UiThread
  public VerificationDialogFragment_ViewBinding(final VerificationDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.textViewContent = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'textViewContent'", BountyTextView.class);
    // The same lookup serves both the field assignment and the click handler, so the quoted
    // message names both.
    view = Utils.findRequiredView(source, R.id.iv_ok, "field 'imageViewButtonOk' and method 'onClickPositive'");
    // castView throws if the view under this id is not a BountyTextView.
    target.imageViewButtonOk = Utils.castView(view, R.id.iv_ok, "field 'imageViewButtonOk'", BountyTextView.class);
    okView = view;
    // Debounced so a quick double tap cannot start the profile screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPositive();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'imageViewButtonCancel' and method 'onClickNegative'");
    target.imageViewButtonCancel = Utils.castView(view, R.id.iv_cancel, "field 'imageViewButtonCancel'", BountyTextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNegative();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationDialogFragment target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewContent = null;

    // Clearing the listeners drops the anonymous classes that hold the fragment reference.
    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
