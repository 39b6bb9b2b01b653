/*
 * A Gson-mapped answer entry for one option. The four-argument constructor turns a false destroy
 * flag into null, so with Gson's default of skipping null fields, _destroy appears in the JSON
 * only when it is true.
 */
package com.fenmenex.bounty.model.project.taskform.input;

import com.google.gson.annotations.SerializedName;

public class OptionResponseModel {
    @SerializedName("value")
    public Integer value;
    @SerializedName("id")
    public Integer id;
    @SerializedName("_destroy")
    public Boolean isDestroy;
    @SerializedName("extra_payload")
    public String extraPayload;

    public OptionResponseModel() {
    }

    public OptionResponseModel(Integer id, Integer value, String extraPayload, boolean isDestroy) {
        this.id = id;
        this.value = value;
        this.extraPayload = extraPayload;
        this.isDestroy = isDestroy ? true : null;
    }
}
