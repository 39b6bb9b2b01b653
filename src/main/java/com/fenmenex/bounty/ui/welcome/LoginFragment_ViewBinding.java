/*
 * Binds LoginFragment's email, password, password-status icon and progress views, and connects
 * three debounced clicks to the presenter: password toggle, forgot password and sign in. Clickable
 * views are kept in fields so unbind can detach their listeners. unbind nulls the fragment's
 * fields, removes the listeners and drops the view references; a second call throws.
 */
package com.fenmenex.bounty.ui.welcome;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavatix.usagemonitor.android.touchpoints.d;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.BountyProgress;

public class LoginFragment_ViewBinding implements Unbinder {
    public LoginFragment target;
    public View passwordStatusView;
    public View forgotPasswordView;
    public View loginButtonView;

    @UiThread
    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;

        target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'editTextEmail'", AppCompatEditText.class);
        target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'editTextPassword'", AppCompatEditText.class);

        // One lookup serves both the status icon field and its click handler.
        passwordStatusView = Utils.findRequiredView(source, R.id.iv_password_status, "field 'imageViewPasswordStatus' and method 'onClickPasswordStatus'");
        target.imageViewPasswordStatus = Utils.castView(passwordStatusView, R.id.iv_password_status, "field 'imageViewPasswordStatus'", ImageView.class);
        passwordStatusView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Passes true while the password is currently shown as plain text (no
                // transformation) and false while it is masked, leaving the presenter to flip the
                // state.
                target.presenter.togglePasswordVisibility(target.editTextPassword.getTransformationMethod() == null);
            }
        });

        target.bountyProgress = Utils.findRequiredViewAsType(source, R.id.bounty_progress, "field 'bountyProgress'", BountyProgress.class);

        forgotPasswordView = Utils.findRequiredView(source, R.id.tv_forgot_password, "method 'forgotPassword'");
        forgotPasswordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.presenter.forgotPassword();
            }
        });

        loginButtonView = Utils.findRequiredView(source, R.id.login_button, "method 'signIn'");
        loginButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                d.b(target.getActivity());
                // Both fields are read as strings at click time, so sign-in always gets the
                // current input.
                target.presenter.signIn(target.editTextEmail.getText().toString(), target.editTextPassword.getText().toString());
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginFragment target = this.target;
        // The null check makes a repeated unbind fail instead of clearing an already cleared
        // fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editTextEmail = null;
        target.editTextPassword = null;
        target.imageViewPasswordStatus = null;
        target.bountyProgress = null;

        // Detaching listeners before dropping the views stops clicks from reaching a fragment
        // whose fields are now null.
        passwordStatusView.setOnClickListener(null);
        passwordStatusView = null;

        forgotPasswordView.setOnClickListener(null);
        forgotPasswordView = null;

        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
    }
}
