package com.fenmenex.bounty;

import android.app.Application;

import androidx.work.Configuration;

import com.fenmenex.bounty.mvp.injection.component.ApplicationComponent;
import com.fenmenex.bounty.mvp.injection.component.DaggerApplicationComponent;
import com.fenmenex.bounty.service.BountyLocationService;
import com.obsalio.Obsalio;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

/**
 * The application: builds the app-wide component that every screen and service takes its
 * objects from, and keeps the backend environment named in the last status. It starts the bundled
 * Obsalio SDK, whose jobs WorkManager runs with this app's configuration.
 */
public class BountyApp extends Application implements Configuration.Provider {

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
        startService(BountyLocationService.createIntent(this));
        Obsalio.init(this);
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    public void setBuildEnvironment(String environment) {
        buildEnvironment = environment;
    }
}
