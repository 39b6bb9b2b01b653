/*
 * Gson reads and writes these constants as "selected" and "deselected".
 */
package com.fenmenex.bounty.model.enums;

import com.google.gson.annotations.SerializedName;

public enum InputRelationType {

    @SerializedName("selected") SELECTED,
    @SerializedName("deselected") DESELECTED
}
