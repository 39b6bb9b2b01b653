package com.fenmenex.bounty.mvp.view.project;

import android.content.Context;

import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.project.ProjectModel;
import com.fenmenex.bounty.model.project.TaskModel;
import com.fenmenex.bounty.model.project.taskform.TaskGroupModel;

import java.util.List;

/**
 * The map of one project's tasks (ProjectMapActivity).
 */
public interface ProjectMapView {

    Context getContext();

    void showProject(ProjectModel project);

    void showLoading();

    void hideLoading();

    void showRefreshProgress();

    void hideRefreshProgress();

    /**
     * The task groups in MarkerCache are loaded (the map is zoomed out too far for single tasks).
     */
    void showTaskGroups(List<TaskGroupModel> taskModelList);

    /**
     * The project's tasks in MarkerCache are loaded; the map puts them on as markers.
     */
    void updateMapMarkers();

    void onMapZoomChanged(int newZoomLevel);

    void openTaskDetail(TaskModel task);

    void showError(ErrorModel errorModel);

    void hideError();
}
