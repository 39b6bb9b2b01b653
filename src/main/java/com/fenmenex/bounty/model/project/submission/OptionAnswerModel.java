/*
 * Answer whose response is one chosen option, kept as an OptionResponseModel built from an
 * OptionModel, while the question id is held by the parent class.
 */
package com.fenmenex.bounty.model.project.submission;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.project.taskform.input.OptionModel;
import com.fenmenex.bounty.model.project.taskform.input.OptionResponseModel;

public class OptionAnswerModel extends BaseAnswerModel {
    @SerializedName("response")
    public OptionResponseModel response;

    /**
     * Leaves response null; the parcel reader uses this and fills the fields afterwards.
     */
    public OptionAnswerModel() {}

    public OptionResponseModel getResponse() {
        return response;
    }

    /**
     * Builds a new response from the option's answer id, id, extra payload and destroy flag,
     * replacing any earlier response; the OptionModel itself is not kept, and it must be non-null.
     */
    public void setResponse(OptionModel optionModel) {
        this.response = new OptionResponseModel(optionModel.getAnswerId(), optionModel.getId(),
                optionModel.getExtraPayload(), optionModel.isDestroy());
    }

    public OptionAnswerModel(OptionModel optionModel) {
        setResponse(optionModel);
    }

    public OptionAnswerModel(Integer questionId, OptionModel optionModel) {
        super(questionId);
        setResponse(optionModel);
    }
}
