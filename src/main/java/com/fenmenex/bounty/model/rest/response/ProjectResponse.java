package com.fenmenex.bounty.model.rest.response;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.project.ProjectModel;
import com.fenmenex.bounty.model.rest.response.core.BaseResponse;

/**
 * A single project from data, with meta inherited from BaseResponse.
 */
public class ProjectResponse extends BaseResponse {
    @SerializedName("data")
    public ProjectModel projectModel;

    public ProjectModel getProjectModel() {
        return projectModel;
    }
}
