/*
 * Wires the dashboard screen without generated code: each inject call builds presenters through
 * CatalogModule from application-wide objects and assigns them straight into the target's fields.
 * The one object owned here is markerCache, created with the component. It is handed to both the
 * nearby-map presenter and the map fragment, so they share cached markers when both come from the
 * same component instance.
 */
package com.fenmenex.bounty.mvp.injection.component;

import com.fenmenex.bounty.controller.MarkerCache;
import com.fenmenex.bounty.mvp.injection.module.ActivityModule;
import com.fenmenex.bounty.mvp.injection.module.CatalogModule;
import com.fenmenex.bounty.ui.fragment.MapFragment;
import com.fenmenex.bounty.ui.home.DashboardActivity;
import com.fenmenex.bounty.ui.home.NearbyMapFragment;

import dagger.internal.Preconditions;

/**
 * The CatalogComponent of one dashboard, built by hand; its maps share one MarkerCache.
 */
public final class CatalogComponentImpl implements CatalogComponent {

    public final ActivityModule activityModule;
    public final CatalogModule catalogModule;
    public final ApplicationComponent applicationComponent;
    /**
     * One per component, so a new CatalogComponentImpl gets a separate MarkerCache.
     */
    public final MarkerCache markerCache = new MarkerCache();

    /**
     * All three arguments are required; a null one makes checkNotNull throw at construction rather
     * than at the first inject.
     */
    public CatalogComponentImpl(ActivityModule activityModule, CatalogModule catalogModule, ApplicationComponent applicationComponent) {
        this.activityModule = Preconditions.checkNotNull(activityModule);
        this.catalogModule = Preconditions.checkNotNull(catalogModule);
        this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
    }

    @Override
    public void inject(DashboardActivity activity) {
        activity.presenter = catalogModule.provideCatalogPresenter(applicationComponent.bountyClient(),
                applicationComponent.sessionController(), applicationComponent.appContextController(),
                applicationComponent.analyticsController());
    }

    @Override
    public void inject(NearbyMapFragment fragment) {
        fragment.presenter = catalogModule.provideNearbyMapPresenter(applicationComponent.bountyClient(),
                applicationComponent.locationController(), markerCache, applicationComponent.analyticsController());
        // locationProvider gets its LocationController from the same application component the
        // presenter's came from.
        fragment.locationProvider = applicationComponent.locationController();
    }

    @Override
    public void inject(MapFragment fragment) {
        fragment.locationController = applicationComponent.locationController();
        fragment.markerCache = markerCache;
        fragment.appContextController = applicationComponent.appContextController();
    }
}
