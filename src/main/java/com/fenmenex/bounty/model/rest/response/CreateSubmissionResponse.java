package com.fenmenex.bounty.model.rest.response;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.project.SubmissionModel;
import com.fenmenex.bounty.model.rest.response.core.BaseResponse;

/**
 * Holds the submission the server created, taken from the data field.
 */
public class CreateSubmissionResponse extends BaseResponse {
    @SerializedName("data")
    public SubmissionModel submissionModel;

    public SubmissionModel getSubmissionModel() {
        return submissionModel;
    }
}
