/*
 * Feeds the submission screens' graph. It makes the submission interactor and re-exposes six
 * objects held by the application component, so those screens' presenters can be injected with
 * them. Every method is unscoped and asks again on each request.
 */
package com.fenmenex.bounty.mvp.injection.module;

import android.content.Context;

import com.fenmenex.bounty.controller.AnalyticsController;
import com.fenmenex.bounty.controller.AppContextController;
import com.fenmenex.bounty.controller.LocationController;
import com.fenmenex.bounty.controller.SessionController;
import com.fenmenex.bounty.mvp.injection.component.ApplicationComponent;
import com.fenmenex.bounty.mvp.interactor.SubmissionInteractor;
import com.fenmenex.bounty.rest.BountyClient;

import dagger.Module;
import dagger.Provides;

/**
 * What the submission screens share: the interactor loading the submission's task data, and the
 * application objects their presenters use, taken from the application component.
 */
@Module
public class SubmissionPresenterModule {

    /**
     * The interactor's client comes through this same graph, so it is whatever provideBountyClient
     * below returns.
     */
    @Provides
    public SubmissionInteractor provideSubmissionInteractor(BountyClient client) {
        return new SubmissionInteractor(client);
    }

    /**
     * Each of the six methods below forwards to the matching getter of the application component,
     * so an ApplicationComponent must be bound in this graph for any of them to work.
     */
    @Provides
    public Context provideContext(ApplicationComponent applicationComponent) {
        return applicationComponent.context();
    }

    @Provides
    public BountyClient provideBountyClient(ApplicationComponent applicationComponent) {
        return applicationComponent.bountyClient();
    }

    @Provides
    public AppContextController provideAppContextController(ApplicationComponent applicationComponent) {
        return applicationComponent.appContextController();
    }

    @Provides
    public SessionController provideSessionController(ApplicationComponent applicationComponent) {
        return applicationComponent.sessionController();
    }

    @Provides
    public LocationController provideLocationController(ApplicationComponent applicationComponent) {
        return applicationComponent.locationController();
    }

    @Provides
    public AnalyticsController provideAnalyticsController(ApplicationComponent applicationComponent) {
        return applicationComponent.analyticsController();
    }
}
