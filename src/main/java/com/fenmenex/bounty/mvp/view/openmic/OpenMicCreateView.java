package com.fenmenex.bounty.mvp.view.openmic;

import com.fenmenex.bounty.model.error.ErrorModel;

/**
 * The screen that creates and publishes an open mic question.
 */
public interface OpenMicCreateView {

    void showProgress();

    void hideProgress();

    void showError(ErrorModel error);

    void hideError();
}
