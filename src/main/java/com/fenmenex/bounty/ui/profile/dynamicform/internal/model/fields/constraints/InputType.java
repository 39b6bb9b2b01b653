package com.fenmenex.bounty.ui.profile.dynamicform.internal.model.fields.constraints;

import com.google.gson.annotations.SerializedName;

/**
 * The kind of text a field takes.
 */
public enum InputType {
    @SerializedName("text")
    TEXT,
    @SerializedName("number")
    NUMBER,
    @SerializedName("email")
    EMAIL,
    @SerializedName("phone")
    PHONE
}
