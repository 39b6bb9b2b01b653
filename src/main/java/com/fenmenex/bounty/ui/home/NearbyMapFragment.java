/*
 * Shows nearby tasks on a child MapFragment and passes map, filter, lifecycle and refresh events
 * to NearbyMapPresenter, with the NearbyMapView callbacks implemented here. onViewCreated injects
 * dependencies, attaches the presenter, then creates or finds the map child under the tag
 * "nearby.map.fragment" and registers itself as its task, viewport and map-ready listener.
 * hasCameraTarget gates loading: it becomes true only in focusOnLocation, and until then filter
 * events and viewport changes do nothing and map readiness loads no tasks. Presenter resume, pause
 * and destroy follow the fragment's own lifecycle.
 */
package com.fenmenex.bounty.ui.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.quavatix.usagemonitor.android.touchpoints.d;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.controller.LocationController;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.event.FilterAppliedCatalogEvent;
import com.fenmenex.bounty.model.event.OpenNearbyMapEvent;
import com.fenmenex.bounty.model.filter.FilterData;
import com.fenmenex.bounty.model.project.TaskModel;
import com.fenmenex.bounty.model.project.taskform.TaskGroupModel;
import com.fenmenex.bounty.mvp.injection.component.CatalogComponent;
import com.fenmenex.bounty.mvp.presenter.NearbyMapPresenter;
import com.fenmenex.bounty.mvp.view.NearbyMapView;
import com.fenmenex.bounty.ui.activity.TaskActivity;
import com.fenmenex.bounty.ui.fragment.BaseFragment;
import com.fenmenex.bounty.ui.fragment.MapFragment;
import com.fenmenex.bounty.ui.listener.MapEventListener;
import com.fenmenex.bounty.ui.view.BountyProgress;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


public class NearbyMapFragment extends BaseFragment implements NearbyMapView, MapFragment.TaskSelectListener, MapFragment.ViewportListener, MapFragment.MapReadyListener, MapEventListener {

  public NearbyMapPresenter presenter;
  public LocationController locationProvider;

  @BindView(R.id.pb_refresh) public ProgressBar progressBarRefresh;
  @BindView(R.id.iv_refresh) public ImageView imageViewRefresh;
  @BindView(R.id.bounty_progress) public BountyProgress bountyProgress;

