/*
 * Gson reads the reply's "data" array into a list of TaskGroupModel, which the getter returns as
 * is, or null when the key is missing.
 */
package com.fenmenex.bounty.model.rest.response;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.project.taskform.TaskGroupModel;
import com.fenmenex.bounty.model.rest.response.core.BaseResponse;

import java.util.List;

public class TaskGroupListResponse extends BaseResponse {

    @SerializedName("data")
    public List<TaskGroupModel> taskGroupModelList;

    public List<TaskGroupModel> getTaskGroupModelList() {
        return taskGroupModelList;
    }
}
