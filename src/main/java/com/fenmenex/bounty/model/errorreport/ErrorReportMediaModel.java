/*
 * Pairs a label with a list of allowed Type values. Gson maps each constant from a lowercase JSON
 * string such as image_upload, while the parcel wrapper stores constant names instead.
 */
package com.fenmenex.bounty.model.errorreport;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ErrorReportMediaModel {

    public enum Type {
        @SerializedName("image_upload") IMAGE_UPLOAD,
        @SerializedName("image_capture") IMAGE_CAPTURE,
        @SerializedName("video_upload") VIDEO_UPLOAD,
        @SerializedName("video_capture") VIDEO_CAPTURE,
        @SerializedName("voice_record") VOICE_RECORD
    }

    @SerializedName("label") public String label;
    @SerializedName("types") public List<Type> types;

    public String getLabel() {
        return label;
    }

    public List<Type> getTypes() {
        return types;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTypes(List<Type> types) {
        this.types = types;
    }
}
