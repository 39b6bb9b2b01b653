/*
 * Builds a vertical list of editable choice rows with an add button row as the last child. Each
 * new row is inserted just before the last child, so the button stays at the bottom. Adding a row
 * that makes a fifth child removes the button, leaving four rows. Removing a row renumbers the
 * hints and restores the button if it had been dropped. The listener hears about every text edit
 * and removal, and getChoices reads the labels back in row order.
 */
package com.fenmenex.bounty.ui.openmic.choices;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.databinding.AddTextChoiceItemBinding;
import com.fenmenex.bounty.model.openmic.OMChoiceModel;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * <h1>{@link EditTextChoicesListView}</h1>
 * Dynamic editable list view for open mic question creation.
 *
 */
public class EditTextChoicesListView extends LinearLayout {

    public ChangeListener listener;

    /**
     * Default initialization constructor
     *
     * @param context  App context
     */
    public EditTextChoicesListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // The button must exist before the rows, since each row is placed in front of the last
        // child: after the two calls the children are row, row, button.
        addNewChoiceButton();
        addChoiceRow();
        addChoiceRow();
    }

    /**
     * Initialization constructor
     *
     * @param context  App context
     * @param attrs    Attributes
     */
    public EditTextChoicesListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        addNewChoiceButton();
        addChoiceRow();
        addChoiceRow();
    }

    /**
     * Add a new row of choice
     */
    public final void addChoiceRow() {
        AddTextChoiceItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.add_text_choice_item, this, false);
        // The button is already counted, so the child count equals the new row's 1-based position:
        // the first row gets 1 and the second gets 2.
        binding.setIndex(getChildCount());
        addView(binding.getRoot(), getChildCount() - 1);
        binding.removeButton.setOnClickListener(v -> {
            removeView(binding.getRoot());
            // Rows after the removed one shift up, so every hint is rewritten as position plus
            // one. The button has no choice field and is skipped.
            for (int i = 0; i < getChildCount(); i++) {
                EditText editText = getChildAt(i).findViewById(R.id.choice_edit_text);
                if (editText != null)
                    editText.setHint(getContext().getString(R.string.om_create_options_text_hint, (i + 1)));
            }
            // The button is missing only if it was dropped at the four-row limit. Removing any row
            // frees a slot, so the button is added back.
            if (getChildAt(getChildCount() - 1).getId() != R.id.add_new_button)
                addNewChoiceButton();
            if(listener != null)
                listener.onChoicesChanged(this);
        });
        binding.choiceEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(listener != null)
                    listener.onChoicesChanged(EditTextChoicesListView.this);
            }
        });
        // At most four children: the add button gives way to the last choice row
        if (getChildCount() > 4) {
            // Tracing the limit: with three rows plus the button, one more row makes five
            // children, and index 4 is the button.
            removeViewAt(getChildCount() - 1);
        }
    }

    /**
     * Add a row of button for adding new choice
     */
    public final void addNewChoiceButton() {
        // Inflating with attachToRoot true appends the button row at the end and returns this
        // layout, so the lookup searches the whole list. It is called only when no other button is
        // present.
        View button = LayoutInflater.from(getContext()).inflate(R.layout.add_text_choice_new_item, this, true).findViewById(R.id.add_new_button);
        button.setOnClickListener(view -> addChoiceRow());
    }

    /**
     * Returns the current list of choices
     *
     * @return                       Returns the current list of choices
     */
    public List<OMChoiceModel> getChoices() {
        // Returns new model objects on each call, one per child holding a choice field, with the
        // text exactly as typed, including empty text.
        List<OMChoiceModel> choices = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            EditText editText = getChildAt(i).findViewById(R.id.choice_edit_text);
            if (editText != null) {
                OMChoiceModel choice = new OMChoiceModel();
                choice.setLabel(editText.getText().toString());
                choices.add(choice);
            }
        }
        return choices;
    }

    /**
     * Set the {@link ChangeListener} listener for the view.
     */
    public void setListener(ChangeListener listener) {
        this.listener = listener;
    }

    public interface ChangeListener {
        void onChoicesChanged(EditTextChoicesListView choices);
    }
}
