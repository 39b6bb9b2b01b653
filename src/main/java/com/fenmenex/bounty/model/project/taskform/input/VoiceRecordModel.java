/*
 * Holds the answer to a voice-recording question as a list of VoiceModel entries. It turns that
 * list into submission answers and into a comma-joined display string. buildAnswer fills the list
 * from response data, and getAnswer and getStringAnswer read it back.
 */
package com.fenmenex.bounty.model.project.taskform.input;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.project.submission.BaseAnswerModel;
import com.fenmenex.bounty.model.project.submission.SingleAnswerModel;
import com.fenmenex.bounty.util.common.FormatUtil;

import java.util.ArrayList;
import java.util.List;

public class VoiceRecordModel extends InputModel {
    @SerializedName("response")
    public List<VoiceModel> localPathList;

    @SerializedName("localPath")
    public String localPath;

    /**
     * Starting with an empty list lets buildAnswer, getAnswer and getStringAnswer iterate without
     * null checks, until setLocalPathList replaces the list.
     */
    public VoiceRecordModel() {
        this.localPathList = new ArrayList<>();
    }

    @Override
    public void buildAnswer(AnswerResponseModel data) {
        // Each call appends, so building from several responses accumulates all of them.
        VoiceModel voiceModel = new VoiceModel(data.getId(), data.getValue());
        localPathList.add(voiceModel);
    }

    @Override
    public void setDefaultAnswer() {

    }

    @Override
    public boolean isAnswered() {
        // The cast needs filterValidVoices to return an ArrayList, or a ClassCastException is thrown.
        return !((ArrayList) FormatUtil.filterValidVoices(localPathList)).isEmpty();
    }

    @Override
    public List<BaseAnswerModel> getAnswer() {
        List<BaseAnswerModel> baseAnswerModels = new ArrayList<>();
        for (VoiceModel voiceModel : localPathList) {
            // Creates one SingleAnswerModel per recording, each tagged with this question's id and
            // carrying the recording's destroy flag.
            baseAnswerModels.add(new SingleAnswerModel(getId(), voiceModel.getAnswerId(), voiceModel.getRemoteUrl(), voiceModel.isDestroy()));
        }
        return baseAnswerModels;
    }

    @Override
    public String getStringAnswer() {
        // Stays null for an empty list; two entries whose uris are a and b produce "a,b".
        String concatString = null;
        for (VoiceModel voiceModel : localPathList) {
            if (concatString == null) {
                concatString = voiceModel.getVisibleImageUri();
            } else {
                concatString = concatString + "," + voiceModel.getVisibleImageUri();
            }
        }
        return concatString;
    }


    public List<VoiceModel> getLocalPathList() {
        return localPathList;
    }

    public void setLocalPathList(List<VoiceModel> localPathList) {
        this.localPathList = localPathList;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
