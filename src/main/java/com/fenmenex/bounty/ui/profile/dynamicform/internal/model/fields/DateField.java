/*
 * Marks a form field as a date field; it adds nothing to the shared Field data.
 */
package com.fenmenex.bounty.ui.profile.dynamicform.internal.model.fields;

public class DateField extends Field {
}
