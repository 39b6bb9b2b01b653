/*
 * Answer holding a free-text response plus an optional answer id and destroy flag, mapped by Gson
 * to the keys response, id and _destroy. The question id is held by the parent class.
 */
package com.fenmenex.bounty.model.project.submission;

import com.google.gson.annotations.SerializedName;

public class SingleAnswerModel extends BaseAnswerModel {
    @SerializedName("response")
    public String response;

    public SingleAnswerModel() {}

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    /**
     * Optional id for this answer, sent under the JSON key id; null when not set.
     */
    @SerializedName("id")
    public Integer answerId;

    @SerializedName("_destroy")
    public Boolean isDestroy;

    public SingleAnswerModel(String response) {
        this.response = response;
    }

    public SingleAnswerModel(Integer questionId, String response) {
        super(questionId);
        this.response = response;
    }

    /**
     * Sets the answer id, the response and the destroy flag, and passes questionId to the parent
     * constructor.
     */
    public SingleAnswerModel(Integer questionId, Integer answerId, String response, boolean isDestroy) {
        super(questionId);
        this.answerId = answerId;
        this.response = response;
        // false is stored as null rather than Boolean.FALSE, so this constructor sets the flag
        // only when it is true.
        this.isDestroy = isDestroy ? true : null;
    }
}
