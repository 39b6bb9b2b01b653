package com.fenmenex.bounty.model.rest.request;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.project.submission.SubmissionSubmitModel;

/**
 * Sends the given model under the "submission" key. The model's own mapped fields decide the
 * nested JSON.
 */
public class SubmissionSubmitRequest {
    @SerializedName("submission")
    public SubmissionSubmitModel submissionSubmitModel;

    public SubmissionSubmitRequest(SubmissionSubmitModel submissionSubmitModel) {
        this.submissionSubmitModel = submissionSubmitModel;
    }
}
