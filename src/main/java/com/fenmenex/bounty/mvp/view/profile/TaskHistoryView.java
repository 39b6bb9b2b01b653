/*
 * Callbacks of the task history page: progress, errors and an empty view, a first list or further
 * pages with hasMore, and steps on one submission keyed by list position: info, withdraw
 * confirmation and result, edit confirmation. It also reports an already active task and opens the
 * task form or dashboard.
 */
package com.fenmenex.bounty.mvp.view.profile;

import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.project.SubmissionModel;

import java.util.List;

/**
 * The task history page: the waiting submissions, withdraw and edit.
 */
public interface TaskHistoryView {

    void showProgress();

    void hideProgress();

    void showError(ErrorModel error);

    void hideError();

    void showEmptyView();

    void showSubmissions(List<SubmissionModel> data);

    void addSubmissions(List<SubmissionModel> data, boolean hasMore);

    void showSubmissionInfo(SubmissionModel submission);

    void confirmWithdraw(int position, SubmissionModel submission);

    void onSubmissionWithdrawn(int position, SubmissionModel submission);

    void confirmEdit(int position, SubmissionModel submission);

    void showClaimWithActiveTaskInfo();

    void openTaskForm();

    void openDashboard();
}
