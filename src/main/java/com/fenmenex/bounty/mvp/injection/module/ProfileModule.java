/*
 * Supplies the identity verification presenter, built anew on each injection from the REST client
 * and the analytics controller.
 */
package com.fenmenex.bounty.mvp.injection.module;

import com.fenmenex.bounty.controller.AnalyticsController;
import com.fenmenex.bounty.mvp.presenter.profile.ProfileVerificationPresenter;
import com.fenmenex.bounty.rest.BountyClient;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the presenter of the identity verification screen.
 */
@Module
public class ProfileModule {

    @Provides
    public ProfileVerificationPresenter provideProfileVerificationPresenter(BountyClient bountyClient, AnalyticsController analyticsController) {
        return new ProfileVerificationPresenter(bountyClient, analyticsController);
    }
}
