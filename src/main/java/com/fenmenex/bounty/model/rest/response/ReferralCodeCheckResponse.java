package com.fenmenex.bounty.model.rest.response;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.rest.response.core.BaseResponse;
import com.fenmenex.bounty.model.user.UserModel;

/**
 * data is parsed as a full UserModel. The field is null when the server leaves it out.
 */
public class ReferralCodeCheckResponse extends BaseResponse {
    @SerializedName("data")
    public UserModel user;

    public ReferralCodeCheckResponse(UserModel user) {
        this.user = user;
    }

    public UserModel getUser() {
        return user;
    }
}
