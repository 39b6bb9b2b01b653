/*
 * Holds a task group's center location and task count, mapped by Gson from the center and
 * task_count keys. Both can be null, and with no explicit constructor the parcel reader uses the
 * default one and then the setters.
 */
package com.fenmenex.bounty.model.project.taskform;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.LocationModel;

public class TaskGroupModel {

    @SerializedName("center")
    public LocationModel center;

    @SerializedName("task_count")
    public Integer taskCount;


    public LocationModel getCenter() {
        return center;
    }

    public Integer getTaskCount() {
        return taskCount;
    }


    public void setCenter(LocationModel center) {
        this.center = center;
    }

    public void setTaskCount(Integer taskCount) {
        this.taskCount = taskCount;
    }


}
