/*
 * Callbacks for requesting a password reset: progress, errors, a missing-email error and the
 * return to login.
 */
package com.fenmenex.bounty.mvp.view;

import com.fenmenex.bounty.model.error.ErrorModel;

public interface ForgotPasswordView {

    void showProgress();

    void hideProgress();

    void showError(ErrorModel errorModel);

    void hideError();

    void showEmailMissingError();

    void returnToLogin();
}
