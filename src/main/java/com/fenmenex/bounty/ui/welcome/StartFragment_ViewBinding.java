/*
 * Binds StartFragment's views and clicks. The constructor looks up each required view in the
 * inflated layout, assigns the fragment's two annotated fields and attaches debounced listeners
 * that call into the fragment or its presenter. unbind reverses this and may run only once. Every
 * listener except Facebook's hides the error banner first; connectWithFacebook does that itself.
 */
package com.fenmenex.bounty.ui.welcome;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavatix.usagemonitor.android.touchpoints.d;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.fragment.dialog.InviteCodeDialogFragment;
import com.fenmenex.bounty.ui.fragment.dialog.WebviewDialogFragment;
import com.fenmenex.bounty.ui.view.BountyProgress;

public class StartFragment_ViewBinding implements Unbinder {
    public StartFragment target;

    public View inviteCodeView;
    public View loginButton;
    public View googleButton;
    public View facebookButton;
    public View signUpButton;
    public View tosTextView;

    @UiThread
    public StartFragment_ViewBinding(final StartFragment target, View source) {
        this.target = target;

        // The findRequired calls throw if the id is missing from the layout; the description
        // string only feeds that exception's message.
        target.bountyProgress = Utils.findRequiredViewAsType(source, R.id.bounty_progress, "field 'bountyProgress'", BountyProgress.class);
        View inviteCodeButtonView = Utils.findRequiredView(source, R.id.invite_code_button, "field 'inviteCodeButton' and method 'openInviteCodeDialog'");
        target.inviteCodeButton = Utils.castView(inviteCodeButtonView, R.id.invite_code_button, "field 'inviteCodeButton'", TextView.class);
        inviteCodeView = inviteCodeButtonView;
        inviteCodeButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bountyProgress.hideError();

                FragmentManager fm = target.getChildFragmentManager();
                // The dialog reports back through listener, which is set to the fragment so its
                // onResult receives the entered code. commitAllowingStateLoss lets the add go
                // through even after state has been saved.
                InviteCodeDialogFragment dialogFragment = new InviteCodeDialogFragment();
                dialogFragment.listener = target;
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.add(dialogFragment, "");
                transaction.commitAllowingStateLoss();
            }
        });
        loginButton = Utils.findRequiredView(source, R.id.login_button, "method 'signIn'");
        loginButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bountyProgress.hideError();
                target.presenter.signIn();
            }
        });
        googleButton = Utils.findRequiredView(source, R.id.google_button, "method 'connectWithGoogle'");
        googleButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bountyProgress.hideError();
                // Progress is shown before the Google screen opens, and
                // StartFragment.onActivityResult hides it itself only in its failure branch. The
                // intent is started from the base activity with request code 2021, the branch that
                // reads the signed-in account.
                target.showProgress();
                Intent signInIntent = target.mGoogleSignInClient.getSignInIntent();
                target.getBaseActivity().startActivityForResult(signInIntent, 2021);
            }
        });
        facebookButton = Utils.findRequiredView(source, R.id.facebook_button, "method 'connectWithFacebook'");
        facebookButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.connectWithFacebook();
            }
        });
        signUpButton = Utils.findRequiredView(source, R.id.sign_up_button, "method 'openSignUp'");
        signUpButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bountyProgress.hideError();
                target.presenter.openSignUp();
            }
        });
        tosTextView = Utils.findRequiredView(source, R.id.tos_text, "method 'showTermsAndCondition'");
        tosTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bountyProgress.hideError();
                // Shown on the parent fragment manager, unlike the invite dialog, which uses the
                // child manager.
                WebviewDialogFragment.show(
                        target.getParentFragmentManager(),
                        WebviewDialogFragment.Type.URL,
                        target.getString(R.string.tv_settings_bounty_terms_and_condition),
                        d.f(target.getContext())
                );
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        StartFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Setting these fields to null is what makes StartFragment's null-checked progress methods
        // skip their work after the view is gone.
        target.bountyProgress = null;
        target.inviteCodeButton = null;

        // Removing each listener stops the views from holding the anonymous listeners, which
        // reference the fragment.
        this.inviteCodeView.setOnClickListener(null);
        this.inviteCodeView = null;
        this.loginButton.setOnClickListener(null);
        this.loginButton = null;
        this.googleButton.setOnClickListener(null);
        this.googleButton = null;
        this.facebookButton.setOnClickListener(null);
        this.facebookButton = null;
        this.signUpButton.setOnClickListener(null);
        this.signUpButton = null;
        this.tosTextView.setOnClickListener(null);
        this.tosTextView = null;
    }
}
