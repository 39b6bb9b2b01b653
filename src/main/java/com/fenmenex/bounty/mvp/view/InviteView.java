package com.fenmenex.bounty.mvp.view;

import com.fenmenex.bounty.model.error.ErrorModel;

/**
 * The invite screen: the user's invite (referral) code.
 */
public interface InviteView {

    void showProgress();

    void hideProgress();

    void showError(ErrorModel error);

    void hideError();

    void setInviteCode(String code);
}
