/*
 * Fetches markers for the part of the map the location controller reports as visible: the
 * project's task groups or its tasks, depending on zoom. It stores them in the shared marker cache
 * before telling the view. At most one request is tracked in call; refresh and destroy cancel it,
 * and the inner Callback clears it and hides the refresh progress on either outcome. The view is
 * registered on the event bus when attached and unregistered on destroy.
 */
package com.fenmenex.bounty.mvp.presenter.project;

import com.quavatix.usagemonitor.android.touchpoints.d;
import com.fenmenex.bounty.controller.LocationController;
import com.fenmenex.bounty.controller.MarkerCache;
import com.fenmenex.bounty.model.project.ProjectModel;
import com.fenmenex.bounty.model.project.TaskModel;
import com.fenmenex.bounty.model.rest.WaspError;
import com.fenmenex.bounty.model.rest.response.TaskGroupListResponse;
import com.fenmenex.bounty.model.rest.response.TaskListResponse;
import com.fenmenex.bounty.mvp.event.EventBusProvider;
import com.fenmenex.bounty.mvp.presenter.MainThreadCallback;
import com.fenmenex.bounty.mvp.presenter.NearbyMapPresenter;
import com.fenmenex.bounty.mvp.view.project.ProjectMapView;
import com.fenmenex.bounty.rest.BountyClient;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The map of one project: loads what lies in the visible part, the project's task groups
 * (GET v1/projects/{id}/task_groups) while zoomed out, its tasks (GET v1/tasks) closer in. The
 * screen hears of submissions made or ended through the event bus while it is attached.
 */
public class ProjectMapPresenter {

    public final BountyClient bountyClient;
    public final LocationController locationController;
    public final MarkerCache markerCache;
    /**
     * Null until attachView and again after destroy; every callback checks it before touching the
     * view.
     */
    public ProjectMapView view;
    public ProjectModel project;
    /**
     * The one request in flight, or null when none is pending.
     */
    public Call<?> call;

    public ProjectMapPresenter(BountyClient bountyClient, LocationController locationController, MarkerCache markerCache) {
        this.bountyClient = bountyClient;
        this.locationController = locationController;
        this.markerCache = markerCache;
    }

    public void attachView(ProjectMapView view) {
        this.view = view;
        // Checked first, so attaching the same view twice registers it only once.
        if (!EventBusProvider.getInstance().getEventBus().isRegistered(view)) EventBusProvider.getInstance().register(view);
    }

    public void setProject(ProjectModel project) {
        this.project = project;
        if (view != null && project != null) view.showProject(project);
    }

    public void refresh() {
        // Without a view, a project or both corners of the visible area there is nothing to load,
        // and the method returns without showing progress.
        if (view == null || project == null || locationController.northeast == null || locationController.southwest == null) return;
        // A pending request for an earlier area is cancelled before the new one replaces it in
        // call.
        cancel();
        view.hideError();
        view.showRefreshProgress();
        String polygon = NearbyMapPresenter.encodedPolygon(locationController.northeast, locationController.southwest);
        // Below the group zoom level, groups are shown: a zoom of one under GROUP_ZOOM takes this
        // branch, while GROUP_ZOOM itself takes the task branch.
        if (locationController.zoom < NearbyMapPresenter.GROUP_ZOOM) {
            Call<TaskGroupListResponse> groups = bountyClient.getProjectService().getProjectMapTaskGroups(project.getId(), project.getType(), polygon);
            call = groups;
            groups.enqueue(new Callback<TaskGroupListResponse>() {
                @Override
                public void onSuccess(Response response, TaskGroupListResponse body) {
                    done();
                    // The cache list is cleared and then refilled, so an empty or missing body
                    // leaves no groups shown.
                    markerCache.projectTaskGroups.clear();
                    if (body != null && body.getTaskGroupModelList() != null) markerCache.projectTaskGroups.addAll(body.getTaskGroupModelList());
                    if (view != null) view.showTaskGroups(markerCache.projectTaskGroups);
                }
            });
        } else {
            Call<TaskListResponse> tasks = bountyClient.getProjectService().getProjectMapTasks(project.getId(), project.getType(), polygon);
            call = tasks;
            tasks.enqueue(new Callback<TaskListResponse>() {
                @Override
                public void onSuccess(Response response, TaskListResponse body) {
                    done();
                    markerCache.projectTasks.clear();
                    if (body != null && body.getTaskModelList() != null) markerCache.projectTasks.addAll(body.getTaskModelList());
                    // Only the task branch records the area and center the tasks belong to; the
                    // group branch leaves these cache fields as they were. They are read from the
                    // location controller when the response arrives, not when the request was
                    // made.
                    markerCache.projectNortheast = locationController.northeast;
                    markerCache.projectSouthwest = locationController.southwest;
                    markerCache.projectCenter = locationController.center;
                    if (view != null) view.updateMapMarkers();
                }
            });
        }
    }

    public void selectTask(TaskModel task) {
        if (view != null && task != null) view.openTaskDetail(task);
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
        cancel();
        if (view != null) EventBusProvider.getInstance().unregister(view);
        view = null;
    }

    public void cancel() {
        if (call != null) call.cancel();
        call = null;
    }

    public abstract class Callback<T> extends MainThreadCallback<T> {

        /**
         * Shared end of both outcomes: forgets the request and stops the refresh indicator.
         */
        public void done() {
            call = null;
            if (view != null) view.hideRefreshProgress();
        }

        @Override
        public void onError(WaspError error) {
            done();
            if (view != null) view.showError(d.a(error));
        }
    }
}
