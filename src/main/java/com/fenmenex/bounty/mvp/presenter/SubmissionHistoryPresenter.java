/*
 * Loads one tab of the task history and opens a submission. loadSubmissions turns the given
 * statuses into lower-case names for the request and shows a page of up to PAGE_SIZE items,
 * telling the view whether more remain. selectSubmission fetches the full submission before
 * opening it and records analytics for the tap, the success and the failure. Both send their
 * requests through the base class's enqueue, with one handler for success and one for errors.
 */
package com.fenmenex.bounty.mvp.presenter;

import com.fenmenex.bounty.controller.AnalyticsController;
import com.fenmenex.bounty.model.enums.EventType;
import com.fenmenex.bounty.model.project.SubmissionModel;
import com.fenmenex.bounty.mvp.presenter.profile.BaseProfilePresenter;
import com.fenmenex.bounty.mvp.view.profile.SubmissionHistoryView;
import com.fenmenex.bounty.rest.BountyClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * One status tab of the task history, loaded page by page; a tapped submission is fetched whole
 * and opened.
 */
public class SubmissionHistoryPresenter extends BaseProfilePresenter<SubmissionHistoryView> {

    public static final int PAGE_SIZE = 20;

    public final BountyClient bountyClient;
    public final AnalyticsController analyticsController;

    @Inject
    public SubmissionHistoryPresenter(BountyClient bountyClient, AnalyticsController analyticsController) {
        this.bountyClient = bountyClient;
        this.analyticsController = analyticsController;
    }

    public void loadSubmissions(List<SubmissionModel.Status> statuses, int offset) {
        List<String> names = new ArrayList<>();
        // A null list sends no status names at all.
        if (statuses != null) {
            for (SubmissionModel.Status status : statuses) {
                // Locale.ROOT keeps the lower-casing independent of the device language, so
                // IN_PROGRESS always becomes in_progress.
                names.add(status.name().toLowerCase(Locale.ROOT));
            }
        }
        view.showLoading();
        enqueue(bountyClient.getSubmissionService().getSubmissions(offset, PAGE_SIZE, names, null), response -> {
            List<SubmissionModel> page = response.getSubmissionModels() == null ? new ArrayList<>() : response.getSubmissionModels();
            view.hideLoading();
            // More pages remain while the offset plus this page's size stays below the total.
            // Offset 20 with 20 items and a total of 45 gives 40 < 45, so there are more. Without
            // meta, the list is treated as complete.
            view.showSubmissions(page, response.getMeta() != null && offset + page.size() < response.getMeta().getTotalCount());
        }, errorModel -> {
            view.hideLoading();
            view.onError(errorModel);
            view.showError(errorModel);
        });
    }

    public void selectSubmission(SubmissionModel submission) {
        analyticsController.trackEvent(EventType.CLICKED_TASK_HISTORY_ROW);
        // The view hears of the selection before the fetch starts, so it learns of the selection
        // even if the fetch fails.
        view.onSubmissionSelected(submission);
        view.showLoading();
        enqueue(bountyClient.getSubmissionService().getSubmission(submission.getId()), response -> {
            analyticsController.trackEvent(EventType.SHOWED_PREVIOUS_SUBMISSION_SUCCESS);
            view.hideLoading();
            view.openSubmission(response.getSubmissionModel());
        }, errorModel -> {
            analyticsController.trackEvent(EventType.SHOWED_PREVIOUS_SUBMISSION_FAILURE);
            view.hideLoading();
            view.showError(errorModel);
        });
    }
}
