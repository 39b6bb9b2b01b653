package com.fenmenex.bounty.model.error;

import com.google.gson.annotations.SerializedName;

/**
 * Display hints for an error, mapped by Gson from "bg_color", "color" and "type". The colours are
 * kept as raw strings.
 */
public class ErrorUIModel {

    @SerializedName("bg_color")
    public String backgroundColor;

    @SerializedName("color")
    public String color;

    @SerializedName("type")
    public Type type;

    /**
     * No args constructor for use in serialization
     */
    public ErrorUIModel() {
    }

    /**
     * Error Type
     */
    public enum Type {
        /**
         * Gson maps the lowercase JSON values, but parcels store the constant name, so renaming a
         * constant affects both.
         */
        @SerializedName("dialog")
        DIALOG,
        @SerializedName("toast")
        TOAST
    }

    /**
     * @return The backgroundColor
     */
    public String getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * @return The color
     */
    public String getColor() {
        return color;
    }

    /**
     * @return The type
     */
    public Type getType() {
        return type;
    }
}
