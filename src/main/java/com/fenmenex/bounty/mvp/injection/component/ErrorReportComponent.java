package com.fenmenex.bounty.mvp.injection.component;

import com.fenmenex.bounty.mvp.presenter.ErrorReportDescriptionPresenter;
import com.fenmenex.bounty.mvp.presenter.ErrorReportReviewPresenter;
import com.fenmenex.bounty.mvp.presenter.ErrorReportSubjectPresenter;

/**
 * Component of the error report screens; ErrorReportComponentImpl builds it by hand.
 */
public interface ErrorReportComponent {

    ErrorReportSubjectPresenter errorReportSubjectPresenter();

    ErrorReportDescriptionPresenter errorReportDescriptionPresenter();

    ErrorReportReviewPresenter errorReportReviewPresenter();
}
