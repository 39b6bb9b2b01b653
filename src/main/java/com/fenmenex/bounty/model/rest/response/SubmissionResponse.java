/*
 * Holds one SubmissionModel that Gson parses from the reply's "data" object, next to the "meta"
 * block that BaseResponse supplies.
 */
package com.fenmenex.bounty.model.rest.response;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.project.SubmissionModel;
import com.fenmenex.bounty.model.rest.response.core.BaseResponse;

public class SubmissionResponse extends BaseResponse {

    @SerializedName("data")
    public SubmissionModel submissionModel;

    public SubmissionModel getSubmissionModel() {
        return submissionModel;
    }
}
