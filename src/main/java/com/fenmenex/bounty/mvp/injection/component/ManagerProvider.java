/*
 * Looks up the app controller again on every get() and never caches it, so each caller sees what
 * the application component returns at that moment.
 */
package com.fenmenex.bounty.mvp.injection.component;

import com.fenmenex.bounty.controller.AppController;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provider of ApplicationComponent.appController() for the screen components built by hand.
 */
public final class ManagerProvider implements Provider<AppController> {

    public final ApplicationComponent applicationComponent;

    public ManagerProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
    }

    @Override
    public AppController get() {
        // checkNotNullFromComponent throws NullPointerException when appController() returns null,
        // so get() never returns null.
        return Preconditions.checkNotNullFromComponent(applicationComponent.appController());
    }
}
