package com.fenmenex.bounty.ui.profile.dynamicform.internal.model.fields.constraints;

import com.google.gson.annotations.SerializedName;

/**
 * The shortest and longest length a field's text may have.
 */
public class Limit {

    @SerializedName("min")
    public Integer min;
    @SerializedName("max")
    public Integer max;

    public Integer getMin() {
        return min;
    }

    public Integer getMax() {
        return max;
    }
}
