package com.fenmenex.bounty.ui.profile.dynamicform.internal.model;

import com.google.gson.annotations.SerializedName;

/**
 * The submit section of a form: the label of its button.
 */
public class Submit {

    @SerializedName("label")
    public String label;

    public String getLabel() {
        return label;
    }
}
