package com.fenmenex.bounty.model.rest.response;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.rest.response.core.BaseResponse;

public class AuthorizationResponse extends BaseResponse {
    @SerializedName("data")
    public AccessToken accessToken;

    public class AccessToken {
        @SerializedName("access_token")
        public String accessToken;

        public String getAccessToken() {
            return accessToken;
        }
    }

    /**
     * Needs data to have been present: with accessToken null this throws NullPointerException.
     */
    public String getAccessToken() {
        return accessToken.getAccessToken();
    }
}
