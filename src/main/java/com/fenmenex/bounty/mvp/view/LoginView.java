/*
 * Login screen callbacks: loading and errors, form reset, password visibility, and the screen a
 * login leads to: dashboard, profile, blocked-user notice or phone verification.
 */
package com.fenmenex.bounty.mvp.view;

import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.user.UserModel;

public interface LoginView {

    void showLoading();

    void hideLoading();

    void showError(ErrorModel errorModel);

    void hideError();

    void resetForm();

    void showPassword();

    void hidePassword();

    void openDashboard();

    void openProfile(UserModel user);

    void openBlockedUser();

    void openPhoneVerification();
}
