/*
 * Supplies the presenters of the task page and the task description, each made new per injection
 * from app-wide objects.
 */
package com.fenmenex.bounty.mvp.injection.module;

import com.fenmenex.bounty.controller.AnalyticsController;
import com.fenmenex.bounty.controller.AppContextController;
import com.fenmenex.bounty.controller.LocationController;
import com.fenmenex.bounty.mvp.presenter.TaskDetailPresenter;
import com.fenmenex.bounty.mvp.presenter.TaskListPresenter;
import com.fenmenex.bounty.rest.BountyClient;

import dagger.Module;
import dagger.Provides;

/**
 * The presenters of the task page and of the task's description.
 */
@Module
public class TaskScreenModule {

    @Provides
    public TaskListPresenter provideTaskListPresenter(BountyClient bountyClient, AnalyticsController analyticsController) {
        return new TaskListPresenter(bountyClient, analyticsController);
    }

    /**
     * The detail presenter also takes the app context and location controllers, which the list
     * presenter does not.
     */
    @Provides
    public TaskDetailPresenter provideTaskDetailPresenter(BountyClient bountyClient, AppContextController appContextController,
                                                          LocationController locationController, AnalyticsController analyticsController) {
        return new TaskDetailPresenter(bountyClient, appContextController, locationController, analyticsController);
    }
}
