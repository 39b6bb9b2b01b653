/*
 * Registers a new account. signUp checks that an email was given. If no location was passed and
 * the view may read one, it asks the view for the location and returns, so the request is sent
 * only on a call that carries a location or lacks the permission. On success the token and user
 * are stored and the device information is synced; then the view, if still attached, opens either
 * phone verification or the dashboard.
 */
package com.fenmenex.bounty.mvp.presenter;

import com.fenmenex.bounty.controller.SessionController;
import com.fenmenex.bounty.model.LocationModel;
import com.fenmenex.bounty.model.rest.WaspError;
import com.fenmenex.bounty.model.rest.request.RegisterRequest;
import com.fenmenex.bounty.model.rest.response.UserResponse;
import com.fenmenex.bounty.model.user.UserModel;
import com.fenmenex.bounty.mvp.view.SignUpView;
import com.fenmenex.bounty.rest.BountyClient;
import com.fenmenex.bounty.rest.CallbackWrapper;
import com.quavatix.usagemonitor.android.touchpoints.d;

import retrofit2.Response;

/**
 * Sign-up: sends the collected steps with POST v1/users, with the location when it may be read,
 * and goes on to the phone verification when a number was given.
 */
public class SignUpPresenter {

    public final BountyClient bountyClient;
    public final SessionController sessionController;
    public SignUpView view;
    /**
     * Sent as the referral code; null when setInviteCode was never called.
     */
    public String inviteCode;

    public SignUpPresenter(BountyClient bountyClient, SessionController sessionController) {
        this.bountyClient = bountyClient;
        this.sessionController = sessionController;
    }

    public void attachView(SignUpView view) {
        this.view = view;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void signUp(String firstName, String lastName, String email, String password, String countryCode,
                       String phoneNumber, String language, LocationModel location) {
        // A blank or whitespace-only email stops here, before any progress is shown.
        if (email == null || email.trim().isEmpty()) {
            view.showEmailMissingError();
            return;
        }
        view.hideError();
        view.showProgress();
        // With the permission, the location is read first and the activity calls back with it
        if (location == null && view.hasLocationPermissions()) {
            view.requestLocation();
            // The progress stays visible while the location is read, and the next call shows it
            // again.
            return;
        }
        // The location may still be null here when the permission is missing.
        UserModel user = new UserModel();
        user.setFirstName(firstName);
        user.setLastName(lastName);
        user.setEmailAddress(email);
        user.setPassword(password);
        user.setCountryCode(countryCode);
        user.setPhoneNumber(phoneNumber);
        user.setLocale(language);
        user.setLocationModel(location);
        user.setReferralCode(inviteCode);
        bountyClient.getUserService().register(new RegisterRequest(user)).enqueue(new CallbackWrapper<UserResponse>() {
            @Override
            public void onSuccess(Response response, UserResponse body) {
                // The session is stored before the view check, so the new account's token and user
                // are kept even when the screen has already closed.
                sessionController.setAccessToken(body.getUserModel().getAccessToken());
                sessionController.setUser(body.getUserModel());
                bountyClient.syncDeviceInformation(null);
                if (view == null) {
                    return;
                }
                view.hideProgress();
                // The choice uses the number from the form, not the server's user; an empty string
                // counts as no number and leads to the dashboard.
                if (phoneNumber != null && !phoneNumber.isEmpty()) {
                    view.openPhoneVerification();
                } else {
                    view.openDashboard();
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
