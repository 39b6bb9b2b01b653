/*
 * Carries the boxed id of a single submission, which may be null.
 */
package com.fenmenex.bounty.model.event.submission;

public class WithdrawSubmissionEvent {

    public Integer submissionId;

    public WithdrawSubmissionEvent(Integer submissionId){
        this.submissionId = submissionId;
    }

    public Integer getSubmissionId(){ return submissionId; }

}
