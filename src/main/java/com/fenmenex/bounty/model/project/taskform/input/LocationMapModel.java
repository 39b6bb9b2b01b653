/*
 * Location answer input holding a chosen location, a snapshot path and the server-side answer id,
 * and converting between them and answer models. getAnswer yields one SingleAnswerModel when a
 * location is set and none otherwise, and isAnswered is derived from that.
 */
package com.fenmenex.bounty.model.project.taskform.input;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.LocationModel;
import com.fenmenex.bounty.model.project.submission.BaseAnswerModel;
import com.fenmenex.bounty.model.project.submission.SingleAnswerModel;
import com.fenmenex.bounty.util.common.FormatUtil;

import java.util.ArrayList;
import java.util.List;

public class LocationMapModel extends InputModel {
    @SerializedName("response")
    public LocationModel locationModel;

    @SerializedName("snapshot")
    public String snapshotPath;

    @SerializedName("answer_id")
    public Integer answerId;

    @Override
    public boolean isAnswered() {
        // True only when getAnswer produced an entry, which happens exactly when locationModel is
        // non-null.
        return !getAnswer().isEmpty();
    }

    @Override
    public List<BaseAnswerModel> getAnswer() {

        List<BaseAnswerModel> answerList = new ArrayList<BaseAnswerModel>();

        if (locationModel != null) {

            // The answer value is the location's toString text, paired with this input's id and
            // the stored answer id.
            answerList.add(new SingleAnswerModel(getId(),
                    answerId,
                    locationModel.toString(),
                    false));
        }

        return answerList;
    }

    @Override
    public void buildAnswer(AnswerResponseModel answer) {

        // Rebuilds the location from the answer's string value via FormatUtil.parseLocation, then
        // keeps the answer's id, which getAnswer passes on.
        locationModel = FormatUtil.parseLocation(answer.getValue());

        this.answerId = answer.getId();
    }

    public Integer getAnswerId() {

        return answerId;
    }

    public LocationModel getLocationModel() {

        return locationModel;
    }

    public void setLocationModel(LocationModel locationModel) {

        this.locationModel = locationModel;
    }

    public void setSnapshotPath(String path) {

        this.snapshotPath = path;
    }

    @Override
    public String getStringAnswer() {
        // Empty string rather than null when no location is set.
        return locationModel == null ? "" : locationModel.toString();
    }

    public void setAnswerId(Integer answerId) {

        this.answerId = answerId;
    }

    public String getSnapshotPath() {

        return snapshotPath;
    }
}
