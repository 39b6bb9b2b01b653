/*
 * Looks up the value again on every get() and never caches it. repository() is typed
 * SessionController, so this supplies the session controller.
 */
package com.fenmenex.bounty.mvp.injection.component;

import com.fenmenex.bounty.controller.SessionController;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provider of ApplicationComponent.repository() for the screen components built by hand.
 */
public final class RepositoryProvider implements Provider<SessionController> {

    public final ApplicationComponent applicationComponent;

    public RepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
    }

    @Override
    public SessionController get() {
        // checkNotNullFromComponent throws NullPointerException when repository() returns null, so
        // get() never returns null.
        return Preconditions.checkNotNullFromComponent(applicationComponent.repository());
    }
}
