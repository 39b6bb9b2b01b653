/*
 * A TextWatcher that acts only after each edit is applied and reads the whole current text each
 * time.
 */
package com.fenmenex.bounty.ui.openmic;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the report's send button only while the description holds some text.
 */
public class DescriptionTextWatcher implements TextWatcher {

    public final OMReportActivity activity;

    public DescriptionTextWatcher(OMReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming means text made only of spaces or newlines, for example "  ", leaves the button
        // disabled.
        activity.sendButton.setEnabled(s.toString().trim().length() > 0);
    }
}
