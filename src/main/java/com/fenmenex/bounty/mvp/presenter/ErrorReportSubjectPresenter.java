/*
 * First step of an error report. loadSubjects remembers the submission id, fetches that
 * submission's error subjects and keeps the pending call so destroy can cancel it. Results arrive
 * through MainThreadCallback on the main thread and are dropped once destroy has cleared the view.
 * submitSubject builds a new report from the stored submission id and the chosen subject's id,
 * with two null fields, and hands it to the view for the next step.
 */
package com.fenmenex.bounty.mvp.presenter;

import com.fenmenex.bounty.model.errorreport.ErrorReportSubjectModel;
import com.fenmenex.bounty.model.rest.WaspError;
import com.fenmenex.bounty.model.rest.request.ErrorReportRequest;
import com.fenmenex.bounty.model.rest.response.ErrorReportSubjectsResponse;
import com.fenmenex.bounty.mvp.view.ErrorReportSubjectView;
import com.fenmenex.bounty.rest.BountyClient;
import com.quavatix.usagemonitor.android.touchpoints.d;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Loads the error subjects of a submission and starts the report with the chosen one.
 */
public class ErrorReportSubjectPresenter {

    public final BountyClient bountyClient;
    public ErrorReportSubjectView view;
    /**
     * Set by loadSubjects and read by submitSubject, so a subject submitted before any load
     * carries a null submission id.
     */
    public Integer submissionId;
    public Call<ErrorReportSubjectsResponse> call;

    public ErrorReportSubjectPresenter(BountyClient bountyClient) {
        this.bountyClient = bountyClient;
    }

    public void attachView(ErrorReportSubjectView view) {
        this.view = view;
    }

    public void loadSubjects(Integer submissionId) {
        this.submissionId = submissionId;
        view.hideError();
        view.showLoading();
        call = bountyClient.getSubmissionService().getErrorReportSubjects(submissionId);
        call.enqueue(new MainThreadCallback<ErrorReportSubjectsResponse>() {
            @Override
            public void onSuccess(Response response, ErrorReportSubjectsResponse body) {
                // Cleared first, so a later destroy does not cancel a call that has already
                // finished.
                call = null;
                if (view == null) return;
                view.hideLoading();
                view.showSubjects(body.getErrorReportSubjectModelList());
            }

            @Override
            public void onError(WaspError error) {
                call = null;
                if (view == null) return;
                view.hideLoading();
                view.showError(d.a(error));
            }
        });
    }

    /**
     * A null subject (none chosen) asks the user to choose one.
     */
    public void submitSubject(ErrorReportSubjectModel subject) {
        if (subject == null) {
            view.showSubjectTitleError();
            return;
        }
        view.submitSubject(subject, new ErrorReportRequest.ErrorReport(submissionId, subject.getId(), null, null));
    }

    public void cancel() {
        view.closeScreen();
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
        if (call != null) call.cancel();
        call = null;
        view = null;
    }
}
