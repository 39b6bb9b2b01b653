/*
 * Context-menu hook for the SWIFT IBAN field. Cut and copy return true and change nothing. Paste
 * strips whitespace from the field's whole current text, not just the pasted part.
 */
package com.fenmenex.bounty.ui.fragment.profile;

import com.fenmenex.bounty.ui.view.button.BountyEditText;

/**
 * A pasted SWIFT account IBAN loses its spaces; cut and copy stay as they are.
 */
public class SwiftIbanContextMenuListener implements BountyEditText.OnContextMenuItemClickListener {

    public final PaymentInformationFragment fragment;

    public SwiftIbanContextMenuListener(PaymentInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onCut() {
        return true;
    }

    @Override
    public boolean onCopy() {
        return true;
    }

    @Override
    public boolean onPaste() {
        BountyEditText iban = fragment.editTextSwiftIBAN;
        // For example, "GB29 NWBK 6016" becomes "GB29NWBK6016".
        String compact = iban.getText().toString().replaceAll("\\s+", "");
        iban.setText(compact);
        // setText puts the cursor at the start, so it is moved to the end of the compacted text.
        iban.setSelection(compact.length());
        return true;
    }
}
