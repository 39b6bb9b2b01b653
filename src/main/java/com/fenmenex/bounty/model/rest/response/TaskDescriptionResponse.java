/*
 * Unwraps a reply whose "data" object holds a single "description" string, so callers get plain
 * text through one getter rather than through the nested TaskDescription.
 */
package com.fenmenex.bounty.model.rest.response;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.rest.response.core.BaseResponse;

public class TaskDescriptionResponse extends BaseResponse {

    @SerializedName("data")
    public TaskDescription description;

    /**
     * Reaches through the nested object, so it throws NullPointerException when "data" was absent
     * or null.
     */
    public String getDescription() {
        return this.description.getDescription();
    }

    public class TaskDescription {

        @SerializedName("description")
        public String description;

        public String getDescription() {
            return description;
        }
    }
}
