package com.fenmenex.bounty.mvp.injection.module;

import com.fenmenex.bounty.mvp.interactor.SubmissionInteractor;
import com.fenmenex.bounty.rest.BountyClient;

import dagger.Module;
import dagger.Provides;

/**
 * What the submission screens share: the interactor loading the submission's task data.
 */
@Module
public class SubmissionPresenterModule {

    @Provides
    public SubmissionInteractor provideSubmissionInteractor(BountyClient client) {
        return new SubmissionInteractor(client);
    }
}
