/*
 * Gson parses the reply's "data" array into a list of TaskModel, and the getter returns that same
 * list, or null if the key was absent.
 */
package com.fenmenex.bounty.model.rest.response;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.project.TaskModel;
import com.fenmenex.bounty.model.rest.response.core.BaseResponse;

import java.util.List;

public class TaskListResponse extends BaseResponse {

    @SerializedName("data")
    public List<TaskModel> taskModelList;

    public List<TaskModel> getTaskModelList() {
        return taskModelList;
    }
}
