/*
 * Fills the task screen's two fragments from TaskScreenModule and reads every app-wide object from
 * the application component at injection time. If any of those objects is null, injection fails
 * with NullPointerException. The constructor only stores references, so building the component
 * costs nothing and cannot fail. The task page and the description fragment each get their detail
 * presenter from a separate module call, and this class keeps no presenter between them.
 */
package com.fenmenex.bounty.mvp.injection.component;

import com.fenmenex.bounty.mvp.injection.module.ActivityModule;
import com.fenmenex.bounty.mvp.injection.module.SubmissionPresenterModule;
import com.fenmenex.bounty.mvp.injection.module.TaskScreenModule;
import com.fenmenex.bounty.mvp.presenter.TaskDetailPresenter;
import com.fenmenex.bounty.rest.BountyClient;
import com.fenmenex.bounty.ui.fragment.TaskDetailFragment;
import com.fenmenex.bounty.ui.fragment.TaskFragment;

import dagger.internal.Preconditions;

/**
 * The TaskActivityComponent of one task screen, built by hand. The last constructor argument is
 * unused.
 */
public final class DaggerTaskActivityComponent implements TaskActivityComponent {

    public final ActivityModule activityModule;
    public final TaskScreenModule taskScreenModule;
    public final SubmissionPresenterModule submissionPresenterModule;
    public final ApplicationComponent applicationComponent;

    public DaggerTaskActivityComponent(ActivityModule activityModule, TaskScreenModule taskScreenModule,
                                       SubmissionPresenterModule submissionPresenterModule,
                                       ApplicationComponent applicationComponent, Object unused) {
        this.activityModule = activityModule;
        this.taskScreenModule = taskScreenModule;
        this.submissionPresenterModule = submissionPresenterModule;
        this.applicationComponent = applicationComponent;
    }

    @Override
    public void injectTaskFragment(TaskFragment fragment) {
        // Fields are set in order, so if a later lookup throws, listPresenter stays assigned while
        // detailPresenter and locationController do not.
        fragment.listPresenter = taskScreenModule.provideTaskListPresenter(bountyClient(),
                Preconditions.checkNotNullFromComponent(applicationComponent.analyticsController()));
        fragment.detailPresenter = detailPresenter();
        fragment.locationController = Preconditions.checkNotNullFromComponent(applicationComponent.locationController());
    }

    @Override
    public void injectTaskDetailFragment(TaskDetailFragment fragment) {
        fragment.presenter = detailPresenter();
        fragment.appController = Preconditions.checkNotNullFromComponent(applicationComponent.appController());
    }

    /**
     * Checked on every read, so a null client fails at injection rather than later inside a
     * presenter.
     */
    private BountyClient bountyClient() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.bountyClient());
    }

    /**
     * Used by both inject methods. It calls the module anew on every use and looks up all four
     * arguments again.
     */
    private TaskDetailPresenter detailPresenter() {
        return taskScreenModule.provideTaskDetailPresenter(bountyClient(),
                Preconditions.checkNotNullFromComponent(applicationComponent.appContextController()),
                Preconditions.checkNotNullFromComponent(applicationComponent.locationController()),
                Preconditions.checkNotNullFromComponent(applicationComponent.analyticsController()));
    }
}
