/*
 * Supplies app-wide objects to the Dagger graph: the event tracker, a shared Gson and the REST
 * client, which is built from the context, Gson, session and location controllers.
 */
package com.fenmenex.bounty.mvp.injection.module;

import android.content.Context;

import com.google.gson.Gson;
import com.fenmenex.bounty.controller.AnalyticsController;
import com.fenmenex.bounty.controller.EventTracker;
import com.fenmenex.bounty.controller.JsonConfig;
import com.fenmenex.bounty.controller.LocationController;
import com.fenmenex.bounty.controller.SessionController;
import com.fenmenex.bounty.rest.BountyClient;
import com.fenmenex.bounty.rest.BountyClient_Factory;

import javax.inject.Singleton;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

/**
 * App-wide bindings that have no @Inject constructor: the Gson, the REST client and the event
 * tracker.
 */
@Module
public abstract class ApplicationModule {

    /**
     * Anyone asking for an EventTracker gets the AnalyticsController instance the graph already
     * has, and no new object is made.
     */
    @Binds
    public abstract EventTracker bindEventTracker(AnalyticsController analyticsController);

    @Provides
    public static Gson provideGson() {
        // Returns the one static JsonConfig instance, so every injection point shares the same
        // Gson settings.
        return JsonConfig.gson;
    }

    @Provides
    @Singleton
    public static BountyClient provideBountyClient(Context context, Gson gson, SessionController sessionController,
            LocationController locationController) {
        return BountyClient_Factory.newInstance(context, gson, sessionController, locationController);
    }
}
