/*
 * Shows one project's tasks on a map fragment and acts as the view for a presenter that owns
 * loading and refreshing. The project arrives wrapped in the intent extra "project.map.tasklist"
 * and is read back from the same key after recreation. onCreate hands it to the presenter. The
 * presenter calls back into showProject, which creates the map fragment and registers this
 * activity as its ready, task-select and viewport listener. Viewport changes and the bound refresh
 * button ask the presenter to refresh, and it answers through showTaskGroups, updateMapMarkers and
 * the progress methods. Sticky submission events clear the fragment's cache and redraw the visible
 * markers.
 */
package com.fenmenex.bounty.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.quavatix.usagemonitor.android.touchpoints.d;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.controller.LocationController;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.event.submission.SubmissionCreatedEvent;
import com.fenmenex.bounty.model.event.submission.SubmissionSubmittedEvent;
import com.fenmenex.bounty.model.event.submission.SubmissionWithdrawnEvent;
import com.fenmenex.bounty.model.project.ProjectModel;
import com.fenmenex.bounty.model.project.TaskModel;
import com.fenmenex.bounty.model.project.taskform.TaskGroupModel;
import com.fenmenex.bounty.mvp.injection.HasComponent;
import com.fenmenex.bounty.mvp.injection.component.ApplicationComponent;
import com.fenmenex.bounty.mvp.injection.component.ProjectMapComponent;
import com.fenmenex.bounty.mvp.injection.component.ProjectMapComponentImpl;
import com.fenmenex.bounty.mvp.injection.module.ActivityModule;
import com.fenmenex.bounty.mvp.injection.module.ProjectMapModule;
import com.fenmenex.bounty.mvp.presenter.project.ProjectMapPresenter;
import com.fenmenex.bounty.mvp.view.project.ProjectMapView;
import com.fenmenex.bounty.ui.fragment.MapFragment;
import com.fenmenex.bounty.ui.listener.MapEventListener;
import com.fenmenex.bounty.ui.view.BountyProgress;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.Parcels;

