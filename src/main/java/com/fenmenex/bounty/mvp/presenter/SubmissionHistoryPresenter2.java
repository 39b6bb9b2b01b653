/*
 * Shows the waiting list of the task history and acts on a tapped submission. loadSubmissions asks
 * for the given statuses, or WAITING_STATUSES when none are given, and drops rejected submissions
 * that can no longer be edited. It fills the list with the first page received and appends each
 * later one, tracked by shown. A tap asks for confirmation to edit an editable rejected submission
 * or to withdraw one in progress or uploading, and shows the details of any other. Withdrawing and
 * editing change the submission on the server and keep the app's active submission in step through
 * the AppContextController.
 */
package com.fenmenex.bounty.mvp.presenter;

import com.fenmenex.bounty.controller.AnalyticsController;
import com.fenmenex.bounty.controller.AppContextController;
import com.fenmenex.bounty.controller.SessionController;
import com.fenmenex.bounty.model.enums.EventType;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.project.SubmissionModel;
import com.fenmenex.bounty.model.rest.request.SubmissionWithdrawRequest;
import com.fenmenex.bounty.model.user.UserModel;
import com.fenmenex.bounty.mvp.presenter.profile.BaseProfilePresenter;
import com.fenmenex.bounty.mvp.view.profile.TaskHistoryView;
import com.fenmenex.bounty.rest.BountyClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * The waiting list of the task history: active, uploading and submitted submissions and the
 * rejected ones that may still be edited. A waiting one is withdrawn, an editable one reopened.
 */
public class SubmissionHistoryPresenter2 extends BaseProfilePresenter<TaskHistoryView> {

    public static final int PAGE_SIZE = 20;
    /**
     * REJECTED is asked for so that the filter in loadSubmissions can keep the editable ones.
     */
    public static final List<SubmissionModel.Status> WAITING_STATUSES = Arrays.asList(SubmissionModel.Status.IN_PROGRESS,
            SubmissionModel.Status.UPLOADING, SubmissionModel.Status.SUBMITTED, SubmissionModel.Status.REJECTED);

    public final BountyClient bountyClient;
    public final SessionController sessionController;
    public final AppContextController appContextController;
    public final AnalyticsController analyticsController;
    /**
     * False until the first page arrives. It is never reset here, so every later response is
     * appended, whatever its offset.
     */
    public boolean shown;

    @Inject
    public SubmissionHistoryPresenter2(BountyClient bountyClient, SessionController sessionController,
                                       AppContextController appContextController, AnalyticsController analyticsController) {
        this.bountyClient = bountyClient;
        this.sessionController = sessionController;
        this.appContextController = appContextController;
        this.analyticsController = analyticsController;
        viewTakesEvents = true;
    }

    public void init() {
        analyticsController.trackEvent(EventType.OPENED_TASK_HISTORY);
        // The progress is shown once here, and loadSubmissions hides it on every response, success
        // or error.
        view.showProgress();
        loadSubmissions(null, 0);
    }

