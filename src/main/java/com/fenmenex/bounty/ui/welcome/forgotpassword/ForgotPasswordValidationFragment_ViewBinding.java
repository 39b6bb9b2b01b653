/*
 * Butter Knife binder for the reset-code screen. It binds the progress view, the three input
 * fields as one ordered list and the submit button's click, and unbind clears them all.
 */
package com.fenmenex.bounty.ui.welcome.forgotpassword;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.BountyProgress;

public class ForgotPasswordValidationFragment_ViewBinding implements Unbinder {
  public ForgotPasswordValidationFragment target;

  /**
   * Held only so that unbind can detach the click handler.
   */
  public View forgotPasswordButton;

  @UiThread
  public ForgotPasswordValidationFragment_ViewBinding(final ForgotPasswordValidationFragment target,
      View source) {
    this.target = target;

    View view;
    target.bountyProgress = Utils.findRequiredViewAsType(source, R.id.bounty_progress, "field 'bountyProgress'", BountyProgress.class);
    view = Utils.findRequiredView(source, R.id.btn_forgot_password, "method 'onClickForgotPassword'");
    forgotPasswordButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickForgotPassword();
      }
    });
    // The fragment's get(0), get(1) and get(2) rely on this order: code, new password,
    // confirmation. Each lookup is required and throws if its view is absent, so listFilteringNull
    // has nothing to drop and the list holds three fields.
    target.editTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.et_validation_code, "field 'editTexts'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'editTexts'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.et_new_confirm_password, "field 'editTexts'", EditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordValidationFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bountyProgress = null;
    target.editTexts = null;

    forgotPasswordButton.setOnClickListener(null);
    forgotPasswordButton = null;
  }
}
