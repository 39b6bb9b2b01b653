/*
 * Callbacks of one history tab: loading, an error shown or hidden plus a separate onError, pages
 * of submissions with a hasMore flag, a submission marked withdrawn at its adapter position, and
 * selecting or opening a submission.
 */
package com.fenmenex.bounty.mvp.view.profile;

import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.project.SubmissionModel;

import java.util.List;

/**
 * One status tab of the task history.
 */
public interface SubmissionHistoryView {

    void showLoading();

    void hideLoading();

    void showError(ErrorModel errorModel);

    void hideError();

    void onError(ErrorModel errorModel);

    void showSubmissions(List<SubmissionModel> submissionList, boolean hasMore);

    void markWithdrawn(int adapterPosition, SubmissionModel submission);

    void onSubmissionSelected(SubmissionModel submission);

    void openSubmission(SubmissionModel submission);
}
