/*
 * Holds one answer choice of a question. Its server fields are mapped from JSON keys through
 * Gson's SerializedName, and it also carries a percent share and a selected flag, which have no
 * JSON key. Plain getters and setters expose every field, and the parcel wrapper reads and writes
 * through them.
 */
package com.fenmenex.bounty.model.openmic;

import com.google.gson.annotations.SerializedName;

public class OMChoiceModel {

    @SerializedName("id")
    public Integer id;

    @SerializedName("answer_count")
    public Integer answerCount;

    @SerializedName("label")
    public String label;

    @SerializedName("image_url")
    public String imageUrl;

    /**
     * The fraction of all answers that went to this choice, from 0 to 1, set by
     * OMQuestionModel.calculateChoicesPercent. It is 0 by default.
     */
    public float percent;

    public boolean isSelected;

    public Integer getAnswerCount() {
        return answerCount;
    }

    public Integer getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLabel() {
        return label;
    }

    public float getPercent() {
        return percent;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAnswerCount(Integer answerCount) {
        this.answerCount = answerCount;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

}
