/*
 * Reformats the IBAN field after each edit. It removes all whitespace, upper-cases with the root
 * locale, and puts a space before every fourth character. The cursor is then moved to the end of
 * the fragment's editTextIBAN.
 */
package com.fenmenex.bounty.ui.fragment.profile;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Locale;

/**
 * Shows a bank account's IBAN in upper case, in groups of four; the spaces are taken out again
 * when the account is saved.
 */
public class BankIbanTextWatcher implements TextWatcher {

    public final PaymentInformationFragment fragment;

    public BankIbanTextWatcher(PaymentInformationFragment fragment) {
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
        String compact = editable.toString().replaceAll("\\s+", "").toUpperCase(Locale.ROOT);
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < compact.length(); i++) {
            // The i > 0 test keeps a space off the front. For example, "de89370400440532" becomes
            // "DE89 3704 0044 0532".
            if (i > 0 && i % 4 == 0) grouped.append(' ');
            grouped.append(compact.charAt(i));
        }
        // replace triggers afterTextChanged again; that second pass finds the text already grouped
        // and stops, so it does not loop.
        if (!grouped.toString().equals(editable.toString())) {
            editable.replace(0, editable.length(), grouped);
            fragment.editTextIBAN.setSelection(editable.length());
        }
    }
}
