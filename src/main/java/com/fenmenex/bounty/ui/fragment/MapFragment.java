/*
 * Shows tasks on a Google map in one of four modes (NEARBY, PROJECT, TASK, SUBMISSION), which come
 * from the fragment arguments. onCreate adds or recovers a child SupportMapFragment and requests
 * the map. onMapReady then configures the map, places the camera from the stored or last-known
 * location and calls applyMapType, which builds the ClusterManager and its renderer for NEARBY and
 * PROJECT. Marker data lives in the shared markerCache, in separate nearby and project collections
 * chosen by mapType. renderMarkers draws one count icon per task group directly on the map, while
 * refreshVisibleMarkers switches back to clustered per-task markers for the current viewport;
 * markersDirty records which of the two was drawn last.
 */
package com.fenmenex.bounty.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.android.gms.tasks.Task;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.collections.MarkerManager;
import com.google.maps.android.ui.IconGenerator;
import com.google.maps.android.ui.SquareTextView;
import com.quavatix.usagemonitor.android.touchpoints.TouchpointHelper;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.controller.AppContextController;
import com.fenmenex.bounty.controller.LocationController;
import com.fenmenex.bounty.controller.MarkerCache;
import com.fenmenex.bounty.model.CashModel;
import com.fenmenex.bounty.model.LocationModel;
import com.fenmenex.bounty.model.project.TaskModel;
import com.fenmenex.bounty.model.project.taskform.TaskGroupModel;
import com.fenmenex.bounty.mvp.injection.component.InjectionComponent;
import com.fenmenex.bounty.ui.adapter.ClusterMarkerRenderer;
import com.fenmenex.bounty.ui.adapter.InfoWindowAdapter;
import com.fenmenex.bounty.ui.fragment.dialog.ClusterTaskListDialogFragment;
import com.fenmenex.bounty.ui.listener.MapEventListener;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own map-ready callback, cluster-click handler and camera-move listener; onCreate and
 * createClusterManager register it in those roles.
 */
public class MapFragment extends BaseFragment implements OnMapReadyCallback, ClusterManager.OnClusterClickListener<TaskModel>, GoogleMap.OnCameraMoveListener {
    /**
     * Defaults are the location layer on, the first location fix still to be applied, and NEARBY
     * mode until onCreate reads the arguments.
     */
    public MapFragment() {
        locationEnabled = true;
        initialLocationPending = true;
        mapType = Type.NEARBY;
        markersDirty = false;
        markerIconCache = new SparseArray<BitmapDescriptor>();
    }

    /**
     * NEARBY and PROJECT get clustering, markerCache collections and viewport reporting; TASK
     * disables gestures and the location layer; SUBMISSION ends with the location layer off.
     */
    public enum Type {
        NEARBY,
        PROJECT,
        TASK,
        SUBMISSION
    }

    public GoogleMap map;
    /**
     * Inner oval of the cluster icon background built in onViewCreated; renderMarkers recolours it
     * just before generating each new icon, so its colour is whatever the last generated bucket
     * needed.
     */
    public ShapeDrawable dotDrawable;
    /**
     * Reward layout that showPriceMarker renders into a bitmap; it is reused, so its price text is
     * overwritten on each call.
     */
    public View markerView;
    public MapReadyListener mapReadyListener;
    public AppContextController appContextController;
    /**
     * Final value that applyMapType applies to the my-location layer and its button.
     */
    public boolean locationEnabled;
    /**
     * True until the first non-null last-known location arrives in onMapReady; only that first fix
     * moves the camera.
     */
    public boolean initialLocationPending;
    public Type mapType;
    /**
     * Set by renderMarkers when group icons are drawn directly on the map; refreshVisibleMarkers
     * uses it to wipe them once and then clears it.
     */
    public boolean markersDirty;
    public FusedLocationProviderClient locationClient;
    public TaskSelectListener taskSelectListener;
    /**
     * Created on demand by applyMapType for NEARBY and PROJECT only, so it stays null in TASK and
     * SUBMISSION mode.
     */
    public ClusterManager<TaskModel> clusterManager;
    public ViewportListener viewportListener;
    /**
     * The cluster manager's marker collection; the info-window adapter and info-window click
     * listener are attached to it rather than to the map.
     */
    public MarkerManager.Collection markerCollection;
    public IconGenerator iconGenerator;
    public float density;
    /**
     * Removed on any map tap; this class only removes it and never assigns it.
     */
    public Circle tapCircle;
    /**
     * Cluster icons keyed by the bucketFor value, so groups whose counts fall in the same bucket
     * share one bitmap; e.g. counts 25 and 49 both use the icon for bucket 20.
     */
    public final SparseArray<BitmapDescriptor> markerIconCache;

