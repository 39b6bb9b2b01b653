/*
 * Shows the number being verified and a resend countdown, sends a fresh code to the user's new
 * number, and checks an entered code. A correct code is followed by a profile read, so the session
 * holds the updated user before the view is told. Which view method hears of success depends on
 * the source given in setSource. Every failure goes through showError, which does nothing once the
 * view is detached.
 */
package com.fenmenex.bounty.mvp.presenter.verification;

import com.fenmenex.bounty.controller.SessionController;
import com.fenmenex.bounty.model.error.VerificationCodeNotFoundError;
import com.fenmenex.bounty.model.rest.WaspError;
import com.fenmenex.bounty.model.rest.request.GetVerificationCodeRequest;
import com.fenmenex.bounty.model.rest.response.UserResponse;
import com.fenmenex.bounty.model.rest.response.core.PhoneVerificationResponse;
import com.fenmenex.bounty.mvp.view.verification.PhoneVerificationView;
import com.fenmenex.bounty.rest.BountyClient;
import com.fenmenex.bounty.rest.CallbackWrapper;
import com.fenmenex.bounty.ui.welcome.verification.PhoneVerificationActivity;
import com.quavatix.usagemonitor.android.touchpoints.d;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Code screen: checks the texted code (PATCH v1/phone_number_verifications/{code}) and sends a new
 * one once the wait the status names is over.
 */
public class PhoneVerificationPresenter {

    public final BountyClient bountyClient;
    public final SessionController sessionController;
    public PhoneVerificationView view;
    /**
     * Set by setSource and read when a code is accepted; PHONE_CHANGE picks the number-changed
     * path.
     */
    public PhoneVerificationActivity.Source source;

    public PhoneVerificationPresenter(BountyClient bountyClient, SessionController sessionController) {
        this.bountyClient = bountyClient;
        this.sessionController = sessionController;
    }

    public void attachView(PhoneVerificationView view) {
        this.view = view;
    }

    public void setSource(PhoneVerificationActivity.Source source) {
        this.source = source;
        // Needs an attached view and a user in the session, as neither is checked; the countdown
        // starts again on every call.
        view.showPhoneNumber(sessionController.user);
        view.startResendCountdown(getResendWait());
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
        view = null;
    }

    /**
     * The wait between two codes, in milliseconds.
     */
    public int getResendWait() {
        // The server's status decides the wait, when it has been read and carries system settings.
        if (sessionController.status != null && sessionController.status.getSystemModel() != null) {
            return sessionController.status.getSystemModel().getOtpTooManyRequestsTimeInMillis();
        }
        // Fallback of 180000 ms, three minutes, when no status is known.
        return 180000;
    }

    public void sendCode() {
        view.hideError();
        view.showLoading();
        // The code goes to the session user's new number, not to the current one.
        bountyClient.getUserService().getVerificationCode(new GetVerificationCodeRequest(sessionController.user.getNewPhoneNumber()))
                .enqueue(new CallbackWrapper<PhoneVerificationResponse>() {
                    @Override
                    public void onSuccess(Response response, PhoneVerificationResponse body) {
                        if (view != null) {
                            view.hideLoading();
                            view.showCodeSentMessage();
                            // Each code sent restarts the countdown, with the wait read anew.
                            view.startResendCountdown(getResendWait());
                        }
                    }

                    @Override
                    public void onError(WaspError error) {
                        showError(d.a(error));
                    }
                });
    }

    public void verifyCode(String code) {
        view.hideError();
        view.showLoading();
        bountyClient.getUserService().verifyVerificationCode(code, "").enqueue(new CallbackWrapper<JSONObject>() {
            @Override
            public void onSuccess(Response response, JSONObject body) {
                // A correct code is followed by a profile read, so the session holds the number as
                // the server now has it.
                bountyClient.getUserService().getProfile().enqueue(new CallbackWrapper<UserResponse>() {
                    @Override
                    public void onSuccess(Response response, UserResponse body) {
                        sessionController.setUser(body.getUserModel());
                        if (view == null) {
                            return;
                        }
                        view.hideLoading();
                        // For example, when the screen was opened to change the number, the view
                        // gets just the new number; any other source gets the whole user.
                        if (source == PhoneVerificationActivity.Source.PHONE_CHANGE) {
                            view.onPhoneNumberChanged(body.getUserModel().getPhoneNumber());
                        } else {
                            view.onVerificationSuccess(body.getUserModel());
                        }
                    }

                    @Override
                    public void onError(WaspError error) {
                        showError(d.a(error));
                    }
                });
            }

            @Override
            public void onError(WaspError error) {
                // A 404 reply means the code is not known and gets its own error. Anything else,
                // including a failure without a response, goes the common way.
                boolean notFound = error != null && error.getResponse() != null && error.getResponse().code() == 404;
                showError(notFound ? new VerificationCodeNotFoundError() : d.a(error));
            }
        });
    }

    public void showError(com.fenmenex.bounty.model.error.ErrorModel error) {
        if (view != null) {
            view.hideLoading();
            view.showError(error);
        }
    }
}
