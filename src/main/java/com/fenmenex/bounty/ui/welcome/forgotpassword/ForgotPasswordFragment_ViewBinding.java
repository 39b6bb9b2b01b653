/*
 * Butter Knife binder that wires the email field, progress view and reset button of the
 * forgot-password layout into the fragment. It routes button clicks to onClickForgotPassword, and
 * unbind undoes all of this wiring.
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

public class ForgotPasswordFragment_ViewBinding implements Unbinder {
  public ForgotPasswordFragment target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  public View forgotPasswordButton;

  @UiThread
  public ForgotPasswordFragment_ViewBinding(final ForgotPasswordFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if an id is absent from the layout, so a layout lacking any
    // of these views fails at bind time instead of later.
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'editTextEmail'", EditText.class);
    target.bountyProgress = Utils.findRequiredViewAsType(source, R.id.bounty_progress, "field 'bountyProgress'", BountyProgress.class);
    view = Utils.findRequiredView(source, R.id.btn_forgot_password, "method 'onClickForgotPassword'");
    forgotPasswordButton = view;
    // Butter Knife's debouncing listener can ignore a click that closely follows another, so a
    // rapid double tap does not send two reset requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickForgotPassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextEmail = null;
    target.bountyProgress = null;

    forgotPasswordButton.setOnClickListener(null);
    forgotPasswordButton = null;
  }
}
