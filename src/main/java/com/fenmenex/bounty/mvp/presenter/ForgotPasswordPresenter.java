/*
 * First step of a password reset: requestPasswordReset rejects a null or blank address at once,
 * otherwise sends the trimmed address to the user service and returns to login on success. Both
 * callbacks skip the view when destroy has cleared it while the request was running.
 */
package com.fenmenex.bounty.mvp.presenter;

import com.fenmenex.bounty.model.rest.WaspError;
import com.fenmenex.bounty.model.rest.request.ResetPasswordRequest;
import com.fenmenex.bounty.mvp.view.ForgotPasswordView;
import com.fenmenex.bounty.rest.BountyClient;
import com.fenmenex.bounty.rest.CallbackWrapper;
import com.quavatix.usagemonitor.android.touchpoints.d;

import retrofit2.Response;

/**
 * Asks POST v1/reset_passwords to mail a reset code.
 */
public class ForgotPasswordPresenter {

    public final BountyClient bountyClient;
    public ForgotPasswordView view;

    public ForgotPasswordPresenter(BountyClient bountyClient) {
        this.bountyClient = bountyClient;
    }

    public void attachView(ForgotPasswordView view) {
        this.view = view;
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
        view = null;
    }

    public void requestPasswordReset(String email) {
        // Blank means whitespace only: three spaces trim to empty and show the missing-email error
        // with no request sent; surrounding spaces on a real address are stripped before sending.
        if (email == null || email.trim().isEmpty()) {
            view.showEmailMissingError();
            return;
        }
        view.hideError();
        view.showProgress();
        bountyClient.getUserService().sendResetPasswordValidationCode(new ResetPasswordRequest(email.trim())).enqueue(new CallbackWrapper<Void>() {
            @Override
            public void onSuccess(Response response, Void body) {
                if (view != null) {
                    view.hideProgress();
                    view.returnToLogin();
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
