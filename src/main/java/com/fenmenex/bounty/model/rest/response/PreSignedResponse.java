package com.fenmenex.bounty.model.rest.response;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.rest.response.core.BaseResponse;

import java.util.Map;

/**
 * data is read as a flat string map, so a nested object in it fails to parse.
 */
public class PreSignedResponse extends BaseResponse {
    @SerializedName("data")
    public Map<String, String> keyValuePairs;

    public Map<String, String> getKeyValuePairs() {
        return keyValuePairs;
    }
}
