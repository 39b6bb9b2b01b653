/*
 * Wraps one centred EditText that takes at most codeLength characters, upper-cased by an input
 * filter, and tells the listener whenever an edit leaves exactly codeLength characters. The caller
 * registers through setCodeEventListener and reads the entered text with getValue.
 */
package com.fenmenex.bounty.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Entry of a code of codeLength characters. The listener hears of the code once it is complete.
 */
public class CodeEditText extends LinearLayout {

    /**
     * The length filter reads this once, when the constructor runs, and the watcher reads it on
     * every edit; with the default 6, typing the sixth character fires the listener.
     */
    public int codeLength = 6;
    public final EditText editText;
    public CodeEventListener listener;

    public CodeEditText(Context context) {
        this(context, null);
    }

    public CodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setId(android.R.id.edit);
        editText.setGravity(Gravity.CENTER);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        // Capping input at codeLength lets the completion check match exactly once the code is
        // full; AllCaps upper-cases every inserted character.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(codeLength), new InputFilter.AllCaps()});
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This fires on each edit that ends at exactly codeLength characters, so replacing
                // one character of a full code reports again; the only call passes true.
                if (listener != null && s.length() == codeLength) {
                    listener.onCodeEvent(CodeEditText.this, true);
                }
            }
        });
    }

    public void setCodeEventListener(CodeEventListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the text as typed so far, which may be shorter than codeLength.
     */
    public String getValue() {
        return editText.getText().toString();
    }

    public interface CodeEventListener {

        void onCodeEvent(CodeEditText text, boolean isFinished);
    }
}
