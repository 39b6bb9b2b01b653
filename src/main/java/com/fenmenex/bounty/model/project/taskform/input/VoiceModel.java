/*
 * Voice answer that extends ImageAnswerModel with a recording duration, which Gson maps to the
 * "duration" key. Its constructors hand either a URI or an answer id and local URL to
 * ImageAnswerModel.
 */
package com.fenmenex.bounty.model.project.taskform.input;

import com.google.gson.annotations.SerializedName;

public class VoiceModel extends ImageAnswerModel {

    @SerializedName("duration")
    public long duration;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public VoiceModel() {
        super();
    }

    public VoiceModel(String uri, long duration) {
        super(uri);
        this.duration = duration;
    }

    public VoiceModel(Integer answerId, String localUrl) {
        super(answerId, localUrl);
    }
}
