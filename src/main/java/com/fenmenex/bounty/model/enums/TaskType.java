/*
 * Gson reads and writes these constants as "locationly" and "locationless" strings.
 */
package com.fenmenex.bounty.model.enums;

import com.google.gson.annotations.SerializedName;

public enum TaskType {

    @SerializedName("locationly") LOCATIONLY,
    @SerializedName("locationless") LOCATIONLESS
}
