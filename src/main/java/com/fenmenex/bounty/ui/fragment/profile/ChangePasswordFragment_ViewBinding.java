/*
 * Binds the password fragment's views by id and wires up its submit button, in the form that
 * ButterKnife's Unbinder expects. The constructor looks up each required view in the given root,
 * assigns it to the fragment's public field, and sets a click listener that calls changePassword.
 * unbind reverses this by nulling each bound field and removing the listener. It works only once,
 * because a second call finds target null and throws.
 */
package com.fenmenex.bounty.ui.fragment.profile;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.BountyProgress;
import com.fenmenex.bounty.ui.view.button.BountyEditText;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  public ChangePasswordFragment target;

  public View submitView;

  @UiThread
  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // quoted string names the field in that error.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.bountyEditTextOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'bountyEditTextOldPassword'", BountyEditText.class);
    target.bountyEditTextNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'bountyEditTextNewPassword'", BountyEditText.class);
    target.bountyEditTextNewConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_new_confirm_password, "field 'bountyEditTextNewConfirmPassword'", BountyEditText.class);
    target.bountyProgress = Utils.findRequiredViewAsType(source, R.id.bounty_progress, "field 'bountyProgress'", BountyProgress.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'changePassword'");
    submitView = view;
    // The debouncing listener collapses rapid repeat taps, so a quick double tap does not call
    // changePassword twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind hits the check above instead of nulling the
    // fields again.
    this.target = null;

    target.frameLayout = null;
    target.bountyEditTextOldPassword = null;
    target.bountyEditTextNewPassword = null;
    target.bountyEditTextNewConfirmPassword = null;
    target.bountyProgress = null;

    // Removing the listener stops the button from holding a reference back to the fragment after
    // unbinding.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
