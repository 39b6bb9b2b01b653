/*
 * Holds a free-text answer for one form input: response keeps the text, and answerId the id taken
 * from the AnswerResponseModel it was built from. getAnswer turns a non-empty response into one
 * answer entry, and isAnswered is derived from that list.
 */
package com.fenmenex.bounty.model.project.taskform.input;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.project.submission.BaseAnswerModel;
import com.fenmenex.bounty.model.project.submission.SingleAnswerModel;

import java.util.ArrayList;
import java.util.List;

public class TextModel extends InputModel {

    /**
     * Starts as an empty string, so a new model reports itself as unanswered until text is set.
     */
    @SerializedName("response")
    public String response = "";

    @SerializedName("answer_id")
    public Integer answerId;

    public TextModel() {
        super();
    }

    @Override
    public boolean isAnswered() {
        return !getAnswer().isEmpty();
    }

    @Override
    public List<BaseAnswerModel> getAnswer() {
        // A null or empty response gives an empty list; otherwise the list holds one
        // SingleAnswerModel carrying getId(), answerId and the text.
        List<BaseAnswerModel> answer = new ArrayList<>();
        if (null != response && response.length() > 0)
            answer.add(new SingleAnswerModel(getId(), answerId, response, false));

        return answer;
    }

    public Integer getAnswerId() {
        return answerId;
    }

    public String getResponse() {
        return response;
    }

    @Override
    public String getStringAnswer() {
        return response;
    }

    @Override
    public void setDefaultAnswer() {

    }

    @Override
    public void buildAnswer(AnswerResponseModel answerResponseModel) {
        this.response = answerResponseModel.getValue();
        this.answerId = answerResponseModel.getId();
    }

    public void setAnswerId(Integer answerId) {
        this.answerId = answerId;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
