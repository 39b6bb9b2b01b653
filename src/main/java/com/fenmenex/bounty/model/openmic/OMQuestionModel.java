/*
 * Represents one question with its answer choices, a user, timing and status. Gson fills it from
 * JSON using the SerializedName keys, and OMQuestionModel$$Parcelable flattens it into a Parcel.
 * calculateChoicesPercent works out each choice's share of the answers from the answer counts in
 * choices.
 */
package com.fenmenex.bounty.model.openmic;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.user.UserModel;

import java.util.Date;
import java.util.List;

public class OMQuestionModel {

    /**
     * Gson maps the SerializedName strings in JSON to these constants. Parceling stores the
     * constant names instead.
     */
    public enum QuestionType {
        @SerializedName("single_text")
        TYPE_SINGLE_TEXT,
        @SerializedName("single_image")
        TYPE_SINGLE_IMAGE,
        @SerializedName("multiple_text")
        TYPE_MULTIPLE_TEXT,
        @SerializedName("multiple_image")
        TYPE_MULTIPLE_IMAGE
    }

    public enum Status {
        @SerializedName("active")
        STATUS_ACTIVE,
        @SerializedName("completed")
        STATUS_COMPLETED,
        @SerializedName("blocked")
        STATUS_BLOCKED
    }

    /**
     * choices and choicesAttributes come from separate JSON keys and are independent lists. Only
     * choices feeds calculateChoicesPercent.
     */
    @SerializedName("c_to_c_question_options")
    public List<OMChoiceModel> choices;

    @SerializedName("c_to_c_question_options_attributes")
    public List<OMChoiceModel> choicesAttributes;

    @SerializedName("duration")
    public Integer duration;

    @SerializedName("id")
    public Integer id;

    @SerializedName("label")
    public String label;

    @SerializedName("question_type")
    public QuestionType questionType;

    @SerializedName("started_at")
    public Date startedAt;

    @SerializedName("status")
    public Status status;

    @SerializedName("submission_count")
    public Integer submissionCount;

    @SerializedName("title")
    public String title;

    /**
     * The JSON key "worker" fills this user field.
     */
    @SerializedName("worker")
    public UserModel user;

    /**
     * Sums the answer counts as a float, then sets each choice's percent to its count divided by
     * that sum. The result is a fraction, not a 0–100 value: counts 3 and 1 give a sum of 4 and
     * percents of 0.75 and 0.25. Every choice needs a non-null answer count, because each count is
     * unboxed. A null list or a zero sum leaves every percent unchanged, which also avoids
     * dividing by zero.
     */
    public void calculateChoicesPercent() {
        if (choices != null) {
            float sum = 0;
            for (OMChoiceModel choice :
                    choices) {
                sum += choice.getAnswerCount();
            }
            if (sum != 0) {
                for (OMChoiceModel choice :
                        choices) {
                    choice.setPercent(choice.getAnswerCount() / sum);
                }
            }
        }
    }

    public List<OMChoiceModel> getChoices() {
        return choices;
    }

    public List<OMChoiceModel> getChoicesAttributes() {
        return choicesAttributes;
    }

    public Integer getDuration() {
        return duration;
    }

    public Integer getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public Date getStartedAt() {
        return startedAt;
    }

    public void setChoices(List<OMChoiceModel> choices) {
        this.choices = choices;
    }

    public void setChoicesAttributes(List<OMChoiceModel> choicesAttributes) {
        this.choicesAttributes = choicesAttributes;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setStartedAt(Date startedAt) {
        this.startedAt = startedAt;
    }

    public QuestionType getQuestionType() {
        return questionType;
    }

    public void setQuestionType(QuestionType questionType) {
        this.questionType = questionType;
    }

    public Integer getSubmissionCount() {
        return submissionCount;
    }

    public void setSubmissionCount(Integer submissionCount) {
        this.submissionCount = submissionCount;
    }

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
