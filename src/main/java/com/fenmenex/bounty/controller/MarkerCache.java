package com.fenmenex.bounty.controller;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.Cluster;
import com.fenmenex.bounty.model.project.TaskModel;
import com.fenmenex.bounty.model.project.taskform.TaskGroupModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * What MapFragment has drawn, for the nearby map and the project map: the tasks and task groups
 * shown, the markers by task id, the tasks by marker id, the clusters and the viewport.
 */
public class MarkerCache {

    public final List<TaskModel> nearbyTasks = new ArrayList<>();
    public final List<TaskGroupModel> nearbyTaskGroups = new ArrayList<>();
    public final Map<Integer, Marker> nearbyTaskMarkers = new HashMap<>();
    public final Map<String, TaskModel> nearbyMarkerTasks = new HashMap<>();
    public final Set<Cluster<TaskModel>> nearbyClusters = new HashSet<>();
    public LatLng nearbyNortheast;
    public LatLng nearbySouthwest;
    public LatLng nearbyCenter;

    public final List<TaskModel> projectTasks = new ArrayList<>();
    public final List<TaskGroupModel> projectTaskGroups = new ArrayList<>();
    public final Map<Integer, Marker> projectTaskMarkers = new HashMap<>();
    public final Map<String, TaskModel> projectMarkerTasks = new HashMap<>();
    public final Set<Cluster<TaskModel>> projectClusters = new HashSet<>();
    public LatLng projectNortheast;
    public LatLng projectSouthwest;
    public LatLng projectCenter;

    @Inject
    public MarkerCache() {
    }
}
