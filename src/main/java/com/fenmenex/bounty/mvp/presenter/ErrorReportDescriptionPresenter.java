/*
 * Second step of an error report: checks the description against the minimum length the chosen
 * subject may set, writes it into the shared report and passes subject and report to the view.
 * init must receive the previous step's subject and report before submitDescription runs.
 */
package com.fenmenex.bounty.mvp.presenter;

import com.fenmenex.bounty.model.errorreport.ErrorReportLimitModel;
import com.fenmenex.bounty.model.errorreport.ErrorReportSubjectModel;
import com.fenmenex.bounty.model.rest.request.ErrorReportRequest;
import com.fenmenex.bounty.mvp.view.ErrorReportDescriptionView;

/**
 * Checks the description against the subject's minimum length and adds it to the report.
 */
public class ErrorReportDescriptionPresenter {

    public ErrorReportDescriptionView view;
    public ErrorReportSubjectModel subjectModel;
    public ErrorReportRequest.ErrorReport report;

    public void attachView(ErrorReportDescriptionView view) {
        this.view = view;
    }

    public void init(ErrorReportSubjectModel subjectModel, ErrorReportRequest.ErrorReport report) {
        this.subjectModel = subjectModel;
        this.report = report;
    }

    public void submitDescription(String description) {
        // The limit is optional at every level: no subject, no description settings or no limit
        // all give null, and then any length passes. Example: with min 20, a 12-character text
        // shows the error and leaves the report untouched.
        ErrorReportLimitModel limit = subjectModel != null && subjectModel.getDescription() != null ? subjectModel.getDescription().getLimit() : null;
        if (limit != null && limit.getMin() != null && description.length() < limit.getMin()) {
            view.showMinLengthError(limit);
            return;
        }
        report.setDescription(description);
        view.submitDescription(subjectModel, report);
    }

    public void cancel() {
        view.closeScreen();
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
        view = null;
    }
}
