/*
 * Callbacks of the verification form: progress and errors, the form given by its code, a dialog
 * once verified, and the screen's Context.
 */
package com.fenmenex.bounty.mvp.view.profile;

import android.content.Context;

import com.fenmenex.bounty.model.error.ErrorModel;

/**
 * The identity verification form screen.
 */
public interface ProfileVerificationView {

    void showProgress();

    void hideProgress();

    void showForm(String formCode);

    void showError(ErrorModel error);

    void hideError();

    void showVerifiedDialog();

    Context getContext();
}
