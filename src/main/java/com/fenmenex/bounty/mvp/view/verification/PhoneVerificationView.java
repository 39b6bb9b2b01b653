/*
 * Callbacks of the code step of phone verification: loading and errors, the phone number, a resend
 * countdown of the given duration, a code-sent notice, success with a user, and a changed number.
 */
package com.fenmenex.bounty.mvp.view.verification;

import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.user.UserModel;

public interface PhoneVerificationView {

    void showLoading();

    void hideLoading();

    void showError(ErrorModel error);

    void hideError();

    void showPhoneNumber(UserModel user);

    void startResendCountdown(int duration);

    void showCodeSentMessage();

    void onVerificationSuccess(UserModel user);

    void onPhoneNumberChanged(String newPhoneNumber);
}
