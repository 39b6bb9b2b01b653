/*
 * Request body that sends one DeviceModel, as the caller built it, under the JSON key device.
 */
package com.fenmenex.bounty.model.rest.request;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.user.DeviceModel;

public class LogoutRequest {

    @SerializedName("device")
    public DeviceModel deviceModel;

    public LogoutRequest(DeviceModel pDeviceModel) {
        deviceModel = pDeviceModel;
    }
}
