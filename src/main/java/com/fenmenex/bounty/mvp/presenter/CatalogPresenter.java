/*
 * Drives the dashboard: it fetches the user's status and stores it in the session, loads matching
 * projects alongside the turbo tasks, and logs out. A view must be attached with attachView before
 * loadProjects does anything. The three requests are kept in fields so destroy can cancel them,
 * and callbacks arriving after destroy find no view.
 */
package com.fenmenex.bounty.mvp.presenter;

import com.quavatix.usagemonitor.android.touchpoints.d;
import com.fenmenex.bounty.controller.AnalyticsController;
import com.fenmenex.bounty.controller.AppContextController;
import com.fenmenex.bounty.controller.SessionController;
import com.fenmenex.bounty.model.enums.EventType;
import com.fenmenex.bounty.model.filter.BaseFilterData;
import com.fenmenex.bounty.model.project.ProjectModel;
import com.fenmenex.bounty.model.rest.WaspError;
import com.fenmenex.bounty.model.rest.request.LogoutRequest;
import com.fenmenex.bounty.model.rest.response.ProjectListResponse;
import com.fenmenex.bounty.model.rest.response.StatusResponse;
import com.fenmenex.bounty.model.rest.response.TaskListResponse;
import com.fenmenex.bounty.model.status.StatusModel;
import com.fenmenex.bounty.mvp.view.CatalogView;
import com.fenmenex.bounty.rest.BountyClient;
import com.fenmenex.bounty.util.common.FormatUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The dashboard: the user's status (GET v1/status: menu entries, task in work), the projects
 * that match the filter (GET v1/projects) with the turbo tasks above them, and logging out.
 */
public class CatalogPresenter {

    /**
     * The page size for one projects request: each load passes 0 and this limit, so it asks for 50
     * projects.
     */
    public static final int PROJECT_LIMIT = 50;

    public final BountyClient bountyClient;
    public final SessionController sessionController;
    public final AppContextController appContextController;
    public final AnalyticsController analyticsController;
    /**
     * Null until attachView and again after destroy; every callback that updates the screen checks
     * it first.
     */
    public CatalogView view;
    /**
     * Set while a projects request is in flight and reset to null when it answers, so a new
     * loadProjects cancels only a request still running.
     */
    public Call<ProjectListResponse> projectsCall;
    public Call<StatusResponse> statusCall;
    public Call<TaskListResponse> turboTasksCall;

    public CatalogPresenter(BountyClient bountyClient, SessionController sessionController,
                            AppContextController appContextController, AnalyticsController analyticsController) {
        this.bountyClient = bountyClient;
        this.sessionController = sessionController;
        this.appContextController = appContextController;
        this.analyticsController = analyticsController;
    }

    public void attachView(CatalogView view) {
        this.view = view;
    }

    public void loadStatus() {
        statusCall = bountyClient.getUserService().getStatus();
        statusCall.enqueue(new MainThreadCallback<StatusResponse>() {
            @Override
            public void onSuccess(Response response, StatusResponse body) {
                // An answer without a status changes nothing, not even the session.
                StatusModel status = body == null ? null : body.getStatus();
                if (status == null) return;
                sessionController.setStatus(status);
                // The active submission is updated only when personal data is present; otherwise
                // the previous value stays.
                if (status.getPersonal() != null) appContextController.setActiveSubmission(status.getPersonal().activeSubmission);
                if (view != null) view.showStatus(status);
            }

            @Override
            public void onError(WaspError error) {
                if (view != null) view.showError(d.a(error));
            }
        });
    }

    /**
     * Loads the projects the filter lets through, and the turbo tasks.
     */
    public void loadProjects(BaseFilterData filterData) {
        if (view == null) return;
        // Cancelling the previous request keeps an older answer from overwriting the list after a
        // quick change of filter.
        if (projectsCall != null) projectsCall.cancel();
        view.hideError();
        view.showProjectsLoading();
        projectsCall = bountyClient.getProjectService().getProjects(FormatUtil.buildFilterQuery(filterData),
                FormatUtil.getAdvanceFilterTags(filterData), 0, PROJECT_LIMIT);
        projectsCall.enqueue(new MainThreadCallback<ProjectListResponse>() {
            @Override
            public void onSuccess(Response response, ProjectListResponse body) {
                projectsCall = null;
                // A missing body or project list is shown as an empty list.
                List<ProjectModel> projects = body == null || body.getProjects() == null ? new ArrayList<>() : body.getProjects();
                if (view != null) view.showProjects(projects);
            }

            @Override
            public void onError(WaspError error) {
                projectsCall = null;
                if (view == null) return;
                // On failure the list is emptied first, and then the error is shown.
                view.showProjects(new ArrayList<>());
                view.showError(d.a(error));
            }
        });
        // Turbo tasks are fetched alongside each projects load; a failure shows nothing and leaves
        // that section as it was.
        turboTasksCall = bountyClient.getProjectService().getTurboTasks();
        turboTasksCall.enqueue(new MainThreadCallback<TaskListResponse>() {
            @Override
            public void onSuccess(Response response, TaskListResponse body) {
                if (view != null && body != null && body.getTaskModelList() != null) view.showTurboTasks(body.getTaskModelList());
            }

            @Override
            public void onError(WaspError error) {
            }
        });
    }

    /**
     * Tells the server the device leaves, then forgets the session whatever it answers.
     */
    public void logout() {
        if (view != null) view.showProgress();
        // Both outcomes lead to loggedOut, so a failed request still signs the user out on the
        // device.
        bountyClient.getUserService().logout(new LogoutRequest(sessionController.device)).enqueue(new MainThreadCallback<Void>() {
            @Override
            public void onSuccess(Response response, Void body) {
                loggedOut();
            }

            @Override
            public void onError(WaspError error) {
                loggedOut();
            }
        });
    }

    /**
     * Answers still on their way are dropped first, so none reaches the session or the closing
     * dashboard after the session is cleared.
     */
    public void loggedOut() {
        // The view is saved before destroy nulls the field, so it can still be told that the
        // logout finished.
        CatalogView loggedOutView = view;
        destroy();
        analyticsController.trackEvent(EventType.LOGGED_OUT);
        sessionController.logout();
        // The active submission is cleared too, so it doesn't outlive the session.
        appContextController.setActiveSubmission(null);
        if (loggedOutView == null) return;
        loggedOutView.hideProgress();
        loggedOutView.onLoggedOut();
    }

    public void destroy() {
        // Cancels each request still held, then detaches the view so later callbacks skip the
        // screen.
        for (Call<?> call : new Call<?>[]{projectsCall, statusCall, turboTasksCall}) if (call != null) call.cancel();
        projectsCall = null;
        view = null;
    }
}
