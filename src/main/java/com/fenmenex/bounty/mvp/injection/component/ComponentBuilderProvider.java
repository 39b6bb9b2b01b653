package com.fenmenex.bounty.mvp.injection.component;

import com.fenmenex.bounty.controller.AnalyticsController;
import com.fenmenex.bounty.controller.AppContextController;
import com.fenmenex.bounty.controller.SessionController;
import com.fenmenex.bounty.mvp.injection.module.ActivityModule;
import com.fenmenex.bounty.rest.BountyClient;

import dagger.internal.Preconditions;

/**
 * The ProfileComponent of one screen, built with builder(): set the activity module and the
 * application component, then build(). The app-wide objects come from the application component.
 */
public final class ComponentBuilderProvider implements ProfileComponent {

    public final ActivityModule activityModule;
    public final ApplicationComponent applicationComponent;

    private ComponentBuilderProvider(ActivityModule activityModule, ApplicationComponent applicationComponent) {
        this.activityModule = activityModule;
        this.applicationComponent = applicationComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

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

    public static class ServiceUnavailableComponentBuilder {
        public ActivityModule activityModule;
        public ApplicationComponent applicationComponent;

        public ServiceUnavailableComponentBuilder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public ServiceUnavailableComponentBuilder appComponent(ApplicationComponent applicationComponent) {
            return applicationComponent(applicationComponent);
        }

        public ProfileComponent build() {
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new ComponentBuilderProvider(activityModule, applicationComponent);
        }
    }

    public static final class Builder extends ServiceUnavailableComponentBuilder {
    }
}
