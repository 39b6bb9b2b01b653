/*
 * Compares the two new passwords locally and sends no request when they differ. Otherwise all
 * three values go to the server through the base enqueue, which delivers the outcome only while
 * the view is attached and resumed. Opening and closing of the screen are tracked in attachView
 * and destroy. The success dialog's confirmation calls onPasswordChangeConfirmed to leave the
 * screen.
 */
package com.fenmenex.bounty.mvp.presenter.profile;

import android.content.Context;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.controller.AnalyticsController;
import com.fenmenex.bounty.model.enums.EventType;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.error.SingleErrorModel;
import com.fenmenex.bounty.model.rest.request.PasswordUpdateRequest;
import com.fenmenex.bounty.mvp.view.profile.ChangePasswordView;
import com.fenmenex.bounty.rest.BountyClient;

import javax.inject.Inject;

/**
 * Changes the password: the new one must be typed the same twice, the server checks the current
 * one and the length.
 */
public class ChangePasswordPresenter extends BaseProfilePresenter<ChangePasswordView> {

    public final Context context;
    public final BountyClient bountyClient;
    public final AnalyticsController analyticsController;

    @Inject
    public ChangePasswordPresenter(Context context, BountyClient bountyClient, AnalyticsController analyticsController) {
        this.context = context;
        this.bountyClient = bountyClient;
        this.analyticsController = analyticsController;
    }

    @Override
    public void attachView(ChangePasswordView view) {
        super.attachView(view);
        analyticsController.trackEvent(EventType.OPENED_CHANGE_PASSWORD);
    }

    public void changePassword(String currentPassword, String newPassword, String newPasswordConfirmation) {
        view.hideError();
        // The comparison is exact and case-sensitive, so "Abc1" and "abc1" count as a mismatch.
        if (!newPassword.equals(newPasswordConfirmation)) {
            view.showError(new SingleErrorModel(context.getString(R.string.et_password_mismatch)));
            return;
        }
        view.showProgress();
        enqueue(bountyClient.getUserService().updatePassword(new PasswordUpdateRequest(currentPassword, newPassword, newPasswordConfirmation)), response -> {
            analyticsController.trackEvent(EventType.CHANGED_PASSWORD);
            view.hideProgress();
            view.showPasswordChangedDialog();
        }, this::showError);
    }

    public void onPasswordChangeConfirmed() {
        view.navigateBack();
    }

    public void showError(ErrorModel errorModel) {
        view.hideProgress();
        view.showError(errorModel);
    }

    @Override
    public void destroy() {
        // Tracked on every destroy, whether or not a change was made.
        analyticsController.trackEvent(EventType.CLOSED_CHANGE_PASSWORD);
        super.destroy();
    }
}
