/*
 * A choice field whose value, when unset, is taken from the first checked option and then kept.
 */
package com.fenmenex.bounty.ui.profile.dynamicform.internal.model.fields;

import com.fenmenex.bounty.ui.profile.dynamicform.internal.model.fields.options.FieldOption;

public class RadioField extends Field {

  @Override
  public Object getValue() {
    // Example: with options A unchecked, B checked and C checked, the result is B's value, stored
    // through setValue so later reads skip the scan. With no option checked, the value stays null
    // and each call scans again.
    if (super.getValue() == null) {
      for (FieldOption fieldOption : getOptions()) {
        if (fieldOption.isChecked()) {
          setValue(fieldOption.getValue());
          break;
        }
      }
    }
    return super.getValue();
  }
}
