package com.fenmenex.bounty.model.rest.response;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.openmic.OMQuestionModel;
import com.fenmenex.bounty.model.rest.response.core.BaseResponse;

import java.util.List;

/**
 * Questions from the data array. The list is null rather than empty if the key is missing.
 */
public class QuestionListResponse extends BaseResponse {
    @SerializedName("data")
    public List<OMQuestionModel> questionModelList;

    public List<OMQuestionModel> getQuestionModelList() {
        return questionModelList;
    }
}
