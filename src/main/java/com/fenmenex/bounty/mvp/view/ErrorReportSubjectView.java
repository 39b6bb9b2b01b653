/*
 * Calls the subject step of an error report receives: a list of subjects to pick from, loading and
 * error states, a subject-title error, and submitSubject, which hands over the chosen subject
 * together with an ErrorReportRequest.ErrorReport.
 */
package com.fenmenex.bounty.mvp.view;

import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.errorreport.ErrorReportSubjectModel;
import com.fenmenex.bounty.model.rest.request.ErrorReportRequest;

import java.util.List;

/**
 * First step of an error report: choose the subject.
 */
public interface ErrorReportSubjectView {

    void closeScreen();

    void submitSubject(ErrorReportSubjectModel subjectModel, ErrorReportRequest.ErrorReport report);

    void showSubjects(List<ErrorReportSubjectModel> subjects);

    void showLoading();

    void hideLoading();

    void showError(ErrorModel errorModel);

    void hideError();

    void showSubjectTitleError();
}
