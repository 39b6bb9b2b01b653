/*
 * Feeds the nearby-tasks map. loadTasks asks for the nearest task matching the reward tier and
 * centres the view on it together with the user's last location. refreshTasks reads the viewport
 * held by LocationController and, depending on the zoom, loads either task groups or single tasks
 * inside it into the shared MarkerCache. Both loads first cancel the request in the call field,
 * and MainThreadCallback drops results of cancelled calls, so an older response cannot overwrite
 * newer markers. destroy cancels the request and unregisters the view from the event bus.
 */
package com.fenmenex.bounty.mvp.presenter;

import android.util.Pair;

import com.google.android.gms.maps.model.LatLng;
import com.quavatix.usagemonitor.android.touchpoints.d;
import com.fenmenex.bounty.controller.AnalyticsController;
import com.fenmenex.bounty.controller.LocationController;
import com.fenmenex.bounty.controller.MarkerCache;
import com.fenmenex.bounty.model.enums.EventType;
import com.fenmenex.bounty.model.enums.TaskType;
import com.fenmenex.bounty.model.project.TaskModel;
import com.fenmenex.bounty.model.rest.WaspError;
import com.fenmenex.bounty.model.rest.response.TaskGroupListResponse;
import com.fenmenex.bounty.model.rest.response.TaskListResponse;
import com.fenmenex.bounty.mvp.event.EventBusProvider;
import com.fenmenex.bounty.mvp.view.NearbyMapView;
import com.fenmenex.bounty.rest.BountyClient;
import com.fenmenex.bounty.util.common.FormatUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The nearby map: first centres it on the nearest task (keeping the user in view), then loads
 * what lies in the visible part, task groups (GET v1/task_groups) while zoomed out below
 * GROUP_ZOOM, the single tasks (GET v1/tasks) closer in. The reward tier of the filter bar
 * narrows both.
 */
public class NearbyMapPresenter {

    /**
     * Below this zoom the map shows task groups instead of single tasks.
     */
    public static final float GROUP_ZOOM = 13f;

    public final BountyClient bountyClient;
    public final LocationController locationController;
    public final MarkerCache markerCache;
    public final AnalyticsController analyticsController;
    public NearbyMapView view;
    /**
     * Reward tier from the filter bar; filterQuery turns it into the reward query parameters for
     * every load.
     */
    public int price;
    /**
     * The one pending request of either kind; it is cleared on completion, so cancel only touches
     * a live call.
     */
    public Call<?> call;

    public NearbyMapPresenter(BountyClient bountyClient, LocationController locationController, MarkerCache markerCache,
                              AnalyticsController analyticsController) {
        this.bountyClient = bountyClient;
        this.locationController = locationController;
        this.markerCache = markerCache;
        this.analyticsController = analyticsController;
    }

    /**
     * The view also hears the filter and map-opening events while it is attached.
     */
    public void attachView(NearbyMapView view) {
        this.view = view;
        // Checking first keeps a repeated attach from registering the same view twice.
        if (!EventBusProvider.getInstance().getEventBus().isRegistered(view)) EventBusProvider.getInstance().register(view);
    }

    public Map<String, String> filterQuery() {
        return FormatUtil.buildRewardQuery(FormatUtil.getRewardForTier(price));
    }

    /**
     * Looks up the nearest task and moves the map to it; without one the map stays on the user.
     */
    public void loadTasks(int price) {
        if (view == null) return;
        this.price = price;
        cancel();
        view.hideError();
        view.showProgress();
        Map<String, String> query = filterQuery();
        // Sorted by ascending distance, so the first item, if any, is the nearest matching task.
        query.put("q[s]", "distance asc");
        Call<TaskListResponse> nearest = bountyClient.getTaskService().getNearbyTaskList(TaskType.LOCATIONLY, query, 0, 1);
        call = nearest;
        nearest.enqueue(new MainThreadCallback<TaskListResponse>() {
            @Override
            public void onSuccess(Response response, TaskListResponse body) {
                call = null;
                if (view == null) return;
                view.hideProgress();
                LatLng current = locationController.getLastLocation();
                // An empty or missing list falls back to the last known location, so target and
                // current are then the same point.
                LatLng target = body != null && body.getTaskModelList() != null && !body.getTaskModelList().isEmpty()
                        ? body.getTaskModelList().get(0).getPosition() : current;
                view.focusOnLocation(target, current);
            }

            @Override
            public void onError(WaspError error) {
                call = null;
                if (view == null) return;
                view.hideProgress();
                view.showError(d.a(error));
            }
        });
    }

