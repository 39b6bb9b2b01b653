/*
 * Request body that sends the caller's UserModel under the JSON key user without changing it.
 */
package com.fenmenex.bounty.model.rest.request;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.user.UserModel;

public class ProfileUpdateRequest {

    @SerializedName("user")
    public UserModel userModel;

    public ProfileUpdateRequest(UserModel pUserModel) {
        userModel = pUserModel;
    }
}
