/*
 * Both requests share the call field and the ReportCallback ending. done() clears call, hides
 * progress and reports whether the view is still attached, so a result arriving after destroy
 * never reaches the view. sendReport is ignored while a request is stored; loadSubjects does not
 * check call and replaces it. destroy cancels whatever request is stored.
 */
package com.fenmenex.bounty.mvp.presenter.openmic;

import com.fenmenex.bounty.model.openmic.OMQuestionModel;
import com.fenmenex.bounty.model.rest.WaspError;
import com.fenmenex.bounty.model.rest.request.SendReportRequest;
import com.fenmenex.bounty.model.rest.response.ReportSubjectListResponse;
import com.fenmenex.bounty.model.rest.response.SendReportResponse;
import com.fenmenex.bounty.mvp.presenter.MainThreadCallback;
import com.fenmenex.bounty.mvp.view.openmic.OpenMicReportView;
import com.fenmenex.bounty.rest.BountyClient;
import com.quavatix.usagemonitor.android.touchpoints.d;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Loads the report subjects and sends the user's report of a question.
 */
public class OpenMicReportPresenter {

    public final BountyClient bountyClient;
    public OpenMicReportView view;
    public Call<?> call;

    public OpenMicReportPresenter(BountyClient bountyClient) {
        this.bountyClient = bountyClient;
    }

    public void attachView(OpenMicReportView view) {
        this.view = view;
    }

    public void loadSubjects() {
        view.showProgress();
        Call<ReportSubjectListResponse> subjects = bountyClient.getOpenMicService().getReportSubjects();
        call = subjects;
        subjects.enqueue(new ReportCallback<ReportSubjectListResponse>() {
            @Override
            public void onSuccess(Response response, ReportSubjectListResponse body) {
                if (done()) view.showSubjects(body);
            }
        });
    }

    public void sendReport(OMQuestionModel question, Integer subjectId, String description) {
        // Blocks a second report while any request, including the subject list, is still pending.
        if (call != null) return;
        view.hideError();
        view.showProgress();
        Call<SendReportResponse> report = bountyClient.getOpenMicService().sendReport(new SendReportRequest(question.getId(), subjectId, description));
        call = report;
        report.enqueue(new ReportCallback<SendReportResponse>() {
            @Override
            public void onSuccess(Response response, SendReportResponse body) {
                if (done()) view.showFeedbackDialog();
            }
        });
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

    public abstract class ReportCallback<T> extends MainThreadCallback<T> {

        /**
         * Runs first in every outcome, so call is cleared even when the view is gone. It then
         * returns false so callers skip the view.
         */
        public boolean done() {
            call = null;
            if (view == null) return false;
            view.hideProgress();
            return true;
        }

        @Override
        public void onError(WaspError error) {
            if (done()) view.showError(d.a(error));
        }
    }
}
