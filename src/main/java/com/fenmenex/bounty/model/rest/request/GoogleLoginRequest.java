/*
 * Request body that passes the caller's UserModel through unchanged under the JSON key user.
 */
package com.fenmenex.bounty.model.rest.request;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.user.UserModel;

public class GoogleLoginRequest {

    @SerializedName("user")
    public UserModel userModel;

    public GoogleLoginRequest(UserModel pUserModel) {
        this.userModel = pUserModel;
    }
}
