package com.fenmenex.bounty.mvp.view;

import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.project.SubmissionModel;
import com.fenmenex.bounty.model.project.TaskModel;

/**
 * A screen that shows a task and claims it (TaskFragment, TaskDetailFragment).
 */
public interface TaskDetailView {

    void showLoading();

    void hideLoading();

    void showError(ErrorModel model);

    void hideError();

    /**
     * Asks the user to confirm the claim; duration is the time to complete the task in minutes,
     * remainingClaimCount the claims left to the user (null when unlimited).
     */
    void showClaimConfirmation(Integer duration, Integer remainingClaimCount);

    void onTaskClaimed(SubmissionModel submission);

    /**
     * The user already works on a task, so no other can be claimed.
     */
    void showActiveTaskInformation();

    void showClaimError();

    void updateTask(TaskModel task, String description);
}
