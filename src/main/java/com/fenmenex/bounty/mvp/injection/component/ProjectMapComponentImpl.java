/*
 * Holds the project screen's two presenter providers and one MarkerCache. The providers read the
 * client and controllers from the application component each time they run, and throw
 * NullPointerException if any of them is null. The map presenter receives this component's cache.
 * inject(MapFragment) hands each map fragment that same cache, so the presenter and every map
 * share one set of markers.
 */
package com.fenmenex.bounty.mvp.injection.component;

import com.fenmenex.bounty.controller.MarkerCache;
import com.fenmenex.bounty.mvp.injection.module.ActivityModule;
import com.fenmenex.bounty.mvp.injection.module.ProjectMapModule;
import com.fenmenex.bounty.mvp.presenter.project.ProjectMapPresenter;
import com.fenmenex.bounty.mvp.presenter.project.ProjectPresenter;
import com.fenmenex.bounty.ui.fragment.MapFragment;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * The ProjectMapComponent of one project screen, built by hand: each provider makes a new
 * presenter; the screen's maps share one MarkerCache. The last constructor argument is unused.
 */
public final class ProjectMapComponentImpl implements ProjectMapComponent {

    public final ActivityModule activityModule;
    public final ApplicationComponent applicationComponent;
    /**
     * Created with the component and never replaced, so it lives exactly as long as this
     * component.
     */
    public final MarkerCache markerCache = new MarkerCache();
    public final Provider<ProjectPresenter> projectPresenterProvider;
    public final Provider<ProjectMapPresenter> projectMapPresenterProvider;

    public ProjectMapComponentImpl(ActivityModule activityModule, ProjectMapModule projectMapModule,
                                   ApplicationComponent applicationComponent, Object unused) {
        this.activityModule = activityModule;
        this.applicationComponent = applicationComponent;
        projectPresenterProvider = () -> projectMapModule.provideProjectPresenter(
                Preconditions.checkNotNullFromComponent(applicationComponent.bountyClient()),
                Preconditions.checkNotNullFromComponent(applicationComponent.analyticsController()));
        // The lambda captures the field itself, so every map presenter it makes shares the cache
        // given to the map fragments.
        projectMapPresenterProvider = () -> projectMapModule.provideProjectMapPresenter(
                Preconditions.checkNotNullFromComponent(applicationComponent.bountyClient()),
                Preconditions.checkNotNullFromComponent(applicationComponent.locationController()), markerCache);
    }

    @Override
    public void inject(MapFragment fragment) {
        // These two values are assigned as the application component returns them, without the
        // null check the providers apply.
        fragment.locationController = applicationComponent.locationController();
        fragment.markerCache = markerCache;
        fragment.appContextController = applicationComponent.appContextController();
    }
}
