/*
 * Binds PhoneVerificationNumberFragment's view fields to the inflated layout and wires the logout
 * and verify click handlers. The constructor looks up each view by id and casts it, failing if a
 * required view is missing or has the wrong type. A logout tap opens a confirmation dialog whose
 * answer goes to a LogoutConfirmationListener built for the fragment; a verify tap calls
 * verifyPhoneNumber. unbind reverses all of this and may run only once.
 */
package com.fenmenex.bounty.ui.welcome.verification;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.quavatix.usagemonitor.android.touchpoints.d;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.fragment.dialog.ConfirmationDialogFragment;
import com.fenmenex.bounty.ui.view.BountyProgress;

public class PhoneVerificationNumberFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bindings are live; unbind clears it and uses that to detect a second call.
     */
    public PhoneVerificationNumberFragment target;

    /**
     * Kept only so unbind can remove the click listener from this view.
     */
    public View logoutView;

    public View verifyView;

    @UiThread
    public PhoneVerificationNumberFragment_ViewBinding(final PhoneVerificationNumberFragment target, final View source) {
        this.target = target;

        View view;
        // The quoted description is used in the exception message when the view is missing or has
        // another type.
        target.textViewPhoneVerificationDescription = Utils.findRequiredViewAsType(source, R.id.tv_phone_verification_number_description, "field 'textViewPhoneVerificationDescription'", TextView.class);
        target.editTextPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'editTextPhoneNumber'", AppCompatEditText.class);
        target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.text_input_layout, "field 'textInputLayout'", TextInputLayout.class);
        // One lookup serves both the field and the click handler, so the view is found once and
        // then cast.
        view = Utils.findRequiredView(source, R.id.tv_log_out, "field 'bountyTextViewLogout' and method 'logout'");
        target.bountyTextViewLogout = Utils.castView(view, R.id.tv_log_out, "field 'bountyTextViewLogout'", Button.class);
        logoutView = view;
        // DebouncingOnClickListener ignores extra taps that arrive in quick succession, so one
        // burst opens only one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                final PhoneVerificationNumberFragment fragment = target;
                d.b(fragment.getActivity());
                // Logging out always needs confirmation first; the actual logout is left to
                // LogoutConfirmationListener.
                ConfirmationDialogFragment.show(fragment.getChildFragmentManager(),
                        fragment.getString(R.string.tv_logout_confirmation_title),
                        fragment.getString(R.string.tv_logout_confirmation_content),
                        true,
                        null,
                        new LogoutConfirmationListener(fragment));
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_verify, "field 'verifyButton' and method 'verifyPhoneNumber'");
        target.verifyButton = Utils.castView(view, R.id.btn_verify, "field 'verifyButton'", Button.class);
        verifyView = view;
        // Routes the tap into the same method the keyboard Done action uses, so the empty-input
        // check applies to both.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.verifyPhoneNumber();
            }
        });
        target.bountyProgress = Utils.findRequiredViewAsType(source, R.id.bounty_progress, "field 'bountyProgress'", BountyProgress.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        final PhoneVerificationNumberFragment target = this.target;
        // Unbinding twice throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment's null checks, such as in showLoading, skip work
        // after the view is gone.
        target.textViewPhoneVerificationDescription = null;
        target.editTextPhoneNumber = null;
        target.textInputLayout = null;
        target.bountyTextViewLogout = null;
        target.verifyButton = null;
        target.bountyProgress = null;

        // Removing the listeners stops the views from holding handlers that reference the
        // fragment.
        logoutView.setOnClickListener(null);
        logoutView = null;
        verifyView.setOnClickListener(null);
        verifyView = null;
    }
}
