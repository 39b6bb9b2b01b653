/*
 * Drives the task location screen. start takes the task of the current submission, falling back to
 * the active one, logs the opening and reloads the task details so the view shows the fresh copy.
 * enableLocationUpdates places the reward marker and, on its first call only, registers this
 * presenter on the event bus so each LocationChangedEvent refreshes the shown distance. destroy
 * unregisters it. The marker, distance and navigation handlers check view and task first, so they
 * do nothing before a task is known or after destroy.
 */
package com.fenmenex.bounty.mvp.presenter;

import com.fenmenex.bounty.controller.AnalyticsController;
import com.fenmenex.bounty.controller.AppContextController;
import com.fenmenex.bounty.model.enums.EventType;
import com.fenmenex.bounty.model.event.LocationChangedEvent;
import com.fenmenex.bounty.model.project.SubmissionModel;
import com.fenmenex.bounty.model.project.TaskModel;
import com.fenmenex.bounty.model.rest.WaspError;
import com.fenmenex.bounty.model.rest.response.TaskResponse;
import com.fenmenex.bounty.mvp.event.EventBusProvider;
import com.fenmenex.bounty.mvp.view.LocationView;
import com.fenmenex.bounty.rest.BountyClient;
import com.quavatix.usagemonitor.android.touchpoints.d;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * Shows where the task of the open submission is: reloads the task (GET v1/tasks/{id}) and puts it
 * on the map; once the map has the user's place (location updates on), adds the reward marker and
 * keeps the distance up to date. Starts navigation to the task.
 */
public class LocationPresenter {

    public static final String PAGE = "Submission Location";

    public final BountyClient client;
    public final AppContextController appContextController;
    public final AnalyticsController analyticsController;

    public LocationView view;
    /**
     * Set from the submission in start and replaced by the reloaded task when the response carries
     * one. If the reload fails or comes back empty, the submission's copy stays in use.
     */
    public TaskModel task;
    public boolean locationUpdates;

    @Inject
    public LocationPresenter(BountyClient client, AppContextController appContextController, AnalyticsController analyticsController) {
        this.client = client;
        this.appContextController = appContextController;
        this.analyticsController = analyticsController;
    }

    public void attachView(LocationView view) {
        this.view = view;
    }

    public void start() {
        SubmissionModel submission = appContextController.currentSubmission != null
                ? appContextController.currentSubmission : appContextController.activeSubmission;
        // With no submission nothing is loaded, no loading indicator is shown and task keeps its
        // previous value.
        if (submission == null) {
            return;
        }
        task = submission.getTask();
        analyticsController.trackEvent(EventType.LOCATION_OPENED);
        view.showLoading();
        client.getTaskService().getTaskDetail(task.getId()).enqueue(new MainThreadCallback<TaskResponse>() {
            @Override
            public void onSuccess(Response response, TaskResponse body) {
                if (body.getTaskModel() != null) {
                    task = body.getTaskModel();
                }
                if (view != null) {
                    view.hideLoading();
                    view.showTask(task);
                }
            }

            @Override
            public void onError(WaspError error) {
                if (view != null) {
                    view.hideLoading();
                    view.showError(d.a(error));
                }
            }
        });
    }

    public void enableLocationUpdates() {
        if (view != null && task != null) {
            view.showCashOnMap(task.getReward().getCash(), task.getDistance(), task.getPosition());
        }
        // The flag makes registration happen once however often this runs, while the marker is
        // placed again on every call.
        if (!locationUpdates) {
            locationUpdates = true;
            EventBusProvider.getInstance().register(this);
        }
    }

    /**
     * Delivered on the main thread, as the subscription's thread mode requires, so the view can be
     * touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChangedEvent(LocationChangedEvent event) {
        if (view != null && task != null) {
            view.updateTaskDistance();
        }
    }

    public void startNavigation() {
        if (view != null && task != null) {
            view.startNavigation(PAGE, task.getPosition());
        }
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
        if (locationUpdates) {
            EventBusProvider.getInstance().unregister(this);
            locationUpdates = false;
        }
        view = null;
    }
}
