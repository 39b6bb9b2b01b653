/*
 * Hands the one activity it is built with to any binding that asks for an Activity, returning that
 * same instance on every call.
 */
package com.fenmenex.bounty.mvp.injection.module;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;

/**
 * Binds a screen's component to its activity.
 */
@Module
public class ActivityModule {

    public final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    public Activity provideActivity() {
        return activity;
    }
}
