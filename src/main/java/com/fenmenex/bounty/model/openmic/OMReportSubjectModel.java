package com.fenmenex.bounty.model.openmic;

import com.google.gson.annotations.SerializedName;

/**
 * A reason the user can pick when reporting a question.
 */
public class OMReportSubjectModel {
    @SerializedName("id")
    public Integer id;

    @SerializedName("title")
    public String title;

    public OMReportSubjectModel() {
    }

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
