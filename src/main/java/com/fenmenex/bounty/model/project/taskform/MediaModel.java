/*
 * Plain data holder for media URL lists. Gson fills it from the videos, images and voice_records
 * keys, and the parcel reader fills it through the setters. Nothing here initialises the lists, so
 * any of the three can be null.
 */
package com.fenmenex.bounty.model.project.taskform;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MediaModel {

    @SerializedName("videos")
    public List<String> videoUrlList;

    @SerializedName("images")
    public List<String> imageUrlList;

    @SerializedName("voice_records")
    public List<String> voiceUrlList;

    /**
     * Needed by MediaModel$$Parcelable.read, which creates an empty instance before setting each
     * list.
     */
    public MediaModel() {

    }

    public List<String> getImageUrlList() {
        return imageUrlList;
    }

    public List<String> getVideoUrlList() {
        return videoUrlList;
    }

    public List<String> getVoiceUrlList() {
        return voiceUrlList;
    }


    public void setImageUrlList(List<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
    }

    public void setVideoUrlList(List<String> videoUrlList) {
        this.videoUrlList = videoUrlList;
    }

    public void setVoiceUrlList(List<String> voiceUrlList) {
        this.voiceUrlList = voiceUrlList;
    }
}
