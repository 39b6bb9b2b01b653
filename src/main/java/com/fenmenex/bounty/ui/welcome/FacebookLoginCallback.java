/*
 * Routes the three outcomes of a Facebook login into StartFragment. Success hands the access token
 * to the fragment's presenter, and cancel only hides the progress. Error hides the progress, shows
 * the fragment's login error and records the failure.
 */
package com.fenmenex.bounty.ui.welcome;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.quavatix.usagemonitor.android.touchpoints.d;

/**
 * Result of the Facebook login started by StartFragment.
 */
public class FacebookLoginCallback implements FacebookCallback<LoginResult> {

    public final StartFragment fragment;

    public FacebookLoginCallback(StartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(LoginResult result) {
        fragment.presenter.loginWithFacebook(result.getAccessToken());
    }

    @Override
    public void onCancel() {
        fragment.hideProgress();
    }

    @Override
    public void onError(FacebookException error) {
        fragment.hideProgress();
        StartFragment.showFacebookLoginError(fragment);
        // String.valueOf turns a null message into the text "null", so a non-null string is always
        // passed.
        d.a(error, "FacebookLogin", String.valueOf(error.getMessage()));
    }
}