    /**
     * Reloads the markers of the visible part of the map (the viewport MapFragment keeps in the
     * LocationController); a refresh replaces the one still on its way.
     */
    public void refreshTasks() {
        // Nothing is loaded until both viewport corners are known; center may still be null and is
        // stored as it is.
        if (view == null || locationController.northeast == null || locationController.southwest == null) return;
        cancel();
        view.hideError();
        view.showRefreshLoading();
        // Copied into locals so the cache later records the bounds this request was made for, even
        // if the controller's viewport has changed since.
        LatLng northeast = locationController.northeast, southwest = locationController.southwest, center = locationController.center;
        String polygon = encodedPolygon(northeast, southwest);
        // Example: at zoom 12.5 groups are loaded; at 13 or more, single tasks.
        if (locationController.zoom < GROUP_ZOOM) {
            Call<TaskGroupListResponse> groups = bountyClient.getTaskService().getNearbyTaskGroups(filterQuery(), polygon);
            call = groups;
            groups.enqueue(new Callback<TaskGroupListResponse>() {
                @Override
                public void onSuccess(Response response, TaskGroupListResponse body) {
                    done();
                    // The cache list is cleared and refilled in place, so the view, which receives
                    // this same list, sees the new groups; a missing list leaves it empty.
                    markerCache.nearbyTaskGroups.clear();
                    if (body != null && body.getTaskGroupModelList() != null) markerCache.nearbyTaskGroups.addAll(body.getTaskGroupModelList());
                    if (view != null) view.onTasksLoaded(markerCache.nearbyTaskGroups);
                }
            });
        } else {
            Call<TaskListResponse> tasks = bountyClient.getTaskService().getNearbyTaskMarkers(TaskType.LOCATIONLY, filterQuery(), polygon);
            call = tasks;
            tasks.enqueue(new Callback<TaskListResponse>() {
                @Override
                public void onSuccess(Response response, TaskListResponse body) {
                    done();
                    markerCache.nearbyTasks.clear();
                    if (body != null && body.getTaskModelList() != null) markerCache.nearbyTasks.addAll(body.getTaskModelList());
                    markerCache.nearbyNortheast = northeast;
                    markerCache.nearbySouthwest = southwest;
                    markerCache.nearbyCenter = center;
                    // Tasks are not handed to the view directly; they stay in MarkerCache with
                    // their bounds, and the view only registers its map listener again.
                    if (view != null) view.registerMapListener();
                }
            });
        }
    }

    public void onPriceFilterChanged(int price) {
        this.price = price;
        // A filter change reloads only the visible area; the nearest-task focus of loadTasks is
        // not repeated.
        refreshTasks();
    }

    public void onTaskSelected(TaskModel task) {
        if (task == null) return;
        analyticsController.trackEvent(EventType.CLICKED_MAP_MARKER, new Pair<>("Task_Id", task.getId()));
        if (view != null) view.openTask(task);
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

    /**
     * The viewport as a WKT polygon, percent-encoded, as the map calls send it unescaped.
     */
    public static String encodedPolygon(LatLng northeast, LatLng southwest) {
        try {
            // URLEncoder turns spaces into '+', so they are replaced with %20; for example
            // "POLYGON ((" becomes "POLYGON%20%28%28".
            return URLEncoder.encode(FormatUtil.toPolygonWkt(northeast, southwest), "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Inner, not static, so done can reset the presenter's call and reach its view; the refresh
     * callbacks implement only onSuccess and share this error path.
     */
    public abstract class Callback<T> extends MainThreadCallback<T> {

        public void done() {
            // Runs first in every outcome, so the request slot is free and the refresh button is
            // back before any result is applied.
            call = null;
            if (view != null) view.showRefreshButton();
        }

        @Override
        public void onError(WaspError error) {
            done();
            if (view != null) view.showError(d.a(error));
        }
    }
}
