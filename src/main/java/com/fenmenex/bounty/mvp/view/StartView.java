/*
 * Entry screen callbacks, which also take the sign-up steps of SignUpStepListener: progress and
 * errors, Facebook connect, the login and sign-up screens, and the next stop: dashboard, profile,
 * phone verification or blocked-user screen.
 */
package com.fenmenex.bounty.mvp.view;

import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.user.UserModel;
import com.fenmenex.bounty.ui.welcome.signup.listener.SignUpStepListener;

public interface StartView extends SignUpStepListener {

    void showProgress();

    void hideProgress();

    void showError(ErrorModel errorModel);

    void hideError();

    void connectWithFacebook();

    void openLoginScreen();

    void openSignUpScreen();

    void openDashboard();

    void openProfile(UserModel user);

    void openPhoneVerification();

    void showBlockedUserScreen();
}