    public LocationController locationController;
    public MarkerCache markerCache;
    /**
     * The type is stored as its enum name under the key that onCreate reads back with
     * Type.valueOf.
     */
    public static MapFragment newInstance(Type type) {
        MapFragment mapFrag = new MapFragment();
        Bundle bundle = new Bundle();
        bundle.putString("map.fragment.type", type.toString());
        mapFrag.setArguments(bundle);
        return mapFrag;
    }

    /**
     * Drops the cached viewport corners, centre, task list and task groups for the current mode,
     * then clearMarkers removes the drawn state; for TASK, SUBMISSION or a null mode only the
     * clearMarkers part does anything.
     */
    public void resetCache() {
        if (mapType != null) {
            if (mapType.equals(MapFragment.Type.NEARBY)) {
                markerCache.nearbyNortheast = null;
                markerCache.nearbySouthwest = null;
                markerCache.nearbyCenter = null;
                markerCache.nearbyTasks.clear();
                markerCache.nearbyTaskGroups.clear();
            } else if (mapType.equals(MapFragment.Type.PROJECT)) {
                markerCache.projectNortheast = null;
                markerCache.projectSouthwest = null;
                markerCache.projectCenter = null;
                markerCache.projectTasks.clear();
                markerCache.projectTaskGroups.clear();
            }
        }
        clearMarkers();
    }

    /**
     * Empties the mode's cluster list and both lookup maps (marker id to task, task id to marker),
     * so refreshVisibleMarkers treats every task as not yet drawn. The map itself is wiped only
     * when a cluster manager exists, and cluster() after clearItems makes the manager re-render
     * with no items.
     */
    public void clearMarkers() {
        if (mapType != null) {
            if (mapType.equals(Type.NEARBY)) {
                markerCache.nearbyClusters.clear();
                markerCache.nearbyMarkerTasks.clear();
                markerCache.nearbyTaskMarkers.clear();
            } else if (mapType.equals(MapFragment.Type.PROJECT)) {
                markerCache.projectClusters.clear();
                markerCache.projectMarkerTasks.clear();
                markerCache.projectTaskMarkers.clear();
            }
        }

        if (map != null) {
            if (clusterManager != null) {
                map.clear();
                clusterManager.clearItems();
                clusterManager.cluster();
            }
        }
    }

    /**
     * Requires map to be set, because every branch and the last two lines use it. NEARBY and
     * PROJECT end with locationEnabled true. TASK freezes all gestures. SUBMISSION turns the layer
     * on, and then the last two lines turn the layer and the button off again. With a null
     * mapType, the current locationEnabled is applied unchanged.
     */
    public final void applyMapType() {
        if (mapType != null) {
            if (mapType.equals(MapFragment.Type.NEARBY)) {
                if (clusterManager == null) {
                    createClusterManager();
                }
                map.getUiSettings().setMyLocationButtonEnabled(true);
                enableMyLocation(true);

                locationEnabled = true;
                // Info windows and their clicks look up the task by marker id in
                // nearbyMarkerTasks, the same markerCache map the renderer is given.
                markerCollection.setInfoWindowAdapter(new InfoWindowAdapter(getActivity(), this, markerCache.nearbyMarkerTasks));
                markerCollection.setOnInfoWindowClickListener(marker -> {
                    TaskModel task = markerCache.nearbyMarkerTasks.get(marker.getId());
                    if(taskSelectListener != null) taskSelectListener.onTaskSelected(task);
                });
            } else if (mapType.equals(MapFragment.Type.PROJECT)) {
                // Set false here but back to true below, so PROJECT ends in the same location
                // state as NEARBY.
                locationEnabled = false;
                if (clusterManager == null) {
                    createClusterManager();
                }
                map.getUiSettings().setMyLocationButtonEnabled(true);
                enableMyLocation(true);
                locationEnabled = true;
                // Same wiring as NEARBY, but tasks are looked up in projectMarkerTasks.
                markerCollection.setInfoWindowAdapter(new InfoWindowAdapter(getActivity(), this, markerCache.projectMarkerTasks));
                markerCollection.setOnInfoWindowClickListener(marker -> {
                    TaskModel task = markerCache.projectMarkerTasks.get(marker.getId());
                    if(taskSelectListener != null) taskSelectListener.onTaskSelected(task);
                });
            } else if (mapType.equals(MapFragment.Type.TASK)) {
                // The TASK map is static: no gestures and, through the final lines, no location
                // layer or button.
                locationEnabled = false;
                map.getUiSettings().setAllGesturesEnabled(false);
            } else if (mapType.equals(MapFragment.Type.SUBMISSION)) {
                map.getUiSettings().setMyLocationButtonEnabled(true);
                enableMyLocation(true);
                locationEnabled = false;
            }
        }

        // Runs for every mode, so this pair sets the final state of the location layer and button.
        enableMyLocation(locationEnabled);
        map.getUiSettings().setMyLocationButtonEnabled(locationEnabled);
    }

