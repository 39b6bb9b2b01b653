/*
 * Looks up the client again on every get() and never caches it, so each caller sees what the
 * application component returns at that moment.
 */
package com.fenmenex.bounty.mvp.injection.component;

import com.fenmenex.bounty.rest.BountyClient;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provider of ApplicationComponent.network() for the screen components built by hand.
 */
public final class NetworkProvider implements Provider<BountyClient> {

    public final ApplicationComponent applicationComponent;

    public NetworkProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
    }

    @Override
    public BountyClient get() {
        // checkNotNullFromComponent throws NullPointerException when network() returns null, so
        // get() never returns null.
        return Preconditions.checkNotNullFromComponent(applicationComponent.network());
    }
}
