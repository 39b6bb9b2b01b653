/*
 * Methods the settings screen implements: the loading and error states around reading the user,
 * the user once loaded, and one action per row, such as opening links, dialogs, support, sharing
 * and rating.
 */
package com.fenmenex.bounty.mvp.view;

import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.user.SocialMediaAccountsModel;
import com.fenmenex.bounty.model.user.UserModel;

/**
 * The settings screen: the signed-in user and what each of its rows opens.
 */
public interface BountyView {

    void onUserLoaded(UserModel userModel);

    void showProgress();

    void hideProgress();

    void showError(ErrorModel errorModel);

    void hideError();

    void openUrl(String url);

    void showAboutDialog();

    void showFollowDialog(SocialMediaAccountsModel socialMediaAccountsModel);

    void showTermsDialog();

    void showPrivacyPolicy();

    void showSupportWidget();

    void shareApp();

    void rateApp();
}
