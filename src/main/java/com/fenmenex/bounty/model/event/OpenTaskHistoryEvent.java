/*
 * Pairs a notification with a submission in two final fields; the constructor's submissionModel
 * argument is stored as submission. Neither argument is checked, so either may be null.
 */
package com.fenmenex.bounty.model.event;

import com.fenmenex.bounty.model.notification.BaseSingleNotification;
import com.fenmenex.bounty.model.project.SubmissionModel;

public class OpenTaskHistoryEvent {
    public final BaseSingleNotification baseSingleNotification;
    public final SubmissionModel submission;

    public OpenTaskHistoryEvent(BaseSingleNotification baseSingleNotification, SubmissionModel submissionModel) {
        this.baseSingleNotification = baseSingleNotification;
        this.submission = submissionModel;
    }

    public BaseSingleNotification getBaseSingleNotification() {
        return baseSingleNotification;
    }

    public SubmissionModel getSubmission() {
        return submission;
    }
}
