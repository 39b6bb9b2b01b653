/*
 * Upper-cases the SWIFT IBAN field with the root locale after each edit. Unlike the bank IBAN
 * watcher, it leaves spaces alone. It rewrites only when the case actually changes, so the
 * afterTextChanged call caused by its own replace finds nothing to do.
 */
package com.fenmenex.bounty.ui.fragment.profile;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Locale;

/**
 * Keeps the IBAN of a SWIFT account in upper case.
 */
public class SwiftIbanTextWatcher implements TextWatcher {

    public final PaymentInformationFragment fragment;

    public SwiftIbanTextWatcher(PaymentInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String upper = editable.toString().toUpperCase(Locale.ROOT);
        if (!upper.equals(editable.toString())) {
            editable.replace(0, editable.length(), upper);
            // The whole text was replaced, so the cursor is placed at its end instead of wherever
            // the replace left it.
            fragment.editTextSwiftIBAN.setSelection(editable.length());
        }
    }
}
