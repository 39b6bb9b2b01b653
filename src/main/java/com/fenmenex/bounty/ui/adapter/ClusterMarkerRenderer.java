/*
 * Renders a cluster manager's tasks on a Google map. Before each single task's marker is added,
 * one shared reward view is restyled, given the task's cash reward and drawn to a bitmap that
 * becomes the marker icon. After markers and clusters appear on the map, the task-to-marker and
 * marker-to-task links and each cluster are stored in MarkerCache. The type decides whether the
 * project or the nearby collections of that cache are filled, so the two kinds of map keep
 * separate entries.
 */
package com.fenmenex.bounty.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.quavatix.usagemonitor.android.touchpoints.TouchpointHelper;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.controller.AppContextController;
import com.fenmenex.bounty.controller.MarkerCache;
import com.fenmenex.bounty.model.project.SubmissionModel;
import com.fenmenex.bounty.model.project.TaskModel;
import com.fenmenex.bounty.ui.fragment.MapFragment;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

import java.util.Map;
import java.util.Set;

/**
 * Draws each task of a nearby or project map as a marker showing its reward (the task in work in
 * its own colour) and records what it draws in the MarkerCache: the marker of each task, the task
 * of each marker, the clusters.
 */
public class ClusterMarkerRenderer extends DefaultClusterRenderer<TaskModel> {

    public final Context context;
    public final MapFragment.Type type;
    public final MarkerCache markerCache;
    public final AppContextController appContextController;
    /**
     * One view, inflated once and reused for every task marker; each render resets its background
     * and price text before taking the bitmap, so nothing carries over from the previous task.
     */
    public final View markerView;

    public ClusterMarkerRenderer(Context context, MapFragment.Type type, GoogleMap map, MarkerCache markerCache,
                                 AppContextController appContextController, ClusterManager<TaskModel> clusterManager) {
        super(context, map, clusterManager);
        this.context = context;
        this.type = type;
        this.markerCache = markerCache;
        this.appContextController = appContextController;
        // Inflated without a parent because it is never attached to a window, only drawn to a
        // bitmap.
        this.markerView = LayoutInflater.from(context).inflate(R.layout.marker_reward_green, null);
    }

    @Override
    protected void onBeforeClusterItemRendered(TaskModel task, MarkerOptions markerOptions) {
        SubmissionModel active = appContextController.activeSubmission;
        // A task counts as in work only when there is an active submission with a task and both
        // ids match by equals; any null along the way gives the normal background.
        boolean inWork = active != null && active.getTask() != null && task.getId() != null && task.getId().equals(active.getTask().getId());
        markerView.setBackgroundResource(inWork ? R.drawable.bg_marker_reward_active : R.drawable.bg_marker_reward);
        TouchpointHelper.setCashText((BountyTextView) markerView.findViewById(R.id.marker_price), task.getReward().getCash());
        // The context is cast to Activity here, so this renderer must be built with an Activity
        // context.
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(TouchpointHelper.createBitmapFromView((Activity) context, markerView)));
    }

    @Override
    protected void onClusterItemRendered(TaskModel task, Marker marker) {
        super.onClusterItemRendered(task, marker);
        // Keyed by task id to find a task's marker, and by marker id to find the task behind a
        // tapped marker.
        taskMarkers().put(task.getId(), marker);
        markerTasks().put(marker.getId(), task);
    }

    @Override
    protected void onClusterRendered(Cluster<TaskModel> cluster, Marker marker) {
        super.onClusterRendered(cluster, marker);
        clusters().add(cluster);
    }

    public Map<Integer, Marker> taskMarkers() {
        // PROJECT maps use the project collections; every other type falls back to the nearby
        // ones, as do the two methods below.
        return type == MapFragment.Type.PROJECT ? markerCache.projectTaskMarkers : markerCache.nearbyTaskMarkers;
    }

    public Map<String, TaskModel> markerTasks() {
        return type == MapFragment.Type.PROJECT ? markerCache.projectMarkerTasks : markerCache.nearbyMarkerTasks;
    }

    public Set<Cluster<TaskModel>> clusters() {
        return type == MapFragment.Type.PROJECT ? markerCache.projectClusters : markerCache.nearbyClusters;
    }
}
