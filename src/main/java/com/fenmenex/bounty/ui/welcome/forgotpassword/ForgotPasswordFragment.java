/*
 * Takes an email address and asks the injected presenter to start a password reset. The presenter
 * reports back through the view methods: progress and errors on the progress view, a missing-email
 * dialog, or returnToLogin. The binder fills the view fields, and onViewCreated injects and
 * attaches the presenter. Resume, pause and destroy are then forwarded to it. On returnToLogin,
 * control passes to the host activity through listener, which is set only between onAttach and
 * onDetach.
 */
package com.fenmenex.bounty.ui.welcome.forgotpassword;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.mvp.injection.component.DialogComponent;
import com.fenmenex.bounty.mvp.presenter.ForgotPasswordPresenter;
import com.fenmenex.bounty.mvp.view.ForgotPasswordView;
import com.fenmenex.bounty.ui.fragment.BaseFragment;
import com.fenmenex.bounty.ui.fragment.dialog.InformationDialogFragment;
import com.fenmenex.bounty.ui.listener.WelcomeFragmentListener;
import com.fenmenex.bounty.ui.view.BountyProgress;

import javax.inject.Inject;

public class ForgotPasswordFragment extends BaseFragment implements ForgotPasswordView {
    @BindView(R.id.et_email)
    public EditText editTextEmail;

    @BindView(R.id.bounty_progress)
    public BountyProgress bountyProgress;

    @Inject
    public ForgotPasswordPresenter presenter;

    /**
     * The host activity is cast in onAttach and cleared in onDetach. It is null outside that
     * window, so returnToLogin must run only while the fragment is attached.
     */
    public WelcomeFragmentListener listener;

    @Override
    public void showProgress() {
        bountyProgress.showProgress();
    }

    @Override
    public void hideProgress() {
        bountyProgress.hideProgress();
    }

    @Override
    public void hideError() {
        bountyProgress.hideError();
    }

    @Override
    public void showError(ErrorModel errorModel) {
        // Uses the child fragment manager, so any dialog shown here belongs to this fragment
        // rather than to the activity.
        bountyProgress.showError(getChildFragmentManager(), errorModel);
    }

    @Override
    public void showEmailMissingError() {
        InformationDialogFragment.show(getChildFragmentManager(), null, getString(R.string.error_signup_email_missing),
                true, "", null);
    }

    @Override
    public void returnToLogin() {
        listener.onPasswordResetRequested();
    }

    @Override
    public int getLayoutId() {
        return R.layout.welcome_forgot_password_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come before attachView, because presenter stays null until the component
        // fills it. This also runs before onResume, which already calls presenter.
        getComponent(DialogComponent.class).inject(this);
        presenter.attachView(this);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        try {
            // Attach fails with a ClassCastException if the hosting activity does not implement
            // WelcomeFragmentListener.
            listener = (WelcomeFragmentListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement WelcomeActivityFragmentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void onPause() {
        presenter.pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @OnClick(R.id.btn_forgot_password)
    public void onClickForgotPassword() {
        com.quavatix.usagemonitor.android.touchpoints.d.b(getActivity());
        // The email text is passed unchanged, including empty or untrimmed input, because this
        // class does no checking of its own.
        presenter.requestPasswordReset(editTextEmail.getText().toString());
    }
}