public class ProjectMapActivity extends BaseActivity implements MapFragment.MapReadyListener, ProjectMapView, HasComponent,
        MapFragment.TaskSelectListener, MapFragment.ViewportListener, MapEventListener {

    @BindView(R.id.bounty_progress) public BountyProgress bountyProgress;
    @BindView(R.id.pb_refresh) public ProgressBar progressBarRefresh;
    @BindView(R.id.iv_refresh) public ImageView imageViewRefresh;

    /**
     * The project is the only state written in onSaveInstanceState and reread in onCreate, so it
     * survives recreation.
     */
    public ProjectModel project;
    public ProjectMapPresenter presenter;

    /**
     * Stays null until showProject runs, which is why every use below checks it first.
     */
    public MapFragment mapFragment;
    /**
     * Kept so that getComponent can return the same instance that was built in onCreate.
     */
    public ProjectMapComponent injectionComponent;

    /**
     * The key must match the one read in onCreate and written in onSaveInstanceState, or the
     * project is lost on launch or restore.
     */
    public static Intent createIntent(Activity context, ProjectModel projectModel) {
        Intent intent = new Intent(context, ProjectMapActivity.class);
        intent.putExtra("project.map.tasklist", Parcels.wrap(projectModel));
        return intent;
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
    public void openTaskDetail(TaskModel task) {
        Intent intent = TaskActivity.createIntent(this, task, TaskActivity.Source.PROJECT);
        startActivity(intent);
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
    public int getLayoutResId() {
        return R.layout.activity_project_map;
    }

    @Override
    public void configureToolbar(Toolbar toolbar) {
        toolbar.setLogo(android.R.color.transparent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackIcon();
        ApplicationComponent applicationComponent = getAppComponent();
        // Fails fast with a NullPointerException before any module or component is built from a
        // missing application component.
        if (applicationComponent == null) {
            throw new NullPointerException();
        }
        ActivityModule activityModule = new ActivityModule(this);
        ProjectMapModule projectMapModule = new ProjectMapModule();
        d.a(activityModule, ActivityModule.class);
        d.a(applicationComponent, ApplicationComponent.class);
        // The component is built directly from the two modules and the application component, and
        // the result is kept in injectionComponent.
        ProjectMapComponentImpl component = new ProjectMapComponentImpl(activityModule, projectMapModule,
                applicationComponent, null);
        injectionComponent = component;
        // Dependencies injected into the base activity
        d.a(component.applicationComponent.analyticsController());
        d.a(component.applicationComponent.sessionController());
        LocationController controller = component.applicationComponent.locationController();
        d.a(controller);
        locationController = controller;
        // The view is attached before setProject, so any view callback the presenter makes during
        // setProject reaches this activity.
        presenter = component.projectMapPresenterProvider.get();
        presenter.attachView(this);

        if (getIntent() != null) {
            project = Parcels.unwrap(getIntent().getParcelableExtra("project.map.tasklist"));
        }

        // Saved state wins over the intent: after recreation, the project stored by
        // onSaveInstanceState replaces the one from the launch intent.
        if (savedInstanceState != null) {
            project = Parcels.unwrap(savedInstanceState.getParcelable("project.map.tasklist"));
        }

        presenter.setProject(project);
    }

    @Override
    public void onDestroy() {
        // The presenter is told to release its work before the base class does its own teardown.
        presenter.destroy();
        super.onDestroy();
    }

    /**
     * Re-centres the camera on its current target at zoom 16 and ends the progress started in
     * showProject. showProject also calls this directly when the fragment's map already exists.
     */
    @Override
    public void onMapReady(GoogleMap map) {
        if (mapFragment != null) {
            mapFragment.animateToLocation(mapFragment.map.getCameraPosition().target, 16.0F);
        }
        bountyProgress.hideProgress();
    }

    @Override
    public void onTaskSelected(TaskModel taskModel) {
        presenter.selectTask(taskModel);
    }

    /**
     * The toolbar's home item behaves like the back key, and the item is still passed on to the
     * superclass for the return value.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                onBackPressed();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The presenter pauses before super and resumes after super, so its work stays inside the
     * resumed period.
     */
    @Override
    public void onPause() {
        presenter.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    /**
     * Being sticky and on the main thread, an event posted while this activity was not subscribed
     * is still delivered once it subscribes. A null event is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSubmissionCreated(SubmissionCreatedEvent event) {
        if (event == null) {
            return;
        }

        bountyProgress.showProgress();
        if (mapFragment != null) {
            // The cache is cleared before the redraw, so the redraw cannot reuse what was cached
            // before the event.
            mapFragment.resetCache();
            mapFragment.refreshVisibleMarkers(this);
        }
        bountyProgress.hideProgress();
    }

    /**
     * Same handling as onSubmissionCreated, for a submission that was submitted.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSubmissionSubmitted(SubmissionSubmittedEvent event) {
        if (event == null) {
            return;
        }

        bountyProgress.showProgress();
        if (mapFragment != null) {
            mapFragment.resetCache();
            mapFragment.refreshVisibleMarkers(this);
        }
        bountyProgress.hideProgress();
    }

    /**
     * Same handling as onSubmissionCreated, for a submission that was withdrawn.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSubmissionWithdrawn(SubmissionWithdrawnEvent event) {
        if (event == null) {
            return;
        }

        bountyProgress.showProgress();
        if (mapFragment != null) {
            mapFragment.resetCache();
            mapFragment.refreshVisibleMarkers(this);
        }
        bountyProgress.hideProgress();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved under the intent's key, so the restore branch in onCreate reads the same name.
        outState.putParcelable("project.map.tasklist", Parcels.wrap(project));
        super.onSaveInstanceState(outState);
    }

    /**
     * Every pan or zoom the fragment reports triggers a presenter refresh. The centre, bounds and
     * zoom arguments are not read.
     */
    @Override
    public void onViewportChanged(LatLng center, LatLng northEast, LatLng southWest, float zoomLevel) {
        presenter.refresh();
    }

    @Override
    public void onMapZoomChanged(int newZoomLevel) {

    }

    /**
     * The list itself is not read here; the fragment renders its markers on its own.
     */
    @Override
    public void showTaskGroups(List<TaskGroupModel> taskModelList) {
        if (mapFragment != null) {
            mapFragment.renderMarkers();
        }
    }

    /**
     * The spinner and the refresh icon swap visibility, so only one of them shows at a time.
     */
    @Override
    public void showRefreshProgress() {
        imageViewRefresh.setVisibility(View.GONE);
        progressBarRefresh.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRefreshProgress() {
        progressBarRefresh.setVisibility(View.GONE);
        imageViewRefresh.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the application context rather than this activity.
     */
    @Override
    public Context getContext() {
        return getApplicationContext();
    }

    @Override
    public void updateMapMarkers() {
        if (mapFragment != null) {
            mapFragment.refreshVisibleMarkers(this);
        }
    }

    @Override
    public Object getComponent() {
        return injectionComponent;
    }

    @Override
    public void showProject(ProjectModel project) {
        bountyProgress.showProgress();
        // Each call creates a new MapFragment that replaces whatever is in the container. The
        // progress shown above ends in onMapReady.
        mapFragment = MapFragment.newInstance(MapFragment.Type.PROJECT);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_project_map_container, mapFragment).commit();
        mapFragment.mapReadyListener = this;
        // The map may already be ready before the listener was set
        GoogleMap googleMap = mapFragment.map;
        if (googleMap != null) {
            onMapReady(googleMap);
        }
        mapFragment.taskSelectListener = this;
        mapFragment.viewportListener = this;
        toolbar.setTitle(project.getName());
        setSupportActionBar(toolbar);
    }
}
