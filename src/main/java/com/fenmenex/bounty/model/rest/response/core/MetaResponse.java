/*
 * Gson fills this from each reply's "meta" object with count, total_count, type and is_array. The
 * primitives keep 0 or false when a key is missing.
 */
package com.fenmenex.bounty.model.rest.response.core;

import com.google.gson.annotations.SerializedName;

public class MetaResponse {

    @SerializedName("count")
    public int count;

    @SerializedName("is_array")
    public boolean isArray;

    @SerializedName("total_count")
    public int totalCount;

    @SerializedName("type")
    public String type;

    public int getCount() {
        return count;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getType() {
        return type;
    }

    public boolean isArray() {
        return isArray;
    }
}
