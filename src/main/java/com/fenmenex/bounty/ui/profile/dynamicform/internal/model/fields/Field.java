/*
 * Holds the data shared by every form field, mapped from JSON by the serialized names: name,
 * label, hint, input constraints, options, validation rules and current value. The class is
 * abstract, so each field is one of the concrete subtypes, and RadioField overrides how the value
 * is read. The value is typed as Object because its form differs by field kind. The getters return
 * the stored references without copying them.
 */
package com.fenmenex.bounty.ui.profile.dynamicform.internal.model.fields;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.ui.profile.dynamicform.internal.model.fields.constraints.FieldConstraint;
import com.fenmenex.bounty.ui.profile.dynamicform.internal.model.fields.options.FieldOption;
import com.fenmenex.bounty.ui.profile.dynamicform.internal.model.fields.validations.Validation;

import java.util.List;

public abstract class Field {

    @SerializedName("constraints")
    public FieldConstraint constraint;
    @SerializedName("field_name")
    public String fieldName;
    @SerializedName("hint")
    public String hint;
    @SerializedName("label")
    public String label;
    @SerializedName("options")
    public List<FieldOption> options;
    @SerializedName("validations")
    public List<Validation> validations;
    /**
     * May be null until it is set; RadioField fills it from its checked option on the first read.
     */
    @SerializedName("value")
    public Object value;

    public FieldConstraint getConstraint() {
        return constraint;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getHint() {
        return hint;
    }

    public String getLabel() {
        return label;
    }

    public List<FieldOption> getOptions() {
        return options;
    }

    public List<Validation> getValidations() {
        return validations;
    }

    public Object getValue() {
        return value;
    }

    public void setConstraint(FieldConstraint constraint) {
        this.constraint = constraint;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOptions(List<FieldOption> options) {
        this.options = options;
    }

    public void setValidations(List<Validation> validations) {
        this.validations = validations;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
