package com.fenmenex.bounty.mvp.view;

import com.google.android.gms.maps.model.LatLng;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.project.TaskModel;
import com.fenmenex.bounty.model.project.taskform.TaskGroupModel;

import java.util.List;

/**
 * The map of tasks near the user (NearbyMapFragment).
 */
public interface NearbyMapView {

    /**
     * The nearby tasks in MarkerCache are loaded; the map puts them on as markers.
     */
    void registerMapListener();

    /**
     * Moves the camera to target so that the user's place stays in view.
     */
    void focusOnLocation(LatLng target, LatLng currentLatLng);

    void showRefreshLoading();

    void showRefreshButton();

    void showProgress();

    void hideProgress();

    void openTask(TaskModel taskModel);

    void showError(ErrorModel errorModel);

    void hideError();

    void onPositionChanged(int newPosition);

    /**
     * The task groups in MarkerCache are loaded (the map is zoomed out too far for single tasks).
     */
    void onTasksLoaded(List<TaskGroupModel> taskGroupList);
}
