/*
 * Gson-mapped update notice with a required flag and description; it has only getters and the
 * implicit no-arg constructor the parcel reader uses.
 */
package com.fenmenex.bounty.model.status;

import com.google.gson.annotations.SerializedName;

public class ForceUpdateModel {

    //region Fields
    @SerializedName("description")
    public String description;
    @SerializedName("is_required")
    public boolean isRequired;
    //endregion Fields

    //region Getters
    public String getDescription() {
        return description;
    }

    public boolean isRequired() {
        return isRequired;
    }
    //endregion Getters
}
