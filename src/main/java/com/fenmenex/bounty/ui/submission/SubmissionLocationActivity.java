/*
 * Shows a task's location on a map while a submission is in progress. In onCreate the activity is
 * injected, then attached as the view of the injected presenter, which calls back through
 * showTask, showCashOnMap and the loading and error methods. showTask installs the map fragment
 * and fills in the distance and address views. onMapReady turns on the my-location layer and
 * presenter location updates only when a location permission is held. Lifecycle events are
 * forwarded to the presenter, and the controller supplies the distance to the task and the current
 * location passed on when navigation starts.
 */
package com.fenmenex.bounty.ui.submission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.quavatix.usagemonitor.android.touchpoints.d;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.controller.LocationController;
import com.fenmenex.bounty.model.CashModel;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.project.TaskModel;
import com.fenmenex.bounty.mvp.injection.HasComponent;
import com.fenmenex.bounty.mvp.injection.component.DaggerSubmissionLocationComponent;
import com.fenmenex.bounty.mvp.injection.component.SubmissionLocationComponent;
import com.fenmenex.bounty.mvp.injection.module.ActivityModule;
import com.fenmenex.bounty.mvp.presenter.LocationPresenter;
import com.fenmenex.bounty.mvp.view.LocationView;
import com.fenmenex.bounty.ui.activity.BaseActivity;
import com.fenmenex.bounty.ui.fragment.MapFragment;
import com.fenmenex.bounty.ui.view.BountyProgress;
import com.fenmenex.bounty.ui.view.button.BountyTextView;
import com.fenmenex.bounty.util.common.FormatUtil;

public class SubmissionLocationActivity extends BaseActivity implements MapFragment.MapReadyListener, LocationView,
        HasComponent<SubmissionLocationComponent> {

    /**
     * Builds a plain explicit intent with no extras, so everything the screen displays has to
     * arrive through the view callbacks.
     */
    public static Intent newIntent(Activity activity) {
        return new Intent(activity, SubmissionLocationActivity.class);
    }

    @BindView(R.id.tv_submission_task_address)
    public BountyTextView textViewTaskAddress;
    @BindView(R.id.tv_submission_distance)
    public BountyTextView textViewDistance;
    @BindView(R.id.bounty_progress)
    public BountyProgress bountyProgress;
    @BindView(R.id.fl_submission_address_footer)
    public LinearLayout linearLayoutLocationFooter;

    /**
     * Set by showTask and read by updateTaskDistance; it stays null until a task has been shown.
     */
    public LatLng taskPosition;

    /**
     * Kept so getComponent can hand this same graph to anything that asks for it through
     * HasComponent.
     */
    public SubmissionLocationComponent component;
    public MapFragment mapFragment;
    @Inject
    public LocationPresenter presenter;
    @Inject
    public LocationController controller;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component must be built and injected before presenter or controller is used, because
        // both fields are filled only by inject.
        component = DaggerSubmissionLocationComponent.builder()
                .applicationComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
        component.inject(this);
        setBackIcon();
        // Attaching before start ensures the view is already registered when the presenter begins
        // its work.
        presenter.attachView(this);
        presenter.start();
    }

    @Override
    public void onDestroy() {
        // The presenter is destroyed before the superclass tears down the activity, the reverse of
        // onCreate, where it is attached after super.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_submission_location;
    }

    /**
     * Left empty; the toolbar title and action bar are set in showTask once the task name is
     * known.
     */
    @Override
    public void configureToolbar(Toolbar toolbar) {
    }

    @Override
    public void onPause() {
        // The presenter pauses before the superclass and resumes after it, so it is only active
        // between a completed onResume and the next onPause.
        presenter.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void showTask(TaskModel task) {
        toolbar.setTitle(task.getName());
        setSupportActionBar(toolbar);

        // Stored first because updateTaskDistance, called further down, measures from this
        // position.
        taskPosition = task.getPosition();
        // A fresh fragment is created on every call, and its listener is set before the fragment
        // is attached so the map-ready callback comes back to this activity.
        mapFragment = MapFragment.newInstance(MapFragment.Type.SUBMISSION);
        mapFragment.mapReadyListener = this;
        // Covers a map that is already available, so onMapReady still runs even if the fragment
        // does not report readiness again.
        if (mapFragment.map != null) {
            onMapReady(mapFragment.map);
        }
        // replace removes any fragment left in the container by an earlier showTask, and
        // disallowAddToBackStack keeps Back from undoing the swap.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_submission_location_map_container, mapFragment, "Submission.LocationFragment")
                .disallowAddToBackStack()
                .commit();

        updateTaskDistance();
        // The address footer is shown only for a non-empty address; a null or empty address hides
        // it with GONE, which also frees its space.
        if (!TextUtils.isEmpty(task.getAddress())) {
            linearLayoutLocationFooter.setVisibility(View.VISIBLE);
            textViewTaskAddress.setText(String.valueOf(task.getAddress()));
        } else {
            linearLayoutLocationFooter.setVisibility(View.GONE);
        }
    }

    /**
     * Runs from showTask and again on each tap of the distance text, recomputing the figure
     * through controller.distanceTo and rendering the formatted resource string as HTML.
     */
    @OnClick(R.id.tv_submission_distance)
    public void updateTaskDistance() {
        textViewDistance.setText(FormatUtil.toSpannedHtml(String.format(getResources().getString(R.string.tv_task_detail_distance),
                controller.distanceTo(taskPosition))));
    }

    /**
     * Places a price marker for the cash at the given position on the fragment created in
     * showTask, so showTask must have run first.
     */
    @Override
    public void showCashOnMap(CashModel cash, Double distance, LatLng position) {
        mapFragment.showPriceMarker(cash, position);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Either fine or coarse permission is enough. Without one, nothing is enabled and no
        // location updates are requested, since the Maps SDK throws a SecurityException from
        // setMyLocationEnabled when no location permission is held.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(true);
            googleMap.getUiSettings().setMyLocationButtonEnabled(true);
            presenter.enableLocationUpdates();
        }
    }

    @Override
    public void startNavigation(String page, LatLng position) {
        // The page argument is not passed on; only the controller's current location and the
        // target position go to d.a.
        d.a(this, controller.getCurrentLocation(), position);
    }

    /**
     * Loading and error states are all delegated to the single BountyProgress view; showing an
     * error also needs the fragment manager.
     */
    @Override
    public void showLoading() {
        bountyProgress.showProgress();
    }

    @Override
    public void hideLoading() {
        bountyProgress.hideProgress();
    }

    @Override
    public void showError(ErrorModel errorModel) {
        bountyProgress.showError(getSupportFragmentManager(), errorModel);
    }

    @Override
    public void hideError() {
        bountyProgress.hideError();
    }

    @Override
    public SubmissionLocationComponent getComponent() {
        return component;
    }
}
