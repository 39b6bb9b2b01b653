/*
 * Callbacks that fill and finish the profile form: progress and errors, the loaded profile, the
 * avatar loaded by URL, a dialog after saving, and navigation to phone verification or back.
 */
package com.fenmenex.bounty.mvp.view.profile;

import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.user.UserModel;

/**
 * The edit-profile screen: names, avatar and phone number.
 */
public interface EditProfileView {

    void showProgress();

    void hideProgress();

    void showError(ErrorModel errorModel);

    void hideError();

    void showProfile(UserModel profile);

    void loadAvatar(String url);

    void showProfileUpdatedDialog();

    void navigateToPhoneVerification();

    void navigateBack();
}
