/*
 * Answer whose response is a list of strings, sent under the JSON key response, with the question
 * id held by the parent class. The setter and the constructors keep the list reference they are
 * given without copying it, so later changes the caller makes to that list show up in the answer.
 */
package com.fenmenex.bounty.model.project.submission;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StringListAnswerModel extends BaseAnswerModel {
    @SerializedName("response")
    public List<String> responseList;

    public StringListAnswerModel() {}

    public List<String> getResponseList() {
        return responseList;
    }

    public void setResponseList(List<String> responseList) {
        this.responseList = responseList;
    }

    public StringListAnswerModel(List<String> responseList) {
        this.responseList = responseList;
    }

    public StringListAnswerModel(Integer questionId, List<String> responseList) {
        super(questionId);
        this.responseList = responseList;
    }
}
