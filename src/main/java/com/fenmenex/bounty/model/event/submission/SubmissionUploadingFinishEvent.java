/*
 * Carries a submission id together with a flag telling whether the upload completed.
 */
package com.fenmenex.bounty.model.event.submission;

public class SubmissionUploadingFinishEvent {

    public Integer submissionId;
    /**
     * The false initializer is always overwritten, because the only constructor assigns this flag.
     */
    public boolean isUploaded = false;

    public SubmissionUploadingFinishEvent(Integer submissionId, boolean isUploaded) {
        this.submissionId = submissionId;
        this.isUploaded = isUploaded;
    }

    public Integer getSubmissionId(){
        return submissionId;
    }

    public boolean isUploaded() {
        return isUploaded;
    }

}
