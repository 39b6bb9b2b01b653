package com.fenmenex.bounty.model.rest.request;

import com.google.gson.annotations.SerializedName;

/**
 * Flat body {"access_token": ...}. Under Gson's default settings a null token is left out.
 */
public class TokenExchangeRequest {
    @SerializedName("access_token")
    public String accessToken;

    public TokenExchangeRequest(String accessToken) {
        this.accessToken = accessToken;
    }
}
