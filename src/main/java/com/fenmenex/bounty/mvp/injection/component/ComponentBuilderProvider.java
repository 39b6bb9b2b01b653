/*
 * Supplies the profile screens' presenters by constructing them directly with new. On every call
 * it pulls BountyClient, SessionController, AnalyticsController and AppContextController from the
 * application component. Each inject method only assigns fields on the given fragment and nothing
 * is cached here, so two injections get two presenters. Presenters that need an Activity take it
 * from activityModule.activity.
 */
package com.fenmenex.bounty.mvp.injection.component;

import com.fenmenex.bounty.controller.AnalyticsController;
import com.fenmenex.bounty.controller.AppContextController;
import com.fenmenex.bounty.controller.SessionController;
import com.fenmenex.bounty.mvp.injection.module.ActivityModule;
import com.fenmenex.bounty.mvp.presenter.SubmissionHistoryPresenter;
import com.fenmenex.bounty.mvp.presenter.SubmissionHistoryPresenter2;
import com.fenmenex.bounty.mvp.presenter.UploadingSubmissionsPresenter;
import com.fenmenex.bounty.mvp.presenter.profile.ChangePasswordPresenter;
import com.fenmenex.bounty.mvp.presenter.profile.EditProfilePresenter;
import com.fenmenex.bounty.mvp.presenter.profile.PaymentInformationListPresenter;
import com.fenmenex.bounty.mvp.presenter.profile.PaymentInformationPresenter;
import com.fenmenex.bounty.mvp.presenter.profile.ProfilePresenter;
import com.fenmenex.bounty.mvp.presenter.profile.WithdrawMoneyPresenter;
import com.fenmenex.bounty.rest.BountyClient;
import com.fenmenex.bounty.ui.fragment.profile.ChangePasswordFragment;
import com.fenmenex.bounty.ui.fragment.profile.EditProfileFragment;
import com.fenmenex.bounty.ui.fragment.profile.PaymentInformationFragment;
import com.fenmenex.bounty.ui.fragment.profile.PaymentInformationListFragment;
import com.fenmenex.bounty.ui.fragment.profile.ProfileFragment;
import com.fenmenex.bounty.ui.fragment.profile.TaskHistoryFragment;
import com.fenmenex.bounty.ui.fragment.profile.UploadingSubmissionsFragment;
import com.fenmenex.bounty.ui.fragment.profile.WithdrawMoneyFragment;
import com.fenmenex.bounty.ui.fragment.profile.history.SubmissionHistoryListFragment;

import dagger.internal.Preconditions;

/**
 * The ProfileComponent of one screen, built with builder(): set the activity module and the
 * application component, then build(). The app-wide objects come from the application component.
 */
public final class ComponentBuilderProvider implements ProfileComponent {

    public final ActivityModule activityModule;
    public final ApplicationComponent applicationComponent;

    /**
     * Private, so instances come only from ServiceUnavailableComponentBuilder.build(), which has
     * already rejected null dependencies.
     */
    private ComponentBuilderProvider(ActivityModule activityModule, ApplicationComponent applicationComponent) {
        this.activityModule = activityModule;
        this.applicationComponent = applicationComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The four accessors re-check each application-component result for null and throw rather than
     * pass a null into a presenter.
     */
    @Override
    public SessionController sessionController() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.sessionController());
    }

    @Override
    public AnalyticsController analyticsController() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.analyticsController());
    }

    @Override
    public BountyClient bountyClient() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.bountyClient());
    }

    @Override
    public AppContextController getAppContextController() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.appContextController());
    }

    @Override
    public void inject(ProfileFragment fragment) {
        // ProfilePresenter and UploadingSubmissionsPresenter are the two presenters here built
        // without an AnalyticsController.
        fragment.presenter = new ProfilePresenter(bountyClient(), sessionController(), getAppContextController());
    }

    @Override
    public void inject(EditProfileFragment fragment) {
        fragment.presenter = new EditProfilePresenter(bountyClient(), sessionController(), analyticsController());
    }

    @Override
    public void inject(ChangePasswordFragment fragment) {
        // ChangePasswordPresenter and UploadingSubmissionsPresenter are the only presenters given
        // the activity, read from activityModule at injection time.
        fragment.presenter = new ChangePasswordPresenter(activityModule.activity, bountyClient(), analyticsController());
    }

    @Override
    public void inject(PaymentInformationListFragment fragment) {
        fragment.presenter = new PaymentInformationListPresenter(bountyClient(), sessionController(), analyticsController());
    }

    @Override
    public void inject(PaymentInformationFragment fragment) {
        fragment.presenter = new PaymentInformationPresenter(bountyClient(), analyticsController());
    }

    @Override
    public void inject(WithdrawMoneyFragment fragment) {
        fragment.presenter = new WithdrawMoneyPresenter(bountyClient(), sessionController(), analyticsController());
    }

    @Override
    public void inject(TaskHistoryFragment fragment) {
        // This fragment gets SubmissionHistoryPresenter2, built with four dependencies. Its
        // controller field is filled by a separate sessionController() call.
        fragment.presenter = new SubmissionHistoryPresenter2(bountyClient(), sessionController(), getAppContextController(), analyticsController());
        fragment.controller = sessionController();
    }

    @Override
    public void inject(SubmissionHistoryListFragment fragment) {
        // Only the client and analytics go into this presenter, with no session controller.
        fragment.presenter = new SubmissionHistoryPresenter(bountyClient(), analyticsController());
    }

    @Override
    public void inject(UploadingSubmissionsFragment fragment) {
        fragment.presenter = new UploadingSubmissionsPresenter(activityModule.activity, bountyClient(), getAppContextController());
    }

    /**
     * Empty, so calling it has no effect on the injections.
     */
    @Override
    public void initialize() {
    }

    /**
     * Collects the two dependencies for build(). Only the application component has a setter.
     * activityModule is a public field with no setter method, so callers assign it directly, and
     * build() throws if either is still null.
     */
    public static class ServiceUnavailableComponentBuilder {
        public ActivityModule activityModule;
        public ApplicationComponent applicationComponent;

        public ServiceUnavailableComponentBuilder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        /**
         * Alias of applicationComponent(...), with the same null check and the same return of this
         * for chaining.
         */
        public ServiceUnavailableComponentBuilder appComponent(ApplicationComponent applicationComponent) {
            return applicationComponent(applicationComponent);
        }

        /**
         * Example: setting only applicationComponent and calling build() fails the activityModule
         * requirement check, so no component is created.
         */
        public ProfileComponent build() {
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new ComponentBuilderProvider(activityModule, applicationComponent);
        }
    }

    /**
     * The type returned by builder(); it adds nothing to its parent.
     */
    public static final class Builder extends ServiceUnavailableComponentBuilder {
    }
}
