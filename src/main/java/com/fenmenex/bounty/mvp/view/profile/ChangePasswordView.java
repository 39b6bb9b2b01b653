/*
 * Callbacks of the password form: progress and errors, a dialog once the password has changed, and
 * the way back.
 */
package com.fenmenex.bounty.mvp.view.profile;

import com.fenmenex.bounty.model.error.ErrorModel;

/**
 * The change-password screen.
 */
public interface ChangePasswordView {

    void showProgress();

    void hideProgress();

    void showError(ErrorModel errorModel);

    void hideError();

    void showPasswordChangedDialog();

    void navigateBack();
}
