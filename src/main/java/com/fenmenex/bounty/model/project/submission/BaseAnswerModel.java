package com.fenmenex.bounty.model.project.submission;

import com.google.gson.annotations.SerializedName;

/**
 * Base of the answers sent with a submission: each names the question it answers.
 */
public class BaseAnswerModel {
    @SerializedName("question_id")
    public Integer questionId;

    public BaseAnswerModel() {
    }

    public BaseAnswerModel(Integer questionId) {
        this.questionId = questionId;
    }
}
