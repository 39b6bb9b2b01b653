/*
 * Gson maps the reply's "data" array into a list of SubmissionModel, and the getter returns that
 * same field, which stays null if the key is absent.
 */
package com.fenmenex.bounty.model.rest.response;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.project.SubmissionModel;
import com.fenmenex.bounty.model.rest.response.core.BaseResponse;

import java.util.List;

public class SubmissionListResponse extends BaseResponse {

    @SerializedName("data")
    public List<SubmissionModel> submissionModels;

    public List<SubmissionModel> getSubmissionModels() {
        return submissionModels;
    }
}
