package com.fenmenex.bounty.mvp.view;

import com.google.android.gms.maps.model.LatLng;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.project.TaskModel;

/**
 * The task page (TaskFragment): the task's rows, its checklist and the way to it.
 */
public interface TaskListView {

    void showLoading();

    void hideLoading();

    void showError(ErrorModel model);

    void hideError();

    void updateTask(TaskModel task, String message);

    /**
     * Shows the checklist questions below the task.
     */
    void showMoreQuestions();

    /**
     * Opens the task's description page.
     */
    void onTaskSelected(TaskModel task);

    void openLocation(String geoCode, LatLng location);
}
