/*
 * Shows one project and its tasks. It fetches the project's details only when needed and appends
 * tasks one page at a time, with a flag for whether more remain. A single call field holds the
 * pending request: each callback clears it, loadTasks cancels one still pending before starting,
 * and destroy cancels it and detaches the view. The view is put on the event bus by start and
 * taken off by destroy.
 */
package com.fenmenex.bounty.mvp.presenter.project;

import android.util.Pair;

import com.quavatix.usagemonitor.android.touchpoints.d;
import com.fenmenex.bounty.controller.AnalyticsController;
import com.fenmenex.bounty.model.enums.EventType;
import com.fenmenex.bounty.model.project.ProjectModel;
import com.fenmenex.bounty.model.project.TaskModel;
import com.fenmenex.bounty.model.rest.WaspError;
import com.fenmenex.bounty.model.rest.response.ProjectResponse;
import com.fenmenex.bounty.model.rest.response.TaskListResponse;
import com.fenmenex.bounty.mvp.event.EventBusProvider;
import com.fenmenex.bounty.mvp.presenter.MainThreadCallback;
import com.fenmenex.bounty.mvp.view.project.ProjectView;
import com.fenmenex.bounty.rest.BountyClient;
import com.fenmenex.bounty.ui.activity.ProjectActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A project's page: the project (read again from GET v1/projects/{id} when only its id came, as
 * from a link) and its tasks page by page (GET v1/tasks, PAGE_SIZE at a time). While started, the
 * screen hears of submissions made or ended through the event bus.
 */
public class ProjectPresenter {

    /**
     * Number of tasks asked for in each loadTasks request.
     */
    public static final int PAGE_SIZE = 20;

    public final BountyClient bountyClient;
    public final AnalyticsController analyticsController;
    public ProjectView view;
    public Call<?> call;

    public ProjectPresenter(BountyClient bountyClient, AnalyticsController analyticsController) {
        this.bountyClient = bountyClient;
        this.analyticsController = analyticsController;
    }

    public void attachView(ProjectView view) {
        this.view = view;
    }

    public void initialize(ProjectModel project, ProjectActivity.Source source) {
        // Nothing is tracked or loaded without a project or an attached view.
        if (project == null || view == null) return;
        analyticsController.trackEvent(EventType.OPENED_CAMPAIGN, new Pair<>("Campaign_Id", project.getId()),
                new Pair<>("Source", String.valueOf(source)));
        // A project that arrives with its name from any source but a deep link is shown as is. A
        // deep link always triggers a fresh read, even when a name is present.
        if (project.getName() != null && source != ProjectActivity.Source.DEEPLINK) {
            view.showProject(project);
            return;
        }
        Call<ProjectResponse> detail = bountyClient.getProjectService().getProjectDetail(project.getId());
        call = detail;
        detail.enqueue(new MainThreadCallback<ProjectResponse>() {
            @Override
            public void onSuccess(Response response, ProjectResponse body) {
                call = null;
                if (view != null && body != null && body.getProjectModel() != null) view.showProject(body.getProjectModel());
            }

            @Override
            public void onError(WaspError error) {
                call = null;
                if (view != null) view.showError(d.a(error));
            }
        });
    }

    /**
     * Loads the page of tasks that starts at offset.
     */
    public void loadTasks(ProjectModel project, int offset) {
        if (project == null || view == null) return;
        if (call != null) call.cancel();
        view.hideError();
        Call<TaskListResponse> tasks = bountyClient.getProjectService().getProjectTasks(project.getId(), project.getType(),
                new HashMap<>(), offset, PAGE_SIZE);
        call = tasks;
        tasks.enqueue(new MainThreadCallback<TaskListResponse>() {
            @Override
            public void onSuccess(Response response, TaskListResponse body) {
                call = null;
                if (view == null) return;
                // A missing body or list counts as an empty page.
                List<TaskModel> page = body == null || body.getTaskModelList() == null ? new ArrayList<>() : body.getTaskModelList();
                // Without meta, the total is taken as what has been seen so far, so hasMore is
                // then always false.
                int total = body != null && body.getMeta() != null ? body.getMeta().getTotalCount() : offset + page.size();
                // For example, offset 20 with a page of 20 and a total of 45 gives 40 < 45, so
                // more are to come. Offset 40 with 5 tasks gives 45, which is not below 45, so
                // loading stops. An empty page always ends it.
                boolean hasMore = !page.isEmpty() && offset + page.size() < total;
                view.hideRefreshing();
                view.appendTasks(page, hasMore);
                // The end is also announced separately, after the page has been appended.
                if (!hasMore) view.onNoMoreTasks();
            }

            @Override
            public void onError(WaspError error) {
                call = null;
                if (view == null) return;
                view.hideRefreshing();
                view.showError(d.a(error));
            }
        });
    }

    public void handleTaskClick(TaskModel task, int position) {
        // task must not be null, since its id is read for tracking before anything else.
        analyticsController.trackEvent(EventType.CLICKED_TASK, new Pair<>("Task_Id", task.getId()), new Pair<>("Position", position));
        if (view != null) view.openTask(task);
    }

    public void start() {
        // Registers only when the view is not yet registered, so repeated calls register it once.
        if (view != null && !EventBusProvider.getInstance().getEventBus().isRegistered(view)) EventBusProvider.getInstance().register(view);
    }

    public void pause() {
    }

    public void destroy() {
        if (call != null) call.cancel();
        call = null;
        // Unregisters only a registered view, so destroy works whether or not start ran.
        if (view != null && EventBusProvider.getInstance().getEventBus().isRegistered(view)) EventBusProvider.getInstance().unregister(view);
        view = null;
    }
}
