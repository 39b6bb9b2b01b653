package com.fenmenex.bounty.mvp.view;

import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.user.UserModel;

public interface InviteCodeView {

    void showProgress();

    void hideProgress();

    void hideError();

    void onError(ErrorModel error);

    void onSuccess(UserModel user);
}
