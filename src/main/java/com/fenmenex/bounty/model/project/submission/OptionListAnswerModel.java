/*
 * Answer whose response is a list of chosen options, each copied into an OptionResponseModel and
 * sent under the JSON key response; the question id is held by the parent class. Every constructor
 * shown here creates the list, so setResponseList can clear it and append to it.
 */
package com.fenmenex.bounty.model.project.submission;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.project.taskform.input.OptionModel;
import com.fenmenex.bounty.model.project.taskform.input.OptionResponseModel;

import java.util.ArrayList;
import java.util.List;

public class OptionListAnswerModel extends BaseAnswerModel {
    @SerializedName("response")
    public List<OptionResponseModel> responseList;

    /**
     * Starts with an empty list, so setResponseList can clear it and append without first checking
     * for null.
     */
    public OptionListAnswerModel() {
        responseList = new ArrayList<>();
    }

    public List<OptionResponseModel> getResponseList() {
        return responseList;
    }

    /**
     * Refills the existing list in place rather than assigning a new one, so a caller holding the
     * list from getResponseList sees the new responses. Each option yields one response in the
     * same order; for example, two options give a list of two. options must be non-null, and the
     * current list must not be null.
     */
    public void setResponseList(List<OptionModel> options) {
        this.responseList.clear();
        for (OptionModel optionModel : options) {
            OptionResponseModel optionResponseModel = new OptionResponseModel(
                    optionModel.getAnswerId(), optionModel.getId(), optionModel.getExtraPayload(),
                    optionModel.isDestroy());
            this.responseList.add(optionResponseModel);
        }
    }

    /**
     * Builds a fresh list with one response per option, in order; options must be non-null.
     */
    public OptionListAnswerModel(List<OptionModel> options) {
        responseList = new ArrayList<>();
        this.responseList.clear();
        for (OptionModel optionModel : options) {
            OptionResponseModel optionResponseModel = new OptionResponseModel(
                    optionModel.getAnswerId(), optionModel.getId(), optionModel.getExtraPayload(),
                    optionModel.isDestroy());
            this.responseList.add(optionResponseModel);
        }
    }

    public OptionListAnswerModel(Integer questionId, List<OptionModel> options) {
        super(questionId);
        // The list must exist before setResponseList runs, because that method clears it.
        responseList = new ArrayList<>();
        setResponseList(options);
    }
}
