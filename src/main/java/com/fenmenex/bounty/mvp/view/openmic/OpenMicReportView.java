/*
 * Callbacks for reporting an open mic question: progress and errors, the report subjects handed
 * over as a whole ReportSubjectListResponse, and a feedback dialog.
 */
package com.fenmenex.bounty.mvp.view.openmic;

import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.rest.response.ReportSubjectListResponse;

/**
 * The screen that reports an open mic question.
 */
public interface OpenMicReportView {

    void showProgress();

    void hideProgress();

    void showError(ErrorModel error);

    void hideError();

    void showSubjects(ReportSubjectListResponse response);

    void showFeedbackDialog();
}
