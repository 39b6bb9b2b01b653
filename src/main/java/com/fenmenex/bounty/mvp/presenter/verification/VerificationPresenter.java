/*
 * Shows the session user and asks the view for confirmation. It then sends the entered number for
 * a code and reads the profile again, so the session user is refreshed before the view moves on
 * with the source. Both request failures end in showError, which hides loading and shows the error
 * only while a view is attached. logout shows loading and leaves navigation to the welcome screen
 * until the logout presenter calls back.
 */
package com.fenmenex.bounty.mvp.presenter.verification;

import com.fenmenex.bounty.controller.SessionController;
import com.fenmenex.bounty.model.rest.WaspError;
import com.fenmenex.bounty.model.rest.request.GetVerificationCodeRequest;
import com.fenmenex.bounty.model.rest.response.UserResponse;
import com.fenmenex.bounty.model.rest.response.core.PhoneVerificationResponse;
import com.fenmenex.bounty.mvp.presenter.LogoutPresenter;
import com.fenmenex.bounty.mvp.view.verification.PhoneVerificationNumberView;
import com.fenmenex.bounty.rest.BountyClient;
import com.fenmenex.bounty.rest.CallbackWrapper;
import com.fenmenex.bounty.ui.welcome.verification.PhoneVerificationActivity;
import com.quavatix.usagemonitor.android.touchpoints.d;

import retrofit2.Response;

/**
 * Number screen: after confirmation sends the number (POST v1/phone_number_verifications), which
 * texts a code to it, reads the profile with the new number and opens the code screen.
 */
public class VerificationPresenter {

    public final BountyClient bountyClient;
    public final SessionController sessionController;
    public final LogoutPresenter logoutPresenter;
    public PhoneVerificationNumberView view;
    /**
     * Given by setSource and handed back to the view unchanged once the number is accepted.
     */
    public PhoneVerificationActivity.Source source;

    public VerificationPresenter(BountyClient bountyClient, SessionController sessionController, LogoutPresenter logoutPresenter) {
        this.bountyClient = bountyClient;
        this.sessionController = sessionController;
        this.logoutPresenter = logoutPresenter;
    }

    public void attachView(PhoneVerificationNumberView view) {
        this.view = view;
    }

    public void setSource(PhoneVerificationActivity.Source source) {
        this.source = source;
        // Needs an attached view, as it is used without a check.
        view.showUser(sessionController.user);
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
        view = null;
    }

    public void requestVerification() {
        // Only opens the confirmation; nothing is sent until sendPhoneNumber.
        view.showVerificationConfirmation();
    }

    public void sendPhoneNumber(String phoneNumber) {
        view.hideError();
        view.showLoading();
        bountyClient.getUserService().getVerificationCode(new GetVerificationCodeRequest(phoneNumber)).enqueue(new CallbackWrapper<PhoneVerificationResponse>() {
            @Override
            public void onSuccess(Response response, PhoneVerificationResponse body) {
                // The profile is read only after the server accepts the number, so a refused
                // number leaves the session user unchanged.
                bountyClient.getUserService().getProfile().enqueue(new CallbackWrapper<UserResponse>() {
                    @Override
                    public void onSuccess(Response response, UserResponse body) {
                        sessionController.setUser(body.getUserModel());
                        if (view != null) {
                            view.hideLoading();
                            // Navigation waits for both calls, and loading stays shown until the
                            // profile is stored.
                            view.onSourceSelected(source);
                        }
                    }

                    @Override
                    public void onError(WaspError error) {
                        showError(error);
                    }
                });
            }

            @Override
            public void onError(WaspError error) {
                showError(error);
            }
        });
    }

    public void logout() {
        view.showLoading();
        // The callback checks the view, because the screen may be destroyed before logout
        // finishes.
        logoutPresenter.logout(() -> {
            if (view != null) {
                view.navigateToWelcome();
            }
        });
    }

    public void showError(WaspError error) {
        if (view != null) {
            view.hideLoading();
            view.showError(d.a(error));
        }
    }
}
