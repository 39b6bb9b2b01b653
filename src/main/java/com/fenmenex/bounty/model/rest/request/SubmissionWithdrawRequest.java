package com.fenmenex.bounty.model.rest.request;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.project.SubmissionModel;

/**
 * Puts the whole submission model under "submission", and Gson writes all of its mapped fields.
 */
public class SubmissionWithdrawRequest {
    @SerializedName("submission")
    public SubmissionModel submissionModel;

    public SubmissionWithdrawRequest(SubmissionModel submissionModel) {
        this.submissionModel = submissionModel;
    }
}
