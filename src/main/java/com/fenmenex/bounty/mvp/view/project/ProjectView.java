package com.fenmenex.bounty.mvp.view.project;

import android.content.Context;

import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.project.ProjectModel;
import com.fenmenex.bounty.model.project.TaskModel;

import java.util.List;

/**
 * A project's page with its task list (ProjectActivity).
 */
public interface ProjectView {

    Context getContext();

    void showProject(ProjectModel project);

    /**
     * Adds a page of tasks; hasMore tells whether further pages exist.
     */
    void appendTasks(List<TaskModel> tasks, boolean hasMore);

    void onNoMoreTasks();

    void hideRefreshing();

    void openTask(TaskModel task);

    void showError(ErrorModel errorModel);

    void hideError();
}
