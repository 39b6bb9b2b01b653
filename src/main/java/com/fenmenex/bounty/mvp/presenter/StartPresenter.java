/*
 * Signs a user in from the start screen and hands the rest to SessionLoader. Google sign-in builds
 * a user from the account and sends it at once. Facebook sign-in first reads the Facebook profile,
 * keeps the result in facebookUser and asks the view for the location or its permission; the
 * request goes out only when onLocationReceived delivers the location. Both requests share
 * UserCallback, which clears facebookUser and starts SessionLoader with the returned token. It
 * passes this presenter as the Route, and each Route method checks for a detached view before
 * acting.
 */
package com.fenmenex.bounty.mvp.presenter;

import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.fenmenex.bounty.controller.SessionController;
import com.fenmenex.bounty.model.LocationModel;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.error.FacebookLoginError;
import com.fenmenex.bounty.model.rest.WaspError;
import com.fenmenex.bounty.model.rest.request.FacebookLoginRequest;
import com.fenmenex.bounty.model.rest.request.GoogleLoginRequest;
import com.fenmenex.bounty.model.rest.response.UserResponse;
import com.fenmenex.bounty.model.user.UserModel;
import com.fenmenex.bounty.mvp.view.StartView;
import com.fenmenex.bounty.rest.BountyClient;
import com.fenmenex.bounty.rest.CallbackWrapper;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.quavatix.usagemonitor.android.touchpoints.d;

import java.util.Locale;

import retrofit2.Response;

/**
 * Start screen: opens login or sign-up, and signs in with Google (PUT v1/users/google) or Facebook
 * (the Facebook profile, then the location, then PUT v1/users/facebook).
 */
public class StartPresenter implements SessionLoader.Route {

    public final BountyClient bountyClient;
    public final SessionController sessionController;
    public StartView view;
    /**
     * Copied into the referral code of both the Google and the Facebook request.
     */
    public String inviteCode;
    /**
     * The Facebook account waiting for the location before it is sent.
     */
    public UserModel facebookUser;

    public StartPresenter(BountyClient bountyClient, SessionController sessionController) {
        this.bountyClient = bountyClient;
        this.sessionController = sessionController;
    }

    public void attachView(StartView view) {
        this.view = view;
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
        view = null;
    }

    public void signIn() {
        view.openLoginScreen();
    }

    public void openSignUp() {
        view.openSignUpScreen();
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void loginWithGoogle(GoogleSignInAccount account) {
        UserModel user = new UserModel();
        user.setEmailAddress(account.getEmail());
        user.setFirstName(account.getGivenName());
        user.setLastName(account.getFamilyName());
        if (account.getPhotoUrl() != null) {
            user.setPhotoURL(account.getPhotoUrl().toString());
        }
        // The language is sent upper-cased; a device language of "en" becomes "EN".
        user.setLocale(Locale.getDefault().getLanguage().toUpperCase());
        user.setReferralCode(inviteCode);
        bountyClient.getUserService().loginWithGoogle(new GoogleLoginRequest(user)).enqueue(new UserCallback());
    }

    public void loginWithFacebook(AccessToken accessToken) {
        // The callback runs when the profile request finishes. A null object means the profile
        // could not be read, and it is reported as a FacebookLoginError.
        GraphRequest request = GraphRequest.newMeRequest(accessToken, (object, response) -> {
            if (object == null) {
                onError(new FacebookLoginError());
                return;
            }
            UserModel user = new UserModel();
            user.setFacebookUserId(accessToken.getUserId());
            user.setFacebookAccessToken(accessToken.getToken());
            // optString with a null fallback leaves a missing field null rather than empty.
            user.setEmailAddress(object.optString("email", null));
            user.setFirstName(object.optString("first_name", null));
            user.setLastName(object.optString("last_name", null));
            user.setLocale(Locale.getDefault().getLanguage().toUpperCase());
            user.setReferralCode(inviteCode);
            // Kept even when the view is gone, so a later onLocationReceived can still send it.
            facebookUser = user;
            if (view == null) {
                return;
            }
            // The location goes with the Facebook sign-up; without the permission it is asked first
            if (view.hasLocationPermission()) {
                view.requestLocation();
            } else {
                view.requestLocationPermission();
            }
        });
        Bundle parameters = new Bundle();
        // Only these fields are requested; the callback reads email, first_name and last_name from
        // the result.
        parameters.putString("fields", "id,email,first_name,last_name");
        request.setParameters(parameters);
        request.executeAsync();
    }

    public void onLocationReceived(LocationModel location) {
        // With no pending Facebook user, for example after UserCallback has cleared it, the
        // location is dropped and only the progress is hidden.
        if (facebookUser == null) {
            if (view != null) view.hideProgress();
            return;
        }
        facebookUser.setLocationModel(location);
        // facebookUser stays set until a request succeeds, so after a failure it can be sent again
        // with another location.
        bountyClient.getUserService().loginWithFacebook(new FacebookLoginRequest(facebookUser)).enqueue(new UserCallback());
    }

    @Override
    public void onBlocked() {
        // SessionLoader may call these Route methods after destroy, so each one first checks that
        // the view is still attached.
        if (view != null) view.showBlockedUserScreen();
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
            view.hideProgress();
            view.showError(error);
        }
    }

    public class UserCallback extends CallbackWrapper<UserResponse> {

        @Override
        public void onSuccess(Response response, UserResponse body) {
            // Cleared after any successful sign-in, Google included, so a stale Facebook user is
            // not sent with a later location.
            facebookUser = null;
            // This presenter is the Route, so the screen that SessionLoader picks arrives at the
            // methods above.
            SessionLoader.start(bountyClient, sessionController, body.getUserModel().getAccessToken(), StartPresenter.this);
        }

        @Override
        public void onError(WaspError error) {
            StartPresenter.this.onError(d.a(error));
        }
    }
}
