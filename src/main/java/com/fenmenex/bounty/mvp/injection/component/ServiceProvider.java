/*
 * Looks up the analytics controller again on every get() and never caches it, so each caller sees
 * what the application component returns at that moment.
 */
package com.fenmenex.bounty.mvp.injection.component;

import com.fenmenex.bounty.controller.AnalyticsController;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provider of ApplicationComponent.analyticsController() for the screen components built by hand.
 */
public final class ServiceProvider implements Provider<AnalyticsController> {

    public final ApplicationComponent applicationComponent;

    public ServiceProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
    }

    @Override
    public AnalyticsController get() {
        // checkNotNullFromComponent throws NullPointerException when analyticsController() returns
        // null, so get() never returns null.
        return Preconditions.checkNotNullFromComponent(applicationComponent.analyticsController());
    }
}
