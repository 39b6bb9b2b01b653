/*
 * Holds a user's notification settings as JSON-mapped fields, each nullable so an unset value
 * stays distinct from false or 0; the accessors only read and assign them.
 */
package com.fenmenex.bounty.model.user;

import com.google.gson.annotations.SerializedName;

public class UserSettingsModel {
    @SerializedName("push_notification_enabled")
    public Boolean pushNotificationStatus;

    @SerializedName("email_notification_enabled")
    public Boolean emailNotificationStatus;

    /**
     * Null until JSON or a setter supplies a value, and the parcel form keeps that null by writing
     * a -1 marker.
     */
    @SerializedName("push_notification_radius")
    public Integer pushNotificationRadius;

    public UserSettingsModel() {}

    public Boolean getEmailNotificationStatus() {
        return emailNotificationStatus;
    }

    public Integer getPushNotificationRadius() {
        return pushNotificationRadius;
    }

    public Boolean getPushNotificationStatus() {
        return pushNotificationStatus;
    }

    public void setEmailNotificationStatus(Boolean emailNotificationStatus) {
        this.emailNotificationStatus = emailNotificationStatus;
    }

    public void setPushNotificationRadius(Integer pushNotificationRadius) {
        this.pushNotificationRadius = pushNotificationRadius;
    }

    public void setPushNotificationStatus(Boolean pushNotificationStatus) {
        this.pushNotificationStatus = pushNotificationStatus;
    }
}
