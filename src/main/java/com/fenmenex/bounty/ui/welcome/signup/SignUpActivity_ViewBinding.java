/*
 * Butter Knife binder for the sign-up activity that fills only the progress view; onCreate looks
 * up the toolbar, question layout and lists itself. unbind clears the field and throws if it is
 * called a second time.
 */
package com.fenmenex.bounty.ui.welcome.signup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.BountyProgress;

public class SignUpActivity_ViewBinding implements Unbinder {
  public SignUpActivity target;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target, View source) {
    this.target = target;

    target.bountyProgress = Utils.findRequiredViewAsType(source, R.id.bounty_progress, "field 'bountyProgress'", BountyProgress.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bountyProgress = null;
  }
}
