package com.fenmenex.bounty.mvp.view;

import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.user.UserModel;

/**
 * The enter-invite-code dialog (InviteCodeDialogFragment): the referrer found for the code, or the
 * error that ends the dialog.
 */
public interface InviteCodeView {

    void showProgress();

    void hideProgress();

    void hideError();

    void onSuccess(UserModel user);

    void onError(ErrorModel error);
}
