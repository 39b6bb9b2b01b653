/*
 * Re-exposes three objects of the application component to the leaderboard screen's graph, so its
 * presenter can be injected with them.
 */
package com.fenmenex.bounty.mvp.injection.module;

import com.fenmenex.bounty.controller.AnalyticsController;
import com.fenmenex.bounty.controller.SessionController;
import com.fenmenex.bounty.mvp.injection.component.ApplicationComponent;
import com.fenmenex.bounty.rest.BountyClient;

import dagger.Module;
import dagger.Provides;

/**
 * The application objects the leaderboard screen and its presenter use.
 */
@Module
public class LeaderboardModule {

    /**
     * Each method asks the application component again on every call and returns whatever that
     * component returns.
     */
    @Provides
    public SessionController provideSessionController(ApplicationComponent applicationComponent) {
        return applicationComponent.sessionController();
    }

    @Provides
    public AnalyticsController provideAnalyticsController(ApplicationComponent applicationComponent) {
        return applicationComponent.analyticsController();
    }

    @Provides
    public BountyClient provideBountyClient(ApplicationComponent applicationComponent) {
        return applicationComponent.bountyClient();
    }
}
