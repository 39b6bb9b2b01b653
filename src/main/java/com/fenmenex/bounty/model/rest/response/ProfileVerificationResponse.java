package com.fenmenex.bounty.model.rest.response;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.rest.response.core.BaseResponse;
import com.fenmenex.bounty.model.user.ProfileVerificationModel;

public class ProfileVerificationResponse extends BaseResponse {
    @SerializedName("data")
    public ProfileVerificationModel profileVerificationModel;

    /**
     * Lets callers build a response around a model they already hold, without parsing JSON.
     */
    public ProfileVerificationResponse(ProfileVerificationModel profileVerificationModel) {
        this.profileVerificationModel = profileVerificationModel;
    }

    public ProfileVerificationModel getProfileVerificationModel() {
        return profileVerificationModel;
    }
}
