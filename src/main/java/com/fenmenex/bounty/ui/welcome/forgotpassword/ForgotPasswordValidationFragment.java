/*
 * Collects a reset code and a new password entered twice, and hands them to the injected presenter
 * to change the password. The presenter reports back through the view methods: progress and errors
 * on the progress view, a mismatch dialog, or a success dialog. Dismissing the success dialog
 * walks two steps back through the host activity. onViewCreated injects and attaches the
 * presenter, which then follows resume, pause and destroy. This screen, unlike the email one,
 * keeps no listener to its host.
 */
package com.fenmenex.bounty.ui.welcome.forgotpassword;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.mvp.injection.component.DialogComponent;
import com.fenmenex.bounty.mvp.presenter.ForgotPasswordValidationPresenter;
import com.fenmenex.bounty.mvp.view.ForgotPasswordValidationView;
import com.fenmenex.bounty.ui.fragment.BaseFragment;
import com.fenmenex.bounty.ui.fragment.dialog.InformationDialogFragment;
import com.fenmenex.bounty.ui.view.BountyProgress;

import java.util.List;

import javax.inject.Inject;

public class ForgotPasswordValidationFragment extends BaseFragment implements ForgotPasswordValidationView {
    /**
     * Order matters: index 0 is the code, 1 the new password and 2 the confirmation, exactly as
     * onClickForgotPassword reads them.
     */
    @BindViews({ R.id.et_validation_code, R.id.et_new_password, R.id.et_new_confirm_password })
    public List<EditText> editTexts;

    @BindView(R.id.bounty_progress)
    public BountyProgress bountyProgress;

    @Inject
    public ForgotPasswordValidationPresenter presenter;

    @Override
    public void showPasswordMismatchError() {
        InformationDialogFragment.show(getChildFragmentManager(), null, getString(R.string.et_password_mismatch), true,
                null, null);
    }

    @Override
    public void showPasswordChangedDialog() {
        InformationDialogFragment.show(getChildFragmentManager(),
                getString(R.string.tv_password_changed_information_title),
                getString(R.string.tv_password_changed_information_content), true, null, unused -> {
                    ComponentActivity activity = getActivity();
                    activity.onBackPressed();
                    activity.onBackPressed();
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.welcome_forgot_password_validation_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection precedes attachView, because presenter stays null until the component fills
        // it.
        getComponent(DialogComponent.class).inject(this);
        presenter.attachView(this);
    }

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
        bountyProgress.showError(getChildFragmentManager(), errorModel);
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

    @OnClick(R.id.btn_forgot_password)
    public void onClickForgotPassword() {
        com.quavatix.usagemonitor.android.touchpoints.d.b(getActivity());
        // The arguments follow the list order above. The texts are passed unchecked, so any code
        // or match check happens outside this class.
        presenter.changePassword(editTexts.get(0).getText().toString(), editTexts.get(1).getText().toString(),
                editTexts.get(2).getText().toString());
    }
}
