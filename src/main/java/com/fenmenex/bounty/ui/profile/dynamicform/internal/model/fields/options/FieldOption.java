package com.fenmenex.bounty.ui.profile.dynamicform.internal.model.fields.options;

import com.google.gson.annotations.SerializedName;

/**
 * One choice of a field: its label, the value it gives the field, and whether it is checked.
 */
public class FieldOption {

    @SerializedName("label")
    public String label;
    @SerializedName("value")
    public Object value;
    @SerializedName("checked")
    public boolean checked;

    public String getLabel() {
        return label;
    }

    public Object getValue() {
        return value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
