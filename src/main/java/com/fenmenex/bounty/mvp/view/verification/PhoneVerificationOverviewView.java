/*
 * Callbacks of the phone verification overview: loading, errors shown or hidden, and the user to
 * display.
 */
package com.fenmenex.bounty.mvp.view.verification;

import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.user.UserModel;

public interface PhoneVerificationOverviewView {

    void showLoading();

    void hideLoading();

    void showError(ErrorModel errorModel);

    void hideError();

    void showUser(UserModel userModel);
}
