package com.fenmenex.bounty.mvp.injection.module;

import android.app.Activity;

import javax.inject.Provider;

/**
 * Provider of ActivityModule's activity for the screen components built by hand.
 */
public final class ActivityBindingModule implements Provider<Activity> {

    public final ActivityModule activityModule;

    public ActivityBindingModule(ActivityModule activityModule) {
        this.activityModule = activityModule;
    }

    @Override
    public Activity get() {
        return activityModule.provideActivity();
    }
}
