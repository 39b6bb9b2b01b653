/*
 * Second step of a password reset. changePassword compares the new password with its confirmation
 * locally. Only when they match does it send the trimmed code and the password to the user
 * service. Success opens the password-changed dialog and failure shows the error, both skipped
 * once destroy has cleared the view.
 */
package com.fenmenex.bounty.mvp.presenter;

import com.fenmenex.bounty.model.rest.WaspError;
import com.fenmenex.bounty.model.rest.request.ResetPasswordValidationRequest;
import com.fenmenex.bounty.mvp.view.ForgotPasswordValidationView;
import com.fenmenex.bounty.rest.BountyClient;
import com.fenmenex.bounty.rest.CallbackWrapper;
import com.quavatix.usagemonitor.android.touchpoints.d;

import retrofit2.Response;

/**
 * Sets the new password with the mailed code: PATCH v1/reset_passwords/{code}.
 */
public class ForgotPasswordValidationPresenter {

    public final BountyClient bountyClient;
    public ForgotPasswordValidationView view;

    public ForgotPasswordValidationPresenter(BountyClient bountyClient) {
        this.bountyClient = bountyClient;
    }

    public void attachView(ForgotPasswordValidationView view) {
        this.view = view;
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
        view = null;
    }

    public void changePassword(String code, String password, String passwordConfirmation) {
        // The comparison is exact and case-sensitive with no trimming, so "abc" and "abc " are a
        // mismatch. password must not be null, since equals is called on it.
        if (!password.equals(passwordConfirmation)) {
            view.showPasswordMismatchError();
            return;
        }
        view.hideError();
        view.showProgress();
        // Only the code is trimmed; the password is sent exactly as typed.
        bountyClient.getUserService().validateResetPasswordCode(code.trim(), new ResetPasswordValidationRequest(password)).enqueue(new CallbackWrapper<Void>() {
            @Override
            public void onSuccess(Response response, Void body) {
                if (view != null) {
                    view.hideProgress();
                    view.showPasswordChangedDialog();
                }
            }

            @Override
            public void onError(WaspError error) {
                if (view != null) {
                    view.hideProgress();
                    view.showError(d.a(error));
                }
            }
        });
    }
}
