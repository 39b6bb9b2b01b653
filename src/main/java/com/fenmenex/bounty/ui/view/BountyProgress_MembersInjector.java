package com.fenmenex.bounty.ui.view;

import com.fenmenex.bounty.controller.SessionController;

import unnamed.h5;
import unnamed.r4;

/**
 * Sets BountyProgress.userController from the stored provider.
 */
public final class BountyProgress_MembersInjector implements r4<BountyProgress> {
    public final h5<SessionController> userControllerProvider;

    public BountyProgress_MembersInjector(h5<SessionController> userControllerProvider) {
        this.userControllerProvider = userControllerProvider;
    }

    public static r4<BountyProgress> create(h5<SessionController> userControllerProvider) {
        return new BountyProgress_MembersInjector(userControllerProvider);
    }

    @Override
    public void injectMembers(BountyProgress instance) {
        // Takes a fresh value from the provider on every injection and overwrites the field.
        injectUserController(instance, userControllerProvider.get());
    }

    public static void injectUserController(BountyProgress instance, SessionController userController) {
        instance.userController = userController;
    }
}
