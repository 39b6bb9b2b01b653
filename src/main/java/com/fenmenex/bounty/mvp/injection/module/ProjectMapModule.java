/*
 * Supplies a project page's presenter and its map presenter; both are unscoped, so each injection
 * gets a new instance.
 */
package com.fenmenex.bounty.mvp.injection.module;

import com.fenmenex.bounty.controller.AnalyticsController;
import com.fenmenex.bounty.controller.LocationController;
import com.fenmenex.bounty.controller.MarkerCache;
import com.fenmenex.bounty.mvp.presenter.project.ProjectMapPresenter;
import com.fenmenex.bounty.mvp.presenter.project.ProjectPresenter;
import com.fenmenex.bounty.rest.BountyClient;

import dagger.Module;
import dagger.Provides;

/**
 * The presenters of a project's page and of its map.
 */
@Module
public class ProjectMapModule {

    @Provides
    public ProjectPresenter provideProjectPresenter(BountyClient bountyClient, AnalyticsController analyticsController) {
        return new ProjectPresenter(bountyClient, analyticsController);
    }

    /**
     * The map presenter alone needs the location controller and the shared marker cache, alongside
     * the client.
     */
    @Provides
    public ProjectMapPresenter provideProjectMapPresenter(BountyClient bountyClient, LocationController locationController,
                                                          MarkerCache markerCache) {
        return new ProjectMapPresenter(bountyClient, locationController, markerCache);
    }
}
