/*
 * Gson target for a reply carrying one UserModel under "data", plus the "meta" block from
 * BaseResponse.
 */
package com.fenmenex.bounty.model.rest.response;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.rest.response.core.BaseResponse;
import com.fenmenex.bounty.model.user.UserModel;

public class UserResponse extends BaseResponse {

    @SerializedName("data")
    public UserModel userModel;

    public UserModel getUserModel() {
        return userModel;
    }
}
