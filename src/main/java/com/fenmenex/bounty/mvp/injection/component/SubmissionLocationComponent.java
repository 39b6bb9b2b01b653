/*
 * Dagger generates the activity injection and the three accessors. The MapFragment injection is a
 * default method that fills the fragment by hand from those accessors.
 */
package com.fenmenex.bounty.mvp.injection.component;

import com.fenmenex.bounty.controller.AppContextController;
import com.fenmenex.bounty.controller.LocationController;
import com.fenmenex.bounty.controller.MarkerCache;
import com.fenmenex.bounty.mvp.injection.module.ActivityModule;
import com.fenmenex.bounty.mvp.injection.module.SubmissionPresenterModule;
import com.fenmenex.bounty.ui.fragment.MapFragment;
import com.fenmenex.bounty.ui.submission.SubmissionLocationActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Component of the task location map, which also serves its MapFragment. The application
 * component comes in as an instance (see SubmissionComponent).
 */
@Component(modules = {ActivityModule.class, SubmissionPresenterModule.class})
public interface SubmissionLocationComponent extends InjectionComponent {

    void inject(SubmissionLocationActivity activity);

    // Dagger implements these from the component's bindings, so the MapFragment gets whatever
    // instances this component holds.
    LocationController locationController();

    AppContextController appContextController();

    MarkerCache markerCache();

    @Override
    default void inject(MapFragment fragment) {
        fragment.locationController = locationController();
        fragment.markerCache = markerCache();
        fragment.appContextController = appContextController();
    }

    @Component.Builder
    interface Builder {

        /**
         * Binds the given object itself into the graph instead of reading its provision methods.
         */
        @BindsInstance
        Builder applicationComponent(ApplicationComponent applicationComponent);

        Builder activityModule(ActivityModule activityModule);

        SubmissionLocationComponent build();
    }
}
