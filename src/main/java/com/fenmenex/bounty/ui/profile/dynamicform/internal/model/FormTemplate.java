/*
 * Holds one form as mapped by Gson: the field list under "fields" and the submit settings under
 * "submit". The activity reads the submit label for its button, and the preview adapter is built
 * from the whole template.
 */
package com.fenmenex.bounty.ui.profile.dynamicform.internal.model;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.ui.profile.dynamicform.internal.model.fields.Field;

import java.util.List;

public class FormTemplate {

    @SerializedName("fields")
    public List<Field> fields;
    @SerializedName("submit")
    public Submit submit;

    /**
     * Returns the stored list itself, so changes made through it alter the template.
     */
    public List<Field> getFields() {
        return fields;
    }

    public Submit getSubmit() {
        return submit;
    }

    public void setFields(List<Field> fields) {
        this.fields = fields;
    }

    public void setSubmit(Submit submit) {
        this.submit = submit;
    }
}
