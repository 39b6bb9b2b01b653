/*
 * Gson target for a reply whose "data" object becomes a PhoneNumberVerificationModel, with "meta"
 * inherited from BaseResponse.
 */
package com.fenmenex.bounty.model.rest.response.core;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.user.PhoneNumberVerificationModel;

public class PhoneVerificationResponse extends BaseResponse {

    @SerializedName("data")
    public PhoneNumberVerificationModel phoneNumberVerificationModel;

    public PhoneNumberVerificationModel getPhoneNumberVerificationModel() {
        return phoneNumberVerificationModel;
    }
}
