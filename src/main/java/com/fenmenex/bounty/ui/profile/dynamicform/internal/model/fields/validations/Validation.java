package com.fenmenex.bounty.ui.profile.dynamicform.internal.model.fields.validations;

/**
 * Base of a field's validation rules; GsonFieldValidationTypeAdapter picks the subclass named by
 * "validation_type".
 */
public abstract class Validation {
}