    /**
     * A null status list means the waiting list.
     */
    public void loadSubmissions(List<SubmissionModel.Status> statuses, int offset) {
        List<String> names = new ArrayList<>();
        for (SubmissionModel.Status status : statuses == null ? WAITING_STATUSES : statuses) {
            names.add(status.name().toLowerCase(Locale.ROOT));
        }
        enqueue(bountyClient.getSubmissionService().getSubmissions(offset, PAGE_SIZE, names, null), response -> {
            view.hideProgress();
            List<SubmissionModel> page = response.getSubmissionModels() == null ? new ArrayList<>() : response.getSubmissionModels();
            // hasMore counts the page before filtering, so dropped rejected items still advance
            // the offset. Offset 0 with 20 items and a total of 30 gives 20 < 30, so more remain
            // even when only 15 items pass the filter.
            boolean hasMore = response.getMeta() != null && offset + page.size() < response.getMeta().getTotalCount();
            List<SubmissionModel> waiting = new ArrayList<>();
            for (SubmissionModel submission : page) {
                // Keeps every status other than REJECTED, and a rejected submission only when it
                // is editable.
                if (submission.getStatus() != SubmissionModel.Status.REJECTED || submission.isEditable()) {
                    waiting.add(submission);
                }
            }
            if (shown) {
                view.addSubmissions(waiting, hasMore);
                return;
            }
            shown = true;
            UserModel user = sessionController.user;
            // The empty view appears only for the first page and only when the user has no
            // submissions at all. A user with past submissions but no waiting ones gets an empty
            // list instead.
            if (waiting.isEmpty() && (user == null || user.getSubmissionCount() == null || user.getSubmissionCount() == 0)) {
                view.showEmptyView();
                return;
            }
            view.showSubmissions(waiting);
            // An empty add passes hasMore to the view, after the first page is shown, without
            // adding items.
            view.addSubmissions(Collections.emptyList(), hasMore);
        }, this::showError);
    }

    public void onSubmissionClick(int position, SubmissionModel submission) {
        analyticsController.trackEvent(EventType.CLICKED_TASK_HISTORY_ROW);
        SubmissionModel.Status status = submission.getStatus();
        // A rejected submission that is not editable skips this branch and, like a submitted one,
        // falls through to showSubmissionInfo.
        if (status == SubmissionModel.Status.REJECTED && submission.isEditable()) {
            view.confirmEdit(position, submission);
        } else if (status == SubmissionModel.Status.IN_PROGRESS || status == SubmissionModel.Status.UPLOADING) {
            view.confirmWithdraw(position, submission);
        } else {
            view.showSubmissionInfo(submission);
        }
    }

    public void withdrawSubmission(int position, Integer submissionId) {
        view.showProgress();
        enqueue(bountyClient.getSubmissionService().withdrawSubmission(submissionId,
                new SubmissionWithdrawRequest(new SubmissionModel(SubmissionModel.Status.WITHDRAWN))), response -> {
            analyticsController.trackEvent(EventType.SUBMISSION_ABORTED);
            SubmissionModel active = appContextController.activeSubmission;
            // When the withdrawn submission is the app's active one, the active slot is cleared;
            // the Integer ids are compared with equals.
            if (active != null && submissionId.equals(active.getId())) {
                appContextController.setActiveSubmission(null);
            }
            view.hideProgress();
            view.onSubmissionWithdrawn(position, response.getSubmissionModel());
        }, this::showError);
    }

    /**
     * Reopens a rejected submission for editing, unless another task is active.
     */
    public void editSubmission(int position, Integer submissionId) {
        SubmissionModel active = appContextController.activeSubmission;
        // Reopening is refused only when a different submission is active; the same one being
        // active, or none at all, lets it through.
        if (active != null && !submissionId.equals(active.getId())) {
            view.showClaimWithActiveTaskInfo();
            return;
        }
        view.showProgress();
        enqueue(bountyClient.getSubmissionService().claimSubmission(submissionId,
                new SubmissionWithdrawRequest(new SubmissionModel(SubmissionModel.Status.IN_PROGRESS))), response -> {
            // The reopened submission becomes the active one before the task form opens.
            appContextController.setActiveSubmission(response.getSubmissionModel());
            view.hideProgress();
            view.openTaskForm();
        }, this::showError);
    }

    public void openTasks() {
        view.openDashboard();
    }

    /**
     * The shared error handler for every request here; it hides the progress shown by init,
     * withdrawSubmission or editSubmission.
     */
    public void showError(ErrorModel errorModel) {
        view.hideProgress();
        view.showError(errorModel);
    }

    @Override
    public void destroy() {
        // The close is tracked before the base class's destroy runs.
        analyticsController.trackEvent(EventType.CLOSED_TASK_HISTORY);
        super.destroy();
    }
}
