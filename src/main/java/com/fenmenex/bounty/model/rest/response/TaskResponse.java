/*
 * Gson target for a reply carrying one TaskModel under "data", plus the "meta" block from
 * BaseResponse.
 */
package com.fenmenex.bounty.model.rest.response;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.project.TaskModel;
import com.fenmenex.bounty.model.rest.response.core.BaseResponse;

public class TaskResponse extends BaseResponse {
    @SerializedName("data")
    public TaskModel taskModel;

    public TaskModel getTaskModel() {
        return taskModel;
    }
}
