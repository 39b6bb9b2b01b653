/*
 * Carries only the boxed id of the submission whose upload is starting, which may be null.
 */
package com.fenmenex.bounty.model.event.submission;

public class SubmissionUploadingStartEvent {

    public Integer submissionId;

    public SubmissionUploadingStartEvent(Integer submissionId) {
        this.submissionId = submissionId;
    }

    public Integer getSubmissionId(){
        return submissionId;
    }

}
