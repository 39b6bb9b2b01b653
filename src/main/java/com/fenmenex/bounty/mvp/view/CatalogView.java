package com.fenmenex.bounty.mvp.view;

import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.project.ProjectModel;
import com.fenmenex.bounty.model.project.TaskModel;
import com.fenmenex.bounty.model.status.StatusModel;

import java.util.List;

/**
 * The dashboard (DashboardActivity): the home list of projects and turbo tasks, the side menu and
 * the active-task button, which follow the user's status.
 */
public interface CatalogView {

    void showProjectsLoading();

    void showProjects(List<ProjectModel> projects);

    void showTurboTasks(List<TaskModel> tasks);

    /**
     * The user's status was read again: what the menu offers, the task in work, unread
     * notifications.
     */
    void showStatus(StatusModel status);

    void onLoggedOut();

    void showProgress();

    void hideProgress();

    void showError(ErrorModel errorModel);

    void hideError();
}
