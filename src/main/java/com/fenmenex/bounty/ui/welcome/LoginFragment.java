/*
 * Email and password login screen in a presenter/view split: the fragment implements LoginView and
 * forwards its lifecycle to an injected LoginPresenter. The presenter calls back to show loading,
 * errors, password visibility and the next screen. Injection and attachView happen in
 * onViewCreated, so the presenter exists only after the view does. The host activity is cast to
 * WelcomeActivityFragmentListener in onAttach. Each open method hides progress, starts the next
 * activity and finishes the host.
 */
package com.fenmenex.bounty.ui.welcome;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import javax.inject.Inject;

import butterknife.BindView;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.user.UserModel;
import com.fenmenex.bounty.mvp.injection.component.SignUpComponent;
import com.fenmenex.bounty.mvp.presenter.LoginPresenter;
import com.fenmenex.bounty.mvp.view.LoginView;
import com.fenmenex.bounty.ui.activity.BlockedUserActivity;
import com.fenmenex.bounty.ui.fragment.BaseFragment;
import com.fenmenex.bounty.ui.home.DashboardActivity;
import com.fenmenex.bounty.ui.listener.WelcomeActivityFragmentListener;
import com.fenmenex.bounty.ui.profile.ProfileDetailActivity;
import com.fenmenex.bounty.ui.view.BountyProgress;
import com.fenmenex.bounty.ui.welcome.verification.PhoneVerificationActivity;

public class LoginFragment extends BaseFragment implements LoginView {

    @BindView(R.id.et_email)
    public AppCompatEditText editTextEmail;
    @BindView(R.id.et_password)
    public AppCompatEditText editTextPassword;
    @BindView(R.id.bounty_progress)
    public BountyProgress bountyProgress;
    @BindView(R.id.iv_password_status)
    public ImageView imageViewPasswordStatus;
    @Inject
    public LoginPresenter presenter;

    public WelcomeActivityFragmentListener listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast is tried only when the context is an Activity; otherwise listener stays null.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            try {
                listener = (WelcomeActivityFragmentListener) activity;
            } catch (ClassCastException e) {
                // Rethrowing with the host's name makes a wrong host easy to spot.
                throw new ClassCastException(activity.toString() + " must implement WelcomeActivityFragmentListener");
            }
        }
    }

    @Override
    public void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // Dropping the listener stops later callbacks from reaching a detached activity, and
        // resetForm checks for this.
        listener = null;
        super.onDetach();
    }

    @Override
    public void onPause() {
        presenter.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedState) {
        super.onViewCreated(view, savedState);
        // Injection must come before attachView, because the presenter field is filled only by
        // inject.
        getComponent(SignUpComponent.class).inject(this);
        presenter.attachView(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.welcome_login_fragment;
    }

    @Override
    public void showLoading() {
        bountyProgress.showProgress();
    }

    @Override
    public void hideLoading() {
        bountyProgress.hideProgress();
    }

    @Override
    public void resetForm() {
        // Fields are cleared and the host notified only while attached; when detached, the call
        // does nothing.
        if (listener != null) {
            editTextEmail.setText("");
            editTextPassword.setText("");
            listener.onFormReset();
        }
    }

    @Override
    public void openDashboard() {
        bountyProgress.hideProgress();
        startActivity(DashboardActivity.createIntent((Activity) getHostActivity()));
        getHostActivity().finish();
    }

    @Override
    public void openProfile(UserModel user) {
        bountyProgress.hideProgress();
        startActivity(ProfileDetailActivity.createIntent(getHostActivity(), user));
        getHostActivity().finish();
    }

    @Override
    public void openBlockedUser() {
        bountyProgress.hideProgress();
        startActivity(BlockedUserActivity.createIntent(getHostActivity()));
        getHostActivity().finish();
    }

    @Override
    public void openPhoneVerification() {
        bountyProgress.hideProgress();
        startActivity(PhoneVerificationActivity.createIntent(getHostActivity(), PhoneVerificationActivity.Source.LOGIN));
        getHostActivity().finish();
    }

    @Override
    public void showError(ErrorModel errorModel) {
        bountyProgress.showError(getChildFragmentManager(), errorModel);
    }

    @Override
    public void hideError() {
        bountyProgress.hideError();
    }

    @Override
    public void showPassword() {
        // A null transformation shows plain text, which the binding's toggle click reads as the
        // shown state.
        editTextPassword.setTransformationMethod(null);
        imageViewPasswordStatus.setImageResource(R.drawable.icn_password_opened);
    }

    @Override
    public void hidePassword() {
        editTextPassword.setTransformationMethod(new PasswordTransformationMethod());
        imageViewPasswordStatus.setImageResource(R.drawable.icn_password_closed);
    }
}
