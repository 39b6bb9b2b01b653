/*
 * Wraps three presenter providers behind the ErrorReportComponent accessors. The constructor only
 * builds lambdas, and each accessor call runs its provider, so presenters are made on demand and
 * nothing is cached. The subject and review presenters take the value of an AppProvidersModule
 * built over the application component, while the description presenter takes no argument.
 */
package com.fenmenex.bounty.mvp.injection.component;

import com.fenmenex.bounty.mvp.injection.module.ActivityModule;
import com.fenmenex.bounty.mvp.injection.module.ErrorReportModule;
import com.fenmenex.bounty.mvp.presenter.ErrorReportDescriptionPresenter;
import com.fenmenex.bounty.mvp.presenter.ErrorReportReviewPresenter;
import com.fenmenex.bounty.mvp.presenter.ErrorReportSubjectPresenter;

import javax.inject.Provider;

/**
 * The ErrorReportComponent of ErrorReportActivity: each provider makes a new presenter for the
 * fragment that asks. The last constructor argument is unused.
 */
public final class ErrorReportComponentImpl implements ErrorReportComponent {

    public final ActivityModule activityModule;
    public final Provider<ErrorReportSubjectPresenter> errorReportSubjectPresenterProvider;
    public final Provider<ErrorReportDescriptionPresenter> errorReportDescriptionPresenterProvider;
    public final Provider<ErrorReportReviewPresenter> errorReportReviewPresenterProvider;

    public ErrorReportComponentImpl(ActivityModule activityModule, ErrorReportModule errorReportModule, ApplicationComponent applicationComponent, Object unused) {
        this.activityModule = activityModule;
        // Made once and captured by both lambdas; its get() runs each time a subject or review
        // presenter is made, not here.
        AppProvidersModule bountyClientProvider = new AppProvidersModule(applicationComponent);
        errorReportSubjectPresenterProvider = () -> errorReportModule.provideErrorReportSubjectPresenter(bountyClientProvider.get());
        // A method reference fits because this module method takes no argument.
        errorReportDescriptionPresenterProvider = errorReportModule::provideErrorReportDescriptionPresenter;
        errorReportReviewPresenterProvider = () -> errorReportModule.provideErrorReportReviewPresenter(bountyClientProvider.get());
    }

    @Override
    public ErrorReportSubjectPresenter errorReportSubjectPresenter() {
        // Each call runs the module method again, and this class does not keep the result.
        return errorReportSubjectPresenterProvider.get();
    }

    @Override
    public ErrorReportDescriptionPresenter errorReportDescriptionPresenter() {
        return errorReportDescriptionPresenterProvider.get();
    }

    @Override
    public ErrorReportReviewPresenter errorReportReviewPresenter() {
        return errorReportReviewPresenterProvider.get();
    }
}
