/*
 * Token grant as Gson reads it: an access token string, expiry and creation values as nullable
 * Long, and a list of scopes. CredentialsModel$$Parcelable writes these fields to a Parcel and
 * rebuilds them from one, and setAccessToken is the only setter.
 */
package com.fenmenex.bounty.model.rest.response.core;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CredentialsModel {

    @SerializedName("access_token")
    public String accessToken;

    /**
     * Boxed Long, so a missing key stays null rather than 0; the parcel code marks that case with
     * a -1 flag.
     */
    @SerializedName("expires_in")
    public Long expiresIn;

    @SerializedName("created_at")
    public Long createdAt;

    @SerializedName("scopes")
    public List<String> scopes;

    public String getAccessToken() {
        return accessToken;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public Long getExpiresIn() {
        return expiresIn;
    }

    public List<String> getScopes() {
        return scopes;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
