/*
 * Builds the presenters of the dashboard and its nearby map from app-wide objects the component
 * already holds. Neither method is scoped, so each injection gets a fresh presenter with its own
 * calls and view.
 */
package com.fenmenex.bounty.mvp.injection.module;

import com.fenmenex.bounty.controller.AnalyticsController;
import com.fenmenex.bounty.controller.AppContextController;
import com.fenmenex.bounty.controller.LocationController;
import com.fenmenex.bounty.controller.MarkerCache;
import com.fenmenex.bounty.controller.SessionController;
import com.fenmenex.bounty.mvp.presenter.CatalogPresenter;
import com.fenmenex.bounty.mvp.presenter.NearbyMapPresenter;
import com.fenmenex.bounty.rest.BountyClient;

import dagger.Module;
import dagger.Provides;

/**
 * The presenters of the dashboard and of its nearby map.
 */
@Module
public class CatalogModule {

    /**
     * The dashboard presenter takes the session and the app context controller because its status
     * answer writes into both.
     */
    @Provides
    public CatalogPresenter provideCatalogPresenter(BountyClient bountyClient, SessionController sessionController,
                                                    AppContextController appContextController, AnalyticsController analyticsController) {
        return new CatalogPresenter(bountyClient, sessionController, appContextController, analyticsController);
    }

    /**
     * The map presenter reads the location controller and the shared marker cache, which the
     * dashboard presenter does not use.
     */
    @Provides
    public NearbyMapPresenter provideNearbyMapPresenter(BountyClient bountyClient, LocationController locationController,
                                                        MarkerCache markerCache, AnalyticsController analyticsController) {
        return new NearbyMapPresenter(bountyClient, locationController, markerCache, analyticsController);
    }
}
