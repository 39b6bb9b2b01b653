/*
 * Dagger generates the implementation from ApplicationModule under @Singleton scope. The Factory
 * is how the graph receives its Context, as a bound instance. The inject methods perform members
 * injection on the progress view and the two services, which the component does not construct
 * itself but whose fields it fills.
 */
package com.fenmenex.bounty.mvp.injection.component;

import android.content.Context;

import com.fenmenex.bounty.controller.ActivityController;
import com.fenmenex.bounty.controller.AnalyticsController;
import com.fenmenex.bounty.controller.AppContextController;
import com.fenmenex.bounty.controller.AppController;
import com.fenmenex.bounty.controller.EventTracker;
import com.fenmenex.bounty.controller.JsonConfig;
import com.fenmenex.bounty.controller.LocationController;
import com.fenmenex.bounty.controller.SessionController;
import com.fenmenex.bounty.mvp.injection.module.ApplicationModule;
import com.fenmenex.bounty.rest.BountyClient;
import com.fenmenex.bounty.service.BountyLocationService;
import com.fenmenex.bounty.service.BountySubmissionService;
import com.fenmenex.bounty.ui.view.BountyProgress;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;

/**
 * The app-wide objects, one of each, built once by BountyApp. Screens read them under several
 * names, so most come through more than one method.
 */
@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    @Component.Factory
    interface Factory {
        /**
         * The Context passed here is the single Context binding, so context() and
         * baseActivityDependency() both return it.
         */
        ApplicationComponent create(@BindsInstance Context context);
    }

    Context context();

    Context baseActivityDependency();

    SessionController sessionController();

    SessionController getSessionController();

    SessionController repository();

    AppContextController appContextController();

    AppContextController getAppContextController();

    AppContextController getSettingsController();

    AnalyticsController analyticsController();

    AnalyticsController getAnalyticsController();

    EventTracker eventTracker();

    /**
     * bountyClient(), getBountyClient() and network() are three names for one BountyClient
     * binding; the hand-built components in this package call bountyClient().
     */
    BountyClient bountyClient();

    BountyClient getBountyClient();

    BountyClient network();

    LocationController locationController();

    LocationController getLocationController();

    JsonConfig jsonConfig();

    /**
     * Builds the Gson configuration ahead of its first use.
     */
    JsonConfig preloadDependency();

    AppController appController();

    ActivityController activityController();

    void inject(BountyProgress progress);

    void inject(BountyLocationService service);

    void inject(BountySubmissionService service);
}
