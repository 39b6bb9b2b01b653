/*
 * Methods the description step implements: closing, a too-short description error that carries the
 * length limit, handing on the chosen subject and written report, and loading and error states.
 */
package com.fenmenex.bounty.mvp.view;

import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.errorreport.ErrorReportLimitModel;
import com.fenmenex.bounty.model.errorreport.ErrorReportSubjectModel;
import com.fenmenex.bounty.model.rest.request.ErrorReportRequest;

/**
 * Second step of an error report: describe the problem.
 */
public interface ErrorReportDescriptionView {

    void closeScreen();

    void showMinLengthError(ErrorReportLimitModel limitModel);

    void submitDescription(ErrorReportSubjectModel subjectModel, ErrorReportRequest.ErrorReport report);

    void showLoading();

    void hideLoading();

    void showError(ErrorModel errorModel);

    void hideError();
}
