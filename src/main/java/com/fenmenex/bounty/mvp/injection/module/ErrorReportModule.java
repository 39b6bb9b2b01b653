/*
 * Makes the presenters of the error report steps; each @Provides is unscoped, so every injection
 * gets a new presenter.
 */
package com.fenmenex.bounty.mvp.injection.module;

import com.fenmenex.bounty.mvp.presenter.ErrorReportDescriptionPresenter;
import com.fenmenex.bounty.mvp.presenter.ErrorReportReviewPresenter;
import com.fenmenex.bounty.mvp.presenter.ErrorReportSubjectPresenter;
import com.fenmenex.bounty.rest.BountyClient;

import dagger.Module;
import dagger.Provides;

/**
 * The presenters of the error report steps.
 */
@Module
public class ErrorReportModule {

    @Provides
    public ErrorReportSubjectPresenter provideErrorReportSubjectPresenter(BountyClient bountyClient) {
        return new ErrorReportSubjectPresenter(bountyClient);
    }

    /**
     * The description step takes no dependency, so it is the only presenter here made without the
     * REST client.
     */
    @Provides
    public ErrorReportDescriptionPresenter provideErrorReportDescriptionPresenter() {
        return new ErrorReportDescriptionPresenter();
    }

    @Provides
    public ErrorReportReviewPresenter provideErrorReportReviewPresenter(BountyClient bountyClient) {
        return new ErrorReportReviewPresenter(bountyClient);
    }
}
