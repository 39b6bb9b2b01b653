/*
 * Request body that sends a caller-built UserModel, unchanged, under the JSON key user.
 */
package com.fenmenex.bounty.model.rest.request;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.user.UserModel;

public class FacebookLoginRequest {

    @SerializedName("user")
    public UserModel userModel;

    public FacebookLoginRequest(UserModel pUserModel) {
        userModel = pUserModel;
    }
}
