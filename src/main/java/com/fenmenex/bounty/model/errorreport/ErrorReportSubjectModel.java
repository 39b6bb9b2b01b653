/*
 * Models one subject of an error report as a node in a tree: children holds nested subjects, while
 * id and parentId are nullable Integers. Gson fills each field from the snake_case JSON key named
 * in its annotation, such as is_quota_dependent and parent_id. The parcel wrapper reads and writes
 * these public fields directly, so the setters are not the only way they change.
 */
package com.fenmenex.bounty.model.errorreport;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ErrorReportSubjectModel {
    @SerializedName("children") public List<ErrorReportSubjectModel> children;
    @SerializedName("description") public ErrorReportDescriptionModel description;
    @SerializedName("id") public Integer id;
    /**
     * This is a primitive, so it is false on a new instance and whenever it is never set, unlike
     * the Integer fields, which stay null.
     */
    @SerializedName("is_quota_dependent") public boolean isQuotaDependent;
    @SerializedName("media") public ErrorReportMediaModel media;
    @SerializedName("parent_id") public Integer parentId;
    @SerializedName("title") public String title;

    public List<ErrorReportSubjectModel> getChildren() {
        return children;
    }

    public ErrorReportDescriptionModel getDescription() {
        return description;
    }

    public Integer getId() {
        return id;
    }

    public ErrorReportMediaModel getMedia() {
        return media;
    }

    public Integer getParentId() {
        return parentId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isQuotaDependent() {
        return isQuotaDependent;
    }

    public void setChildren(List<ErrorReportSubjectModel> children) {
        this.children = children;
    }

    public void setDescription(ErrorReportDescriptionModel description) {
        this.description = description;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMedia(ErrorReportMediaModel media) {
        this.media = media;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public void setQuotaDependent(boolean quotaDependent) {
        isQuotaDependent = quotaDependent;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
