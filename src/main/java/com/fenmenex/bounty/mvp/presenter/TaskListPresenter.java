/*
 * Backs the task screen. loadTask fetches the full task with its form and replaces the held task
 * with the server's copy. openChecklist, openDescription and navigate each record an analytics
 * event and pass the action to the view. A new load cancels the previous request, and destroy
 * cancels it and drops the view.
 */
package com.fenmenex.bounty.mvp.presenter;

import android.util.Pair;

import com.google.android.gms.maps.model.LatLng;
import com.quavatix.usagemonitor.android.touchpoints.d;
import com.fenmenex.bounty.controller.AnalyticsController;
import com.fenmenex.bounty.model.enums.EventType;
import com.fenmenex.bounty.model.project.TaskModel;
import com.fenmenex.bounty.model.rest.WaspError;
import com.fenmenex.bounty.model.rest.response.TaskResponse;
import com.fenmenex.bounty.mvp.view.TaskListView;
import com.fenmenex.bounty.rest.BountyClient;
import com.fenmenex.bounty.ui.activity.TaskActivity;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The task page: loads the task with its form (GET v1/tasks/{id}), opens its checklist, its
 * description and the way to it.
 */
public class TaskListPresenter {

    public final BountyClient bountyClient;
    public final AnalyticsController analyticsController;
    public TaskListView view;
    public TaskModel task;
    public Call<TaskResponse> call;

    public TaskListPresenter(BountyClient bountyClient, AnalyticsController analyticsController) {
        this.bountyClient = bountyClient;
        this.analyticsController = analyticsController;
    }

    public void attachView(TaskListView view) {
        this.view = view;
    }

    public void loadTask(TaskModel taskModel, TaskActivity.Source source) {
        if (taskModel == null || view == null) return;
        // OPENED_TASK is tracked only on the first load of this presenter, so reloads do not count
        // again.
        if (task == null) {
            analyticsController.trackEvent(EventType.OPENED_TASK, new Pair<>("Task_Id", taskModel.getId()),
                    new Pair<>("Source", String.valueOf(source)));
        }
        task = taskModel;
        // A reload drops the request still running before starting a new one.
        if (call != null) call.cancel();
        view.hideError();
        view.showLoading();
        call = bountyClient.getTaskService().getTaskDetail(taskModel.getId());
        call.enqueue(new MainThreadCallback<TaskResponse>() {
            @Override
            public void onSuccess(Response response, TaskResponse body) {
                call = null;
                if (view == null) return;
                view.hideLoading();
                // Without a task in the body, the held task stays and the view is not updated.
                if (body != null && body.getTaskModel() != null) {
                    task = body.getTaskModel();
                    // The second argument is null here, where TaskDetailPresenter passes the
                    // description text.
                    view.updateTask(task, null);
                }
            }

            @Override
            public void onError(WaspError error) {
                call = null;
                if (view == null) return;
                view.hideLoading();
                view.showError(d.a(error));
            }
        });
    }

    public void openChecklist() {
        analyticsController.trackEvent(EventType.CHECKLIST_OPENED);
        if (view != null) view.showMoreQuestions();
    }

    public void openDescription() {
        analyticsController.trackEvent(EventType.DETAILED_DESCRIPTION_OPENED);
        // Needs a held task: the one passed to loadTask, or the server's copy once loaded.
        if (view != null && task != null) view.onTaskSelected(task);
    }

    public void navigate(String geoCode, LatLng location) {
        analyticsController.trackEvent(EventType.STARTED_NAVIGATION);
        if (view != null) view.openLocation(geoCode, location);
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
        if (call != null) call.cancel();
        call = null;
        view = null;
    }
}
