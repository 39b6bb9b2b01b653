/*
 * Common parent of these reply classes; Gson fills meta from each reply's top-level "meta" object.
 */
package com.fenmenex.bounty.model.rest.response.core;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {

    @SerializedName("meta")
    public MetaResponse meta;

    public MetaResponse getMeta() {
        return meta;
    }


}
