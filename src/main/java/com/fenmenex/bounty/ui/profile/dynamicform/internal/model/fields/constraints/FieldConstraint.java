/*
 * Input rules for one field: the expected input type under "input_type" and a limit under "limit",
 * both read through Gson's serialized names.
 */
package com.fenmenex.bounty.ui.profile.dynamicform.internal.model.fields.constraints;

import com.google.gson.annotations.SerializedName;

public class FieldConstraint {
    @SerializedName("input_type")
    public InputType inputType;
    @SerializedName("limit")
    public Limit limit;

    /**
     * Takes the limit first and the input type second, the reverse of the field order, so callers
     * must pass arguments in this order.
     */
    public FieldConstraint(Limit limit, InputType inputType) {
        this.limit = limit;
        this.inputType = inputType;
    }

    public InputType getInputType() {
        return inputType;
    }

    public Limit getLimit() {
        return limit;
    }

    public void setInputType(InputType inputType) {
        this.inputType = inputType;
    }

    public void setLimit(Limit limit) {
        this.limit = limit;
    }
}
