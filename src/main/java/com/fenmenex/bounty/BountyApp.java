package com.fenmenex.bounty;

import android.app.Application;

import com.fenmenex.bounty.mvp.injection.component.ApplicationComponent;
import com.fenmenex.bounty.mvp.injection.component.DaggerApplicationComponent;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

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
        // The screens wrap their context with ViewPump: Calligraphy then sets the fonts that layouts name
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(new CalligraphyConfig.Builder().build()))
                .build());
        appComponent = DaggerApplicationComponent.factory().create(this);
    }

    public void setBuildEnvironment(String environment) {
        buildEnvironment = environment;
    }
}
