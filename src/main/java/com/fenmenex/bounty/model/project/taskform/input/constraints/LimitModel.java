/*
 * Holds an optional lower and upper bound plus a Type, filled by Gson from the keys min, max and
 * type. The bounds are Double so that an absent bound is null rather than zero.
 */
package com.fenmenex.bounty.model.project.taskform.input.constraints;

import com.google.gson.annotations.SerializedName;

public class LimitModel {

    @SerializedName("min")
    public Double min;

    @SerializedName("max")
    public Double max;

    @SerializedName("type")
    public Type type;

    public LimitModel() {
        //empty constructor
    }

    public LimitModel(Double pMin, Double pMax, Type pType) {
        min = pMin;
        max = pMax;
        type = pType;
    }

    public Double getMax() {
        return max;
    }

    public Double getMin() {
        return min;
    }

    public Type getType() {
        return type;
    }

    public void setMax(Double max) {
        this.max = max;
    }

    public void setMin(Double min) {
        this.min = min;
    }

    public void setType(Type type) {
        this.type = type;
    }

    /**
     * Gson maps the JSON strings word, character and selection onto these constants, while the
     * parcel wrapper stores the constant names instead.
     */
    public enum Type {
        @SerializedName("word")
        WORD,
        @SerializedName("character")
        CHARACTER,
        @SerializedName("selection")
        SELECTION
    }
}
