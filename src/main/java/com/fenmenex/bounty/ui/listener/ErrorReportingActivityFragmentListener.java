package com.fenmenex.bounty.ui.listener;

import com.fenmenex.bounty.model.errorreport.ErrorReportSubjectModel;
import com.fenmenex.bounty.model.rest.request.ErrorReportRequest;

/**
 * The error report host: moves the report from the subject step to the description step and on to
 * the review step.
 */
public interface ErrorReportingActivityFragmentListener {

    void showDescriptionFragment(ErrorReportSubjectModel subjectModel, ErrorReportRequest.ErrorReport report);

    void showReviewFragment(ErrorReportSubjectModel subjectModel, ErrorReportRequest.ErrorReport report);
}
