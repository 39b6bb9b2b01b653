/*
 * Manages the submissions waiting in AppContextController's pending store. loadSubmissions serves
 * them from the device without a request, uploadSubmission queues BountySubmissionService, and
 * confirmWithdraw marks one withdrawn on the server and then removes it from the store. resume and
 * pause register the view itself, not the presenter, on the event bus. The network callback checks
 * the view, which destroy sets to null.
 */
package com.fenmenex.bounty.mvp.presenter;

import android.content.Context;

import androidx.core.app.JobIntentService;

import com.fenmenex.bounty.controller.AppContextController;
import com.fenmenex.bounty.model.project.SubmissionModel;
import com.fenmenex.bounty.model.rest.WaspError;
import com.fenmenex.bounty.model.rest.request.SubmissionWithdrawRequest;
import com.fenmenex.bounty.model.rest.response.SubmissionResponse;
import com.fenmenex.bounty.mvp.event.EventBusProvider;
import com.fenmenex.bounty.mvp.view.profile.ProfileView;
import com.fenmenex.bounty.rest.BountyClient;
import com.fenmenex.bounty.service.BountySubmissionService;
import com.fenmenex.bounty.util.common.FormatUtil;
import com.quavatix.usagemonitor.android.touchpoints.d;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * The submissions stored on the device until BountySubmissionService has uploaded them: lists
 * them, starts an upload run, and withdraws one on the server (PATCH v1/submissions/{id}) and from
 * the list.
 */
public class UploadingSubmissionsPresenter {

    public final Context context;
    public final BountyClient client;
    public final AppContextController appContextController;

    public ProfileView view;

    public UploadingSubmissionsPresenter(Context context, BountyClient client, AppContextController appContextController) {
        this.context = context;
        this.client = client;
        this.appContextController = appContextController;
    }

    public void attachView(ProfileView view) {
        this.view = view;
    }

    /**
     * While shown, the list follows the upload service's start and finish events.
     */
    public void resume() {
        // The check avoids registering twice, which EventBus refuses with an exception; pause
        // checks the other way before unregistering.
        if (view != null && !EventBusProvider.getInstance().getEventBus().isRegistered(view)) {
            EventBusProvider.getInstance().register(view);
        }
    }

    public void pause() {
        if (view != null && EventBusProvider.getInstance().getEventBus().isRegistered(view)) {
            EventBusProvider.getInstance().unregister(view);
        }
    }

    public void destroy() {
        view = null;
    }

    /**
     * The whole stored list is one page: everything from offset on, with nothing more to come.
     */
    public void loadSubmissions(int offset) {
        // Loading is shown and hidden at once, because the store is read directly with no request.
        view.showLoading();
        List<SubmissionModel> pending = appContextController.getPendingSubmissions();
        view.hideLoading();
        // For example, with 5 stored and offset 2, entries 2 to 4 are passed; with offset 5 or
        // more, an empty list. false marks that no further page follows. A copy is passed, so the
        // view's list does not change with the store.
        view.addSubmissions(offset < pending.size() ? new ArrayList<>(pending.subList(offset, pending.size())) : new ArrayList<>(), false);
    }

    public void onSubmissionClicked(SubmissionModel submission) {
        // Clicking a submission without an error does nothing.
        if (submission.getError() != null) {
            view.showSubmissionError(submission);
        }
    }

    /**
     * A submission that is no longer stored has been uploaded meanwhile.
     */
    public void uploadSubmission(int position, SubmissionModel submission) {
        // The id is checked against the store as it is now, so a submission the service has
        // already removed is reported as uploaded and no run is started.
        if (FormatUtil.indexOfSubmissionById(appContextController.getPendingSubmissions(), submission.getId()) < 0) {
            view.onSubmissionUploaded(position, submission);
            return;
        }
        view.markUploadStarted(submission.getId());
        // Same job id 1 as SubmissionPresenter. The intent names no submission, so the service is
        // not told which row was tapped.
        JobIntentService.enqueueWork(context, BountySubmissionService.class, 1, BountySubmissionService.newIntent(context));
    }

    public void requestWithdraw(int position, Integer submissionId) {
        view.showWithdrawConfirmation(position, submissionId);
    }

    public void confirmWithdraw(int position, Integer submissionId) {
        List<SubmissionModel> pending = appContextController.getPendingSubmissions();
        int index = FormatUtil.indexOfSubmissionById(pending, submissionId);
        // An id no longer in the store is ignored, with no request and no feedback.
        if (index < 0) {
            return;
        }
        SubmissionModel submission = pending.get(index);
        // Set on the stored object before the request is built from it.
        submission.setStatus(SubmissionModel.Status.WITHDRAWN);
        view.showLoading();
        client.getSubmissionService().withdrawSubmission(submissionId, new SubmissionWithdrawRequest(submission))
                .enqueue(new MainThreadCallback<SubmissionResponse>() {
                    @Override
                    public void onSuccess(Response response, SubmissionResponse body) {
                        // The store is read again here rather than reusing pending, and it is
                        // saved only if the id is still there.
                        List<SubmissionModel> stored = appContextController.getPendingSubmissions();
                        int storedIndex = FormatUtil.indexOfSubmissionById(stored, submissionId);
                        if (storedIndex >= 0) {
                            stored.remove(storedIndex);
                            appContextController.store.save(stored);
                        }
                        if (view != null) {
                            view.hideLoading();
                            // The position from the tap is handed back with the submission.
                            view.onSubmissionWithdrawn(position, submission);
                        }
                    }

                    @Override
                    public void onError(WaspError error) {
                        if (view != null) {
                            view.hideLoading();
                            view.showErrorState(d.a(error));
                        }
                    }
                });
    }
}
