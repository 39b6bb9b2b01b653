/*
 * Adapts the application component to a javax.inject Provider of SessionController. Each get()
 * calls sessionController() anew and passes the result through checkNotNullFromComponent, so a
 * null binding surfaces as an exception at the call.
 */
package com.fenmenex.bounty.mvp.injection.component;

import com.fenmenex.bounty.controller.SessionController;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provider of ApplicationComponent.sessionController() for the screen components built by hand.
 */
public final class ControllerModule implements Provider<SessionController> {

    public final ApplicationComponent applicationComponent;

    public ControllerModule(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
    }

    @Override
    public SessionController get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.sessionController());
    }
}
