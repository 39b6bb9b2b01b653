/*
 * Top-level task form data mapped by Gson: a completion duration, a list of input groups and a
 * visibility flag. The duration and the list may be null. isVisible is a primitive, so it is false
 * unless set.
 */
package com.fenmenex.bounty.model.project.taskform;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskformModel {

    @SerializedName("complete_duration")
    public Integer completeDuration;

    @SerializedName("input_group")
    public List<InputGroupModel> inputGroupModelList;

    @SerializedName("is_visible")
    public boolean isVisible;

    public TaskformModel() {
    }

    /**
     * Sets only the group list, leaving completeDuration null and isVisible false.
     */
    public TaskformModel(List<InputGroupModel> inputGroupModelList) {
        this.inputGroupModelList = inputGroupModelList;
    }


    public Integer getCompleteDuration() {
        return completeDuration;
    }

    public List<InputGroupModel> getInputGroupModelList() {
        return inputGroupModelList;
    }

    /**
     * There is no matching setter; the parcel reader assigns the public field directly.
     */
    public boolean isVisible() {
        return isVisible;
    }


    public void setCompleteDuration(Integer completeDuration) {
        this.completeDuration = completeDuration;
    }

    public void setInputGroupModelList(List<InputGroupModel> inputGroupModelList) {
        this.inputGroupModelList = inputGroupModelList;
    }

}