  public MapFragment mapFragment;
  public FragmentManager childFragmentManager;
  /**
   * False until focusOnLocation runs and never reset here, so once set, map readiness, viewport
   * changes and filter events keep loading, and OpenNearbyMapEvent stops scheduling loads.
   */
  public boolean hasCameraTarget = false;
  /**
   * A new Handler and runnable are created for each OpenNearbyMapEvent that arrives before a
   * camera target; each event replaces both references.
   */
  public Handler handler;
  public Runnable pendingRunnable;
  /**
   * Set true in onResume and false only in onDestroy, so it stays true while paused.
   */
  public boolean resumed;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_nearby_map;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
        // Cached in onCreate; onViewCreated relies on it to add or look up the map child.
        childFragmentManager = this.getChildFragmentManager();
  }

  @Override
  public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(rootView, savedInstanceState);
    getComponent(CatalogComponent.class).inject(this);
    presenter.attachView(this);
    // A fresh start builds a new map child; the transaction skips the back stack, allows state
    // loss and runs later, so fragment.map may still be null below, in which case the direct
    // onMapReady call is skipped and readiness is left to mapReadyListener.
    if (savedInstanceState == null) {
      mapFragment = MapFragment.newInstance(MapFragment.Type.NEARBY);
      childFragmentManager.beginTransaction()
          .add(R.id.fl_nearby_map_container, mapFragment, "nearby.map.fragment")
          .disallowAddToBackStack()
          .commitAllowingStateLoss();
      MapFragment fragment = mapFragment;
      fragment.taskSelectListener = this;
      fragment.viewportListener = this;
      fragment.mapReadyListener = this;
      GoogleMap map = fragment.map;
      if (map != null) {
        onMapReady(map);
      }
    } else {
      // After recreation the child is looked up by the same tag and its three listener fields are
      // set again on that instance; if none is found, mapFragment stays null and the null-checked
      // paths skip map work.
      mapFragment = (MapFragment) childFragmentManager.findFragmentByTag("nearby.map.fragment");
      if (mapFragment != null) {
        mapFragment.taskSelectListener = this;
        mapFragment.viewportListener = this;
        mapFragment.mapReadyListener = this;
        GoogleMap map = mapFragment.map;
        if (map != null) {
          onMapReady(map);
        }
      }
    }
    // On restore, tasks are refreshed right away only if this instance already has a camera
    // target.
    if (savedInstanceState != null && hasCameraTarget) {
      presenter.refreshTasks();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    resumed = true;
    presenter.resume();
  }

  @Override
  public void onPause() {
    presenter.pause();
    super.onPause();
  }

  @Override
  public void onDestroy() {
    presenter.destroy();
    resumed = false;
    super.onDestroy();
  }

  /**
   * Runs on the main thread; before a camera target it is ignored, otherwise the map cache is
   * reset first and only the price from the filter data is passed on.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onFilterApplied(FilterAppliedCatalogEvent event) {
    if (!hasCameraTarget) {
      return;
    }
    if (mapFragment != null) {
      mapFragment.resetCache();
    }
    presenter.onPriceFilterChanged(event.getFilterData().getPrice());
  }

  /**
   * With no threadMode set, EventBus delivers on the posting thread, so the load is posted to the
   * main looper through LoadTasksRunnable; once a camera target exists the event is ignored.
   */
  @Subscribe
  public void loadTasks(OpenNearbyMapEvent event) {
    if (!hasCameraTarget) {
            this.handler = new Handler(Looper.getMainLooper());
            this.pendingRunnable = new LoadTasksRunnable(this);
            this.handler.post(this.pendingRunnable);
    }
  }

  @Override
  public void registerMapListener() {
    if (mapFragment != null) {
      mapFragment.refreshVisibleMarkers(this);
    }
  }

  /**
   * Marks the camera target before touching the map, so gating turns on even when mapFragment or
   * its map is null and no camera move happens.
   */
  @Override
  public void focusOnLocation(LatLng swBounds, LatLng currentLatLng) {
    this.hasCameraTarget = true;
    if (mapFragment != null) {
      GoogleMap map = mapFragment.map;
      if (map != null) {
        // The camera first jumps to swBounds, then animates to bounds built around it.
        map.moveCamera(CameraUpdateFactory.newLatLng(swBounds));

        // point mirrored across the center so the bounds stay centered on it
        LatLng neBounds = new LatLng(swBounds.latitude - currentLatLng.latitude + swBounds.latitude,
                swBounds.longitude - currentLatLng.longitude + swBounds.longitude);
                // With swBounds (10, 20) and currentLatLng (12, 23), neBounds is (8, 17); the
                // bounds span latitudes 8 to 12 and longitudes 17 to 23, centred on (10, 20).
                LatLngBounds.Builder builder = LatLngBounds.builder();
                builder.include(swBounds);
                builder.include(currentLatLng);
                builder.include(neBounds);

        final LatLngBounds currentBound = builder.build();
        // Any exception from computing the padding or animating is swallowed, leaving the camera
        // at the plain move made above.
        try {
                int padding = d.a(mapFragment.getContext(), 60f);
                final CameraUpdate update = CameraUpdateFactory.newLatLngBounds(currentBound, padding);
                mapFragment.map.animateCamera(update);
        } catch (Exception e) {
          // we ignore the exception
                }
      }
    }
  }

  /**
   * The googleMap argument is not used; all work goes through mapFragment, and nothing happens
   * while locationProvider is null. The camera animates to the last location at zoom 16; with a
   * camera target, tasks load with the price from the host's filterData, or 0 when that data is
   * not a FilterData. The host must be a DashboardActivity, or the cast throws.
   */
  @Override
  public void onMapReady(GoogleMap googleMap) {
    if (locationProvider != null) {
      locationProvider.getLastLocation();
      mapFragment.animateToLocation(locationProvider.getLastLocation(), 16f);
      if (hasCameraTarget) {
        int price = 0;
        if (((DashboardActivity) getHostActivity()).filterData instanceof FilterData) {
          price = ((FilterData) ((DashboardActivity) getHostActivity()).filterData).getPrice();
        }
        presenter.loadTasks(price);
      }
    }
  }

  /**
   * Both refresh methods swap the same two views, so after either call exactly one of them is
   * visible.
   */
  @Override
  public void showRefreshLoading() {
    imageViewRefresh.setVisibility(View.GONE);
    progressBarRefresh.setVisibility(View.VISIBLE);
  }

  @Override
  public void showRefreshButton() {
    progressBarRefresh.setVisibility(View.GONE);
    imageViewRefresh.setVisibility(View.VISIBLE);
  }

  @Override
  public void showProgress() {
    bountyProgress.showProgress();
  }

  @Override
  public void hideProgress() {
    bountyProgress.hideProgress();
  }

  @Override
  public void openTask(TaskModel taskModel) {
    startActivity(TaskActivity.createIntent(getHostActivity(), taskModel, TaskActivity.Source.NEARBY));
  }

  @Override
  public void showError(ErrorModel errorModel) {
    // Errors are shown through the child fragment manager, not the host's.
    bountyProgress.showError(this.getChildFragmentManager(), errorModel);
  }

  @Override
  public void hideError() {
    bountyProgress.hideError();
  }

  @Override
  public void onTaskSelected(TaskModel task) {
    presenter.onTaskSelected(task);
  }

  @Override
  public void onPositionChanged(int newPosition) {

  }

  /**
   * The viewport values are not passed on; the presenter refreshes only after a camera target
   * exists.
   */
  @Override
  public void onViewportChanged(LatLng southWest, LatLng northEast, LatLng center, float zoom) {
    if (hasCameraTarget) {
      presenter.refreshTasks();
    }
  }

  /**
   * The loaded list is not handed to the map; renderMarkers is called with no arguments.
   */
  @Override
  public void onTasksLoaded(List<TaskGroupModel> taskGroupList) {
    if (mapFragment != null) {
      mapFragment.renderMarkers();
    }
  }
}
