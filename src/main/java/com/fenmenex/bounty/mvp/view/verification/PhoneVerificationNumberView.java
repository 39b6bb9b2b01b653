/*
 * Callbacks of the phone-number step: loading and errors, the user to show, a confirmation before
 * verifying, the chosen PhoneVerificationActivity.Source, and the way on to the welcome screen.
 */
package com.fenmenex.bounty.mvp.view.verification;

import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.user.UserModel;
import com.fenmenex.bounty.ui.welcome.verification.PhoneVerificationActivity;

public interface PhoneVerificationNumberView {

    void showLoading();

    void hideLoading();

    void showError(ErrorModel errorModel);

    void hideError();

    void showUser(UserModel userModel);

    void showVerificationConfirmation();

    void onSourceSelected(PhoneVerificationActivity.Source source);

    void navigateToWelcome();
}
