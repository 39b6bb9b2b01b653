package com.fenmenex.bounty.mvp.view.openmic;

import com.fenmenex.bounty.model.error.ErrorModel;

/**
 * The answer screen of one open mic question.
 */
public interface OpenMicAnswerView {

    void showProgress();

    void hideProgress();

    void closeScreen();

    void showError(ErrorModel error);

    void hideError();
}
