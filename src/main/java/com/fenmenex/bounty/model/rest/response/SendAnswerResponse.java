package com.fenmenex.bounty.model.rest.response;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.openmic.OMQuestionModel;
import com.fenmenex.bounty.model.rest.response.core.BaseResponse;

/**
 * The answered question comes back in data after an answer is sent.
 */
public class SendAnswerResponse extends BaseResponse {
    @SerializedName("data")
    public OMQuestionModel question;

    public OMQuestionModel getQuestion() {
        return question;
    }
}