    /**
     * Sends marker clicks and info-window clicks through the cluster manager and cluster clicks to
     * onClusterClick. renderMarkers later replaces the marker-click listener and
     * refreshVisibleMarkers restores it. The renderer gets mapType and the shared markerCache when
     * it is created.
     */
    public final void createClusterManager() {
        clusterManager = new ClusterManager<>(getActivity(), map);
        markerCollection = clusterManager.getMarkerCollection();

        // A GoogleMap keeps a single camera-move listener, so onCameraMove only starts receiving
        // moves from this point.
        map.setOnCameraMoveListener(this);
        map.setOnMarkerClickListener(clusterManager);

        markerCollection.setOnInfoWindowClickListener(clusterManager);

        clusterManager.setOnClusterClickListener(this);

        DefaultClusterRenderer<TaskModel> renderer = new ClusterMarkerRenderer(getActivity(), mapType, map, markerCache, appContextController, clusterManager);

        clusterManager.setRenderer(renderer);
    }

    @Override
    public void onCameraMove() {
        // Only the clustering modes report viewport changes; e.g. a TASK map never updates
        // locationController here.
        if (mapType != null && (mapType.equals(MapFragment.Type.NEARBY) || mapType.equals(MapFragment.Type.PROJECT))) {
            VisibleRegion visibleRegion = map.getProjection().getVisibleRegion();
            LatLngBounds latLngBounds = visibleRegion.latLngBounds;
            if (viewportListener != null) {
                // locationController is updated only while a viewportListener is set. Without one, the
                // stored viewport keeps its last value.
                locationController.northeast = latLngBounds.northeast;
                locationController.southwest = latLngBounds.southwest;
                locationController.center = latLngBounds.getCenter();
                locationController.zoom = map.getCameraPosition().zoom;
                viewportListener.onViewportChanged(locationController.northeast, locationController.southwest, locationController.center, locationController.zoom);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_map;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments from newInstance set the mode; without arguments, the constructor's NEARBY
        // stays.
        if (getArguments() != null) {
            mapType = Type.valueOf(getArguments().getString("map.fragment.type"));
        }

        SupportMapFragment supportMapFragment;
        // On first creation a new child map fragment is added under its class-name tag. After
        // recreation the child fragment manager has already restored it, so it is looked up by the
        // same tag instead of adding a second one.
        if (savedInstanceState == null) {
            supportMapFragment = SupportMapFragment.newInstance();

            getChildFragmentManager().beginTransaction()
                    .add(R.id.map_compact, supportMapFragment, SupportMapFragment.class.getSimpleName())
                    .disallowAddToBackStack()
                    .commitAllowingStateLoss();
        } else {
            supportMapFragment = (SupportMapFragment) getChildFragmentManager()
                    .findFragmentByTag(SupportMapFragment.class.getSimpleName());
        }

        // onMapReady is called asynchronously once the map is available.
        supportMapFragment.getMapAsync(this);
        locationClient = LocationServices.getFusedLocationProviderClient(getHostActivity());

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;

        // A tap anywhere on the map removes the tap circle, if one is set.
        googleMap.setOnMapClickListener(latLng -> {
            if (tapCircle != null) tapCircle.remove();
        });

        googleMap.getUiSettings().setZoomControlsEnabled(false);
        googleMap.getUiSettings().setCompassEnabled(false);
        googleMap.getUiSettings().setRotateGesturesEnabled(false);
        // The camera cannot zoom out past level 9; e.g. a request for zoom 5 settles at 9.
        googleMap.setMinZoomPreference(9.0f);

        enableMyLocation(true);


        if (mapType != null && (mapType.equals(Type.NEARBY) || mapType.equals(Type.PROJECT))) {
            LatLng point = locationController.getLatLng();

            // Both coordinates must be non-zero. A stored point of (0.0, 0.0), or any point with
            // one zero coordinate, falls through to the last-known-location lookup.
            if (point.latitude != 0.0 && point.longitude != 0.0) {
                googleMap.moveCamera(CameraUpdateFactory.newLatLng(point));
                applyMapType();
            } else {
                applyMapType();
                // Without either location permission, this returns after applyMapType has run and
                // after mapReadyListener is notified.
                if (ContextCompat.checkSelfPermission(getHostActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(getHostActivity(),
                                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    if (mapReadyListener != null)
                        mapReadyListener.onMapReady(this.map);
                    return;
                }

                // The listener is tied to the host activity. A successful task may still carry a
                // null location, which leaves initialLocationPending true and the camera unmoved.
                final Task<Location> location = locationClient.getLastLocation();
                location.addOnCompleteListener(getHostActivity(), task -> {
                    if (task.isSuccessful()) {
                        Location lastLocation = task.getResult();
                        if (lastLocation != null) {
                            if (initialLocationPending) {
                                double myLatitude = lastLocation.getLatitude();
                                double myLongitude = lastLocation.getLongitude();
                                LatLng latLng = new LatLng(myLatitude, myLongitude);

                                locationController.location = new LocationModel(lastLocation.getLatitude(), lastLocation.getLongitude(), false);

                                // Zoom 16 is also the level at which onClusterClick stops zooming
                                // and lists tasks instead.
                                animateToLocation(latLng, 16.0f);
                                applyMapType();
                            }

                            // Cleared after the first non-null fix, so later results never move
                            // the camera again.
                            initialLocationPending = false;
                        }
                    }
                });
            }
        } else {
            applyMapType();
        }

        // Listeners are notified right after setup, without waiting for the last-known-location
        // task. This runs once per onMapReady, because the no-permission branch above notifies and
        // returns.
        if (mapReadyListener != null)
            mapReadyListener.onMapReady(this.map);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Assumes mapType is non-null; it uses the same key as the newInstance arguments.
        bundle.putString("map.fragment.type", mapType.toString());
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must come before resetCache at the end of this method, which uses markerCache.
        getComponent(InjectionComponent.class).inject(this);

        // Each fragment inflates its own marker view for showPriceMarker.
        markerView = LayoutInflater.from(getContext()).inflate(R.layout.marker_reward_green, null);

        // The generator and density are prepared here for the cluster icons that renderMarkers
        // generates.
        iconGenerator = new IconGenerator(getContext());
        density = getContext().getResources().getDisplayMetrics().density;
        IconGenerator iconFactory = iconGenerator;
        Context context = getContext();
        TextView textView = new SquareTextView(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(layoutParams);
        textView.setId(R.id.amu_text);
        // Padding scales with screen density; e.g. density 2.0 gives 24 px on each side.
        int twelveDpi = (int) (12 * density);
        textView.setPadding(twelveDpi, twelveDpi, twelveDpi, twelveDpi);
        iconFactory.setContentView(textView);
        iconFactory.setTextAppearance(R.style.amu_ClusterIcon_TextAppearance);
        dotDrawable = new ShapeDrawable(new OvalShape());
        ShapeDrawable colorDrawable = new ShapeDrawable(new OvalShape());
        // Half-transparent white outer oval. dotDrawable sits inset inside it by 3 dp, leaving a
        // white ring, e.g. 9 px wide at density 3.
        colorDrawable.getPaint().setColor(0x80ffffff);
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{colorDrawable, dotDrawable});
        int strokeWidth = (int) (density * 3);
        layerDrawable.setLayerInset(1, strokeWidth, strokeWidth, strokeWidth, strokeWidth);

        iconFactory.setBackground(layerDrawable);

        // Each new view starts with empty cache collections for this mode, so markers from an
        // earlier view are not reused.
        resetCache();
    }

    @Override
    public boolean onClusterClick(Cluster<TaskModel> cluster) {
        // Collect all items of the cluster into bounds for zooming in.
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (ClusterItem item : cluster.getItems()) {

            builder.include(item.getPosition());

        }
        //get the LatLngBounds
        final LatLngBounds bounds = builder.build();

        // Zoomed in far enough: list the cluster's tasks instead of zooming further
        if(map.getCameraPosition().zoom >= 16) {
            ArrayList<TaskModel> taskList = new ArrayList<>();
            // The dialog gets the cluster's tasks in a new list.
            if (cluster.getSize() > 0)
                taskList.addAll(cluster.getItems());
            FragmentManager fm = getActivity().getSupportFragmentManager();
            ClusterTaskListDialogFragment dialogFragment = new ClusterTaskListDialogFragment();
            dialogFragment.tasks = taskList;
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(dialogFragment,"ClusterTaskListDialogFragment");
            ft.commitAllowingStateLoss();
            // Set after the transaction is committed, which only schedules the dialog; a choice
            // made in the dialog is passed to taskSelectListener.
            dialogFragment.listener = task -> {
                if(taskSelectListener != null) taskSelectListener.onTaskSelected(task);
            };
        } else {
            // Fits all items of the cluster with 50 px padding.
            final CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, 50);
            map.animateCamera(cu);
        }

        // Returning true marks the click as handled, so nothing further is done with it.
        return true;
    }

    /**
     * Replaces everything on the map with a single reward marker, then fits the camera so both the
     * marker and locationController's point are visible.
     */
    public void showPriceMarker(final CashModel cash, LatLng position) {
        BountyTextView priceTextView = ((BountyTextView) markerView.findViewById(R.id.marker_price));
        TouchpointHelper.setCashText(priceTextView, cash);

        // This also removes any cluster or group markers drawn earlier.
        map.clear();
        GoogleMap gMap = map;
        View view = markerView;
        MarkerOptions marker = new MarkerOptions();
        // The view is rendered only after the price text is set, so the icon shows this cash
        // value.
        marker.icon(BitmapDescriptorFactory.fromBitmap(TouchpointHelper.createBitmapFromView(getActivity(), view)));
        marker.position(position);

        gMap.addMarker(marker);


        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(position);
        builder.include(locationController.getLatLng());

        // 100 dp padding keeps both points away from the map edges.
        int dp = TouchpointHelper.dpToPx(getContext(), 100f);

        final CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), dp);
        // newLatLngBounds without a size throws IllegalStateException if the map has not been laid
        // out yet; in that case the error is logged and the camera stays where it is.
        try {
            map.moveCamera(cameraUpdate);
        } catch (IllegalStateException e) {
            Log.e(MapFragment.class.getSimpleName(), e.getLocalizedMessage());
        }

    }

    /**
     * Ascending lower bounds of the count buckets used by bucketFor and countLabel.
     */
    public static final int[] clusterThresholds = {10, 20, 50, 100, 200, 500, 1000};

    public int clusterColor(int count) {
        // Hue falls quadratically from 220 towards 0 as the count approaches 300.
        float x = 300.0f - Math.min(count, 300.0f);

        // Examples: 0 gives hue 220; 100 gives x = 200 and hue about 97.8; 300 or more gives hue
        // 0. Saturation 1 and value 0.6 are fixed.
        return Color.HSVToColor(new float[]{
                x * x / 90000.0f * 220.0f,
                1.0f,
                0.6f
        });
    }

    /**
     * Counts up to 10 keep their exact value; larger counts round down to the highest threshold
     * not above them. Traces: 7 → 7, 15 → 10, 20 → 20, 999 → 500, 1500 → 1000.
     */
    public int bucketFor(int count) {
        if (count <= clusterThresholds[0]) return count;
        for (int i = 0; i < clusterThresholds.length - 1; i++) {
            if (count < clusterThresholds[i + 1]) return clusterThresholds[i];
        }
        return clusterThresholds[clusterThresholds.length - 1];
    }

    /**
     * renderMarkers passes a bucket value here: 7 gives "7", 10 gives "10+", 200 gives "200+", so
     * each label shows the bucket's lower bound.
     */
    public String countLabel(int count) {
        if (count < clusterThresholds[0]) return String.valueOf(count);
        return count + "+";
    }

    /**
     * Draws one count icon per task group straight onto the map, bypassing the cluster manager,
     * and sets markersDirty so the next refreshVisibleMarkers wipes them. clearMarkers runs on the
     * calling thread; the drawing is posted to the UI thread and is skipped when the fragment has
     * no activity.
     */
    public void renderMarkers() {
        markersDirty = true;
        clearMarkers();

        if (mapType != null) {
            if (mapType.equals(MapFragment.Type.NEARBY)) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        for (TaskGroupModel group : markerCache.nearbyTaskGroups) {
                            // Groups whose counts fall in the same bucket reuse one cached icon.
                            int bucket = bucketFor(group.getTaskCount());
                            BitmapDescriptor bd = markerIconCache.get(bucket);
                            MarkerOptions markerOptions = new MarkerOptions();
                            if (bd == null) {
                                // The dot colour has to be set before makeIcon, because
                                // dotDrawable is a layer of the icon generator's background.
                                dotDrawable.getPaint().setColor(clusterColor(bucket));
                                String taskCount = countLabel(bucket) ;
                                bd = BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon(taskCount));
                                markerIconCache.put(bucket, bd);
                            }
                            markerOptions.icon(bd);
                            markerOptions.position(group.getCenter().getLatLng());
                            map.addMarker(markerOptions);
                        }

                        // Tapping a group marker zooms to level 16 around it instead of going
                        // through the cluster manager.
                        map.setOnMarkerClickListener(marker -> {
                            animateToLocation(marker.getPosition(), 16f);
                            return true;
                        });
                    });
                }
            } else if (mapType.equals(MapFragment.Type.PROJECT)) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        // Same drawing as the nearby branch, using projectTaskGroups.
                        for (TaskGroupModel group : markerCache.projectTaskGroups) {
                            int bucket = bucketFor(group.getTaskCount());
                            BitmapDescriptor bd = markerIconCache.get(bucket);
                            MarkerOptions markerOptions = new MarkerOptions();

                            if (bd == null) {
                                dotDrawable.getPaint().setColor(clusterColor(bucket));
                                String taskCount = countLabel(bucket) ;
                                bd = BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon(taskCount));
                                markerIconCache.put(bucket, bd);
                            }

                            markerOptions.icon(bd);


                            markerOptions.position(group.getCenter().getLatLng());
                            map.addMarker(markerOptions);
                        }

                        map.setOnMarkerClickListener(marker -> {
                            animateToLocation(marker.getPosition(), 16f);
                            return true;
                        });
                    });
                }
            }
        }
    }

    /**
     * For the current mode, adds to the cluster manager each task that lies in the visible region,
     * has no entry in the task-to-marker map and is not in a cached cluster, then reclusters.
     * After renderMarkers, the first step wipes the group markers and hands marker clicks back to
     * the cluster manager. Only NEARBY reports a count to mListener.
     */
    public void refreshVisibleMarkers(MapEventListener mListener) {
        if (markersDirty) {
            if (map != null) {
                if(clusterManager != null) {
                    map.setOnMarkerClickListener(clusterManager);
                    clusterManager.clearItems();
                    clusterManager.cluster();
                    map.clear();
                }
            }
        }
        markersDirty = false;

        if (mapType != null) {
            if (mapType.equals(Type.NEARBY)) {
                // The bounds are read now, before the work is posted, so the loop filters against
                // the viewport as it was at call time.
                LatLngBounds latLngBounds = map.getProjection().getVisibleRegion().latLngBounds;
                final List<TaskModel> latestNearbyTaskList = markerCache.nearbyTasks;
                String msg = "Search markers in bound" + latLngBounds.southwest + "," + latLngBounds.northeast;

                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {

                        // j counts visible tasks, both already drawn and newly added; an empty
                        // task list reports 0.
                        int j = 0;
                        if (latestNearbyTaskList.isEmpty()) {

                        } else {
                            // Walks the list from its end, handling each task once per call.
                            for (int i = latestNearbyTaskList.size() - 1; i >= 0; i--) {
                                if (markerCache.nearbyTaskMarkers.get(latestNearbyTaskList.get(i).getId()) == null) {
                                    String cacheMsg = "XX - Marker has not been in marker-cache. Task:" + latestNearbyTaskList.get(i).getId() + "(" + latestNearbyTaskList.get(i).getName() + ")";
                                    // Tasks outside the viewport are neither added nor counted.
                                    if (!latLngBounds.contains(latestNearbyTaskList.get(i).getPosition()))
                                        continue;//if out of boundary, skip

                                    boolean clusterHasTask = false;

                                    // Cached clusters are searched by task id, and a task already
                                    // in one is not added again. With no cached clusters, every
                                    // visible undrawn task is added.
                                    if (markerCache.nearbyClusters.size() > 0) {
                                        for (Cluster<TaskModel> clusterBase : markerCache.nearbyClusters) {
                                            for (TaskModel clusterTask : clusterBase.getItems()) {
                                                if ((latestNearbyTaskList.get(i).getId() != null && latestNearbyTaskList.get(i).getId().equals(clusterTask.getId()))
                                                        || markerCache.nearbyTaskMarkers.get(latestNearbyTaskList.get(i).getId()) != null) {
                                                    clusterHasTask = true;
                                                    break;
                                                }
                                            }
                                            if (clusterHasTask) break;
                                        }

                                        if (!clusterHasTask) {
                                            if (clusterManager != null) {
                                                clusterManager.addItem(latestNearbyTaskList.get(i));
                                            }
                                        }

                                    } else {
                                        if (clusterManager != null) {
                                            clusterManager.addItem(latestNearbyTaskList.get(i));
                                        }
                                    }
                                } else {
                                    String cacheMsg = "OO - Marker has been in marker-cache. Task:" + latestNearbyTaskList.get(i).getId() + "(" + latestNearbyTaskList.get(i).getName() + ")";
                                    // An already drawn task counts only if its marker's position
                                    // is inside the bounds.
                                    if (!latLngBounds.contains(markerCache.nearbyTaskMarkers.get(latestNearbyTaskList.get(i).getId()).getPosition()))
                                        continue;//if out of boundary, skip
                                }
                                j++;
                            }
                        }
                        if(clusterManager != null) clusterManager.cluster();
                        // Runs on the UI thread after clustering has been triggered.
                        mListener.onVisibleTaskCountChanged(j);
                    });
                }
            } else if (mapType.equals(Type.PROJECT)) {
                // Same filtering as NEARBY, applied to the project collections, but nothing is
                // counted and no listener is called.
                LatLngBounds latLngBounds = map.getProjection().getVisibleRegion().latLngBounds;
                final List<TaskModel> projectTaskList = markerCache.projectTasks;

                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {

                        if (projectTaskList.isEmpty()) {

                        } else {
                            for (int i = projectTaskList.size() - 1; i >= 0; i--) {
                                if (markerCache.projectTaskMarkers.get(projectTaskList.get(i).getId()) == null) {
                                    if (!latLngBounds.contains(projectTaskList.get(i).getPosition()))
                                        continue;

                                    boolean clusterHasTask = false;

                                    if (markerCache.projectClusters.size() > 0) {
                                        for (Cluster<TaskModel> clusterBase : markerCache.projectClusters) {
                                            for (TaskModel clusterTask : clusterBase.getItems()) {
                                                if ((projectTaskList.get(i).getId() != null && projectTaskList.get(i).getId().equals(clusterTask.getId()))
                                                        || markerCache.projectTaskMarkers.get(projectTaskList.get(i).getId()) != null) {
                                                    clusterHasTask = true;
                                                    break;
                                                }
                                            }
                                            if (clusterHasTask) break;
                                        }

                                        if (!clusterHasTask) {
                                            if(clusterManager != null)
                                                clusterManager.addItem(projectTaskList.get(i));
                                        }
                                    } else {
                                        if(clusterManager != null)
                                            clusterManager.addItem(projectTaskList.get(i));
                                    }
                                }
                            }
                        }
                        if(clusterManager != null)
                            clusterManager.cluster();
                    });
                }
            }
        }
    }

    /**
     * Animates with north up and a 25-degree tilt; a null map makes this do nothing.
     */
    public void animateToLocation(LatLng latLng, float zoom) {
        CameraPosition cameraPosition;
        cameraPosition = new CameraPosition.Builder().target(latLng).zoom(zoom).bearing(0).tilt(25).build();
        if (map != null)
            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    /**
     * Without fine or coarse location permission it returns without touching the layer, since
     * setMyLocationEnabled throws SecurityException when neither is granted. It also does nothing
     * before the map is ready.
     */
    public void enableMyLocation(boolean bool) {
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        if (map != null) map.setMyLocationEnabled(bool);
    }

    public interface MapReadyListener {
        void onMapReady(GoogleMap googleMap);
    }

    /**
     * Receives the same values that onCameraMove has just stored in locationController.
     */
    public interface ViewportListener {
        void onViewportChanged(LatLng northeast, LatLng southwest, LatLng center, float zoom);
    }

    /**
     * Called from info-window clicks and from the cluster task-list dialog.
     */
    public interface TaskSelectListener {
        void onTaskSelected(TaskModel task);
    }
}
