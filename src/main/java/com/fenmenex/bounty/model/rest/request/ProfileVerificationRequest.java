/*
 * Request body that pairs an identity type string with a free-form JsonObject, which Gson writes
 * out as its tree under data.
 */
package com.fenmenex.bounty.model.rest.request;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class ProfileVerificationRequest {

    @SerializedName("identity_type")
    public String identityType;

    @SerializedName("data")
    public JsonObject data;

    public ProfileVerificationRequest(String pIdentityType, JsonObject pData) {
        identityType = pIdentityType;
        data = pData;
    }
}
