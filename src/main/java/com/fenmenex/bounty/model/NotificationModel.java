/*
 * Holds one notification as Gson reads it from JSON, and carries its fields through
 * NotificationModel$$Parcelable.
 */
package com.fenmenex.bounty.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * One entry of the user's notification list.
 */
public class NotificationModel {

    /**
     * Gson maps the JSON strings to constants through SerializedName, but the parcel wrapper
     * writes name(). Renaming a constant therefore changes the parcel text and leaves the JSON
     * mapping as it is.
     */
    public enum Type {
        @SerializedName("submission_accepted")
        SUBMISSION_ACCEPTED,
        @SerializedName("submission_rejected")
        SUBMISSION_REJECTED,
        @SerializedName("payment_request_completed")
        PAYMENT_REQUEST_COMPLETED,
        @SerializedName("payment_request_rejected")
        PAYMENT_REQUEST_REJECTED,
        @SerializedName("new_version")
        NEW_VERSION,
        @SerializedName("custom")
        CUSTOM
    }

    @SerializedName("id")
    public Integer id;

    @SerializedName("type")
    public Type type;

    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;

    @SerializedName("created_at")
    public Date createdAt;

    /**
     * The parcel reader creates instances with this constructor and then assigns each field
     * directly.
     */
    public NotificationModel() {
    }

    public Type getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Date getCreatedAt() {
        return createdAt;
    }
}
