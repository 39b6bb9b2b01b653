/*
 * Request body that nests a task id and a location under the key submission.
 */
package com.fenmenex.bounty.model.rest.request;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.LocationModel;

public class CreateSubmissionRequest {

    @SerializedName("submission")
    public Task task;

    public CreateSubmissionRequest(Integer pTaskId, LocationModel pLocationModel) {
        task = new Task(pTaskId, pLocationModel);
    }

    /**
     * A non-static inner class, so an instance can only be made through an enclosing request,
     * which the outer constructor does. Its constructor takes the id first, matching the outer
     * constructor.
     */
    public class Task {
        @SerializedName("location")
        public LocationModel locationModel;

        @SerializedName("task_id")
        public Integer taskId;

        public Task(Integer pTaskId, LocationModel pLocationModel) {
            taskId = pTaskId;
            locationModel = pLocationModel;
        }
    }
}
