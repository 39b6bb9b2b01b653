/*
 * Logs in with e-mail and password. signIn requests a token from the user service and hands it to
 * SessionLoader, with this presenter as the Route that receives the outcome. Each route opens one
 * destination on the view (blocked user, incomplete profile, phone verification or dashboard) or
 * shows an error, and each first checks that destroy has not cleared the view. Login failures use
 * the same onError as session failures, so the loading indicator is hidden in one place.
 */
package com.fenmenex.bounty.mvp.presenter;

import com.fenmenex.bounty.controller.SessionController;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.rest.WaspError;
import com.fenmenex.bounty.model.rest.request.AuthorizationRequest;
import com.fenmenex.bounty.model.rest.response.AuthorizationResponse;
import com.fenmenex.bounty.model.user.UserModel;
import com.fenmenex.bounty.mvp.view.LoginView;
import com.fenmenex.bounty.rest.BountyClient;
import com.fenmenex.bounty.rest.CallbackWrapper;
import com.quavatix.usagemonitor.android.touchpoints.d;

import retrofit2.Response;

/**
 * E-mail login: asks POST v1/tokens for a token, then opens the session and the next screen.
 */
public class LoginPresenter implements SessionLoader.Route {

    public final BountyClient bountyClient;
    public final SessionController sessionController;
    public LoginView view;

    public LoginPresenter(BountyClient bountyClient, SessionController sessionController) {
        this.bountyClient = bountyClient;
        this.sessionController = sessionController;
    }

    public void attachView(LoginView view) {
        this.view = view;
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
        view = null;
    }

    public void signIn(String email, String password) {
        view.hideError();
        view.showLoading();
        bountyClient.getUserService().login(new AuthorizationRequest(email, password)).enqueue(new CallbackWrapper<AuthorizationResponse>() {
            @Override
            public void onSuccess(Response response, AuthorizationResponse body) {
                // The loading indicator stays visible here; only onError hides it, while the
                // success routes move to another screen.
                SessionLoader.start(bountyClient, sessionController, body.getAccessToken(), LoginPresenter.this);
            }

            @Override
            public void onError(WaspError error) {
                // Qualified with LoginPresenter.this because the callback has its own
                // onError(WaspError); this calls the Route override that takes an ErrorModel.
                LoginPresenter.this.onError(d.a(error));
            }
        });
    }

    /**
     * shown is true while the password is readable.
     */
    public void togglePasswordVisibility(boolean shown) {
        if (shown) {
            view.hidePassword();
        } else {
            view.showPassword();
        }
    }

    public void forgotPassword() {
        view.resetForm();
    }

    @Override
    public void onBlocked() {
        if (view != null) view.openBlockedUser();
    }

    @Override
    public void onProfileIncomplete(UserModel user) {
        if (view != null) view.openProfile(user);
    }

    @Override
    public void onPhoneVerificationRequired() {
        if (view != null) view.openPhoneVerification();
    }

    @Override
    public void onReady() {
        if (view != null) view.openDashboard();
    }

    @Override
    public void onError(ErrorModel error) {
        if (view != null) {
            view.hideLoading();
            view.showError(error);
        }
    }
}
