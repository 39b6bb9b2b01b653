/*
 * Image input that holds a remote URL and an ImageAnswerModel response, and turns them into
 * submission answers. buildAnswer fills both from a stored answer, getAnswer converts them to
 * SingleAnswerModel entries, and isAnswered and getStringAnswer report on the response.
 */
package com.fenmenex.bounty.model.project.taskform.input;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.project.submission.BaseAnswerModel;
import com.fenmenex.bounty.model.project.submission.SingleAnswerModel;

import java.util.ArrayList;
import java.util.List;

public class ImageModel extends InputModel {


    @SerializedName("remoteUrl")
    public String remoteUrl ;

    @SerializedName("response")
    public ImageAnswerModel response;

    @Override
    public void setDefaultAnswer() {

    }

    @Override
    public void buildAnswer(AnswerResponseModel answerResponseModel) {
        // Both fields are seeded from the same stored value, so just after loading remoteUrl
        // matches what the response was built with.
        response = new ImageAnswerModel(answerResponseModel.getId(),
                answerResponseModel.getValue());
        remoteUrl = answerResponseModel.getValue();
    }

    @Override
    public List<BaseAnswerModel> getAnswer() {
        List<BaseAnswerModel> answerModels = new ArrayList<>();
        if(response!= null){
            if(remoteUrl!=null){
                answerModels.add(
                        new SingleAnswerModel(getId(),
                                response.getAnswerId(),
                                remoteUrl,
                                !remoteUrl.equals(response.getRemoteUrl())
                        )
                );
            }
            if(response.getLocalUri()!=null){
                answerModels.add(
                        new SingleAnswerModel(getId(),response.getRemoteUrl())
                );
            }
        }
        return answerModels;
    }

    public ImageAnswerModel getResponse() {
        return response;
    }

    @Override
    public String getStringAnswer() {
        // Returns an empty string when there is no response; otherwise it returns the response's
        // remote URL as text.
        return response == null? "": String.valueOf(response.getRemoteUrl());
    }

    @Override
    public boolean isAnswered() {
        // Answered when a local file is present, or when a remote URL exists and the response
        // isn't flagged destroyed.
        return response != null &&
                (
                        response.getLocalUri() != null ||
                                (response.getRemoteUrl() != null && !response.isDestroy())
                );
    }

    public void setResponse(ImageAnswerModel response) {
        this.response = response;
    }
}
