/*
 * Holds one answer record as public nullable fields, and Gson maps each field from the snake_case
 * JSON key in its annotation; the class has only plain getters and setters.
 */
package com.fenmenex.bounty.model.project.taskform.input;

import com.google.gson.annotations.SerializedName;

public class AnswerResponseModel {

    /**
     * CheckboxModel.buildAnswer matches this value against option ids to find which option the
     * answer selects.
     */
    @SerializedName("question_option_id")
    public Integer questionOptionId;

    @SerializedName("question_id")
    public Integer questionId;

    @SerializedName("value")
    public String value;

    /**
     * CheckboxModel.buildAnswer copies this onto the matched option.
     */
    @SerializedName("extra_payload")
    public String extraPayload;

    /**
     * CheckboxModel.buildAnswer copies this onto the matched option as its answer id.
     */
    @SerializedName("id")
    public Integer id;

    public AnswerResponseModel() {
    }

    public String getExtraPayload() {
        return extraPayload;
    }

    public void setExtraPayload(String extraPayload) {
        this.extraPayload = extraPayload;
    }

    public Integer getQuestionOptionId() {
        return questionOptionId;
    }

    public Integer getQuestionId() {
        return questionId;
    }

    public String getValue() {
        return value;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setQuestionOptionId(Integer questionOptionId) {
        this.questionOptionId = questionOptionId;
    }

    public void setQuestionId(Integer questionId) {
        this.questionId = questionId;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
