/*
 * Request body that sends a caller-built UserModel under the JSON key user.
 */
package com.fenmenex.bounty.model.rest.request;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.user.UserModel;

public class RegisterRequest {

    @SerializedName("user")
    public UserModel userModel;

    public RegisterRequest(UserModel pUserModel) {
        userModel = pUserModel;
    }
}
