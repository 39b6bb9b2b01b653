/*
 * Injects the SessionController into BountyProgress from a provider. create wraps the provider,
 * and injectMembers fetches one controller per call and writes it to the public field through the
 * static helper.
 */
package com.fenmenex.bounty.ui.view;

import com.fenmenex.bounty.controller.SessionController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BountyProgress_MembersInjector implements MembersInjector<BountyProgress> {
    public final Provider<SessionController> userControllerProvider;

    public BountyProgress_MembersInjector(Provider<SessionController> userControllerProvider) {
        this.userControllerProvider = userControllerProvider;
    }

    public static MembersInjector<BountyProgress> create(Provider<SessionController> userControllerProvider) {
        return new BountyProgress_MembersInjector(userControllerProvider);
    }

    @Override
    public void injectMembers(BountyProgress instance) {
        // The provider is queried on every injection, so whether instances are shared depends on
        // how the provider is bound.
        injectUserController(instance, userControllerProvider.get());
    }

    public static void injectUserController(BountyProgress instance, SessionController userController) {
        instance.userController = userController;
    }
}
