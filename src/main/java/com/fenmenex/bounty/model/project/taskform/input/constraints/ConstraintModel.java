/*
 * Holds the constraint for one input: a required flag, a format string and a LimitModel, which
 * Gson maps from the keys is_required, format and limit.
 */
package com.fenmenex.bounty.model.project.taskform.input.constraints;

import com.google.gson.annotations.SerializedName;

public class ConstraintModel {

    /**
     * Defaults to false, so it stays false when the JSON key is absent or the no-argument
     * constructor is used.
     */
    @SerializedName("is_required")
    public boolean isRequired = false;

    @SerializedName("format")
    public String format;

    @SerializedName("limit")
    public LimitModel limitModel;

    /**
     * The parcel reader needs this constructor: it creates an empty instance and then fills it
     * through the setters.
     */
    public ConstraintModel() {
        //empty constructor
    }

    public ConstraintModel(String pFormat, boolean pRequired, LimitModel pLimitModel) {
        format = pFormat;
        isRequired = pRequired;
        limitModel = pLimitModel;
    }

    public String getFormat() {
        return format;
    }

    public LimitModel getLimitModel() {
        return limitModel;
    }

    public boolean isRequired() {
        return isRequired;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setLimitModel(LimitModel limitModel) {
        this.limitModel = limitModel;
    }

    public void setRequired(boolean required) {
        isRequired = required;
    }
}
