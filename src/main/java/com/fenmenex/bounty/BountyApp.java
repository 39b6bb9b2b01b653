package com.fenmenex.bounty;

import android.app.Application;

import com.fenmenex.bounty.mvp.injection.component.ApplicationComponent;
import com.fenmenex.bounty.mvp.injection.component.DaggerApplicationComponent;
import com.fenmenex.bounty.service.BountyLocationService;

/**
 * The application: builds the app-wide component that every screen and service takes its
 * objects from, and keeps the backend environment named in the last status.
 */
public class BountyApp extends Application {

    public ApplicationComponent appComponent;
    public String buildEnvironment;

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = DaggerApplicationComponent.factory().create(this);
        startService(BountyLocationService.createIntent(this));
    }

    public void setBuildEnvironment(String environment) {
        buildEnvironment = environment;
    }
}
