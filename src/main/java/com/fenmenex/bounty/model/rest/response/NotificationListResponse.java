package com.fenmenex.bounty.model.rest.response;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.NotificationModel;
import com.fenmenex.bounty.model.rest.response.core.BaseResponse;

import java.util.List;

/**
 * Notifications from the data array. The list is null rather than empty when data is missing.
 */
public class NotificationListResponse extends BaseResponse {
    @SerializedName("data")
    public List<NotificationModel> notificationModels;

    public List<NotificationModel> getNotificationModels() {
        return notificationModels;
    }
}
