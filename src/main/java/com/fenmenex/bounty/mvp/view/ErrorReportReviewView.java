package com.fenmenex.bounty.mvp.view;

import com.fenmenex.bounty.model.error.ErrorModel;

/**
 * Last step of an error report: review it, add media and send it.
 */
public interface ErrorReportReviewView {

    void closeScreen();

    void showReportSent();

    void showLoading();

    void hideLoading();

    void showError(ErrorModel errorModel);

    void hideError();
}
