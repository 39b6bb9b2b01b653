package com.fenmenex.bounty.model.rest.response;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.openmic.OMQuestionModel;
import com.fenmenex.bounty.model.rest.response.core.BaseResponse;

/**
 * The created question arrives in data, and meta is inherited from BaseResponse.
 */
public class AddQuestionResponse extends BaseResponse {
    @SerializedName("data")
    public OMQuestionModel question;

    public OMQuestionModel getQuestion() {
        return question;
    }
}
