package com.fenmenex.bounty.model.rest.response;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.project.ProjectModel;
import com.fenmenex.bounty.model.rest.response.core.BaseResponse;

import java.util.List;

/**
 * Projects from the data array in server order. Null when the key is absent.
 */
public class ProjectListResponse extends BaseResponse {
    @SerializedName("data")
    public List<ProjectModel> projects;

    public List<ProjectModel> getProjects() {
        return projects;
    }
}
