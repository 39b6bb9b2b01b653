/*
 * Holds the location and the list of answers that Gson maps to the JSON keys location and answers.
 * The list can mix answer kinds under the common type BaseAnswerModel, and the setter keeps the
 * caller's list reference without copying it.
 */
package com.fenmenex.bounty.model.project.submission;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.LocationModel;

import java.util.List;

public class SubmissionSubmitModel {
    @SerializedName("location")
    public LocationModel locationModel;
    @SerializedName("answers")
    public List<BaseAnswerModel> baseAnswerModels;

    public List<BaseAnswerModel> getBaseAnswerModels() {
        return baseAnswerModels;
    }

    public LocationModel getLocationModel() {
        return locationModel;
    }

    public void setBaseAnswerModels(List<BaseAnswerModel> baseAnswerModels) {
        this.baseAnswerModels = baseAnswerModels;
    }

    public void setLocationModel(LocationModel locationModel) {
        this.locationModel = locationModel;
    }
}
