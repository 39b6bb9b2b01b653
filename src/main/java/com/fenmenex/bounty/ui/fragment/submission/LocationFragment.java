/*
 * Shows a task's location on a map. showTask, called through LocationView, stores the task
 * position and places a MapFragment in the map container. updateCash then draws a price marker on
 * that map. Progress and errors go through BountyProgress. Once the map is ready, the my-location
 * layer is turned on if either location permission is granted. Injection through LocationComponent
 * happens in onViewCreated.
 */
package com.fenmenex.bounty.ui.fragment.submission;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.CashModel;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.project.TaskModel;
import com.fenmenex.bounty.mvp.injection.component.LocationComponent;
import com.fenmenex.bounty.mvp.view.LocationView;
import com.fenmenex.bounty.ui.fragment.MapFragment;
import com.fenmenex.bounty.ui.fragment.BaseFragment;
import com.fenmenex.bounty.ui.view.BountyProgress;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

public class LocationFragment extends BaseFragment implements MapFragment.MapReadyListener, LocationView {

  @BindView(R.id.tv_submission_task_address)
  public BountyTextView textViewTaskAddress;
  @BindView(R.id.tv_submission_distance)
  public BountyTextView textViewDistance;
  @BindView(R.id.bounty_progress)
  public BountyProgress bountyProgress;
  @BindView(R.id.fl_submission_address_footer)
  public LinearLayout linearLayoutLocationFooter;
  /**
   * Set from the task in showTask.
   */
  public LatLng position;
  /**
   * Null until showTask runs, so updateCash must not be called before it.
   */
  public MapFragment mapFragment;

  @SuppressWarnings("ConstantConditions")
  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    getComponent(LocationComponent.class).inject(this);
    throw null;
  }

  @Override
  public int getLayoutResId() {
    return R.layout.fragment_submission_location;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    throw null;
  }

  @OnClick(R.id.ll_submission_location_footer)
  public void onClickStartNavigation() {
    throw null;
  }

  @SuppressWarnings("ConstantConditions")
  @OnClick(R.id.tv_submission_distance)
  public void updateTaskDistance() {
    getResources().getString(R.string.tv_task_detail_distance);
    throw null;
  }

  @Override
  public void onMapReady(GoogleMap googleMap) {
    // Either fine or coarse location permission is enough. The Google Maps my-location layer
    // throws a SecurityException when neither is granted.
    if (ContextCompat.checkSelfPermission(getActivity(),
        android.Manifest.permission.ACCESS_FINE_LOCATION)
        == PackageManager.PERMISSION_GRANTED
        || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
        == PackageManager.PERMISSION_GRANTED) {
      googleMap.setMyLocationEnabled(true);
      googleMap.getUiSettings().setMyLocationButtonEnabled(true);
      throw null;
    }

  }

  @Override
  public void onPause() {
    super.onPause();
    throw null;
  }

  @Override
  public void onResume() {
    super.onResume();
    throw null;
  }

  @Override
  public void showLoading() {
    bountyProgress.showProgress();
  }

  @Override
  public void hideLoading() {
    bountyProgress.hideProgress();
  }

  @Override
  public void updateCash(CashModel cash, Double distance, LatLng taskLocation) {
    // The marker is placed at taskLocation on the map that showTask created.
    mapFragment.showPriceMarker(cash, taskLocation);
  }

  @Override
  public void onError(ErrorModel errorModel) {
    // The error is shown through BountyProgress on the child fragment manager.
    bountyProgress.showError(getChildFragmentManager(), errorModel);
  }

  @Override
  public void hideError() {
    bountyProgress.hideError();
  }

  @Override
  public void showTask(TaskModel task) {
    position = task.getPosition();
    mapFragment = MapFragment.newInstance(MapFragment.Type.SUBMISSION);
    // The listener is set before the transaction so the map-ready callback reaches this fragment.
    // If the map already exists, onMapReady is called directly.
    mapFragment.mapReadyListener = this;
    if (mapFragment.map != null) {
      onMapReady(mapFragment.map);
    }
    // replace swaps out any map left by an earlier showTask. Because the transaction stays off the
    // back stack, Back does not remove the map.
    getChildFragmentManager().beginTransaction()
        .replace(R.id.fl_submission_location_map_container, mapFragment, "Submission.LocationFragment")
        .disallowAddToBackStack().commit();
    updateTaskDistance();
  }

  @Override
  public void showAddress(String address, LatLng taskLocation) {
    getSafeContext();
    throw null;
  }
}
