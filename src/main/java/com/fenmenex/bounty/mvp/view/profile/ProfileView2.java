/*
 * Callbacks of the profile overview: progress and errors, the verified state, and showProfile,
 * whose four flags steer what it shows. The rest open other screens: dashboard, verification with
 * its model, uploads, profile edit, wallet, payment settings and withdrawal, or a payment error
 * tied to the user's email.
 */
package com.fenmenex.bounty.mvp.view.profile;

import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.user.ProfileVerificationModel;
import com.fenmenex.bounty.model.user.UserModel;

/**
 * The profile overview: the user with balance and counts, verification, and the pages it opens.
 */
public interface ProfileView2 {

    void showProgress();

    void hideProgress();

    void showError(ErrorModel errorModel);

    void hideError();

    void showProfileVerified();

    void showProfile(UserModel userModel, boolean hideTasks, boolean showEditProfile, boolean skipToVerify, boolean showUploadings);

    void navigateToDashboard();

    void showPaymentBarrageError(String userEmail);

    void startProfileVerification(ProfileVerificationModel profileVerificationModel);

    void openUploadings();

    void openProfileEdit();

    void openWallet();

    void openPaymentSettings();

    void openMoneyWithdrawal();
}
