/*
 * Builds a request body from a fresh UserModel with just the given email and password set, sent
 * under the key user.
 */
package com.fenmenex.bounty.model.rest.request;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.user.UserModel;

public class AuthorizationRequest {

    @SerializedName("user")
    public UserModel userModel;

    public AuthorizationRequest(String pEmail, String pPassword) {
        userModel = new UserModel();

        userModel.setEmailAddress(pEmail);

        userModel.setPassword(pPassword);
    }
}
