package com.fenmenex.bounty.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.fenmenex.bounty.R;

/**
 * Binding of layout add_text_choice_item: the choice's text field, hinted with its number, and
 * its remove button.
 */
public class AddTextChoiceItemBinding extends ViewDataBinding {
    public final EditText choiceEditText;
    public final ImageView removeButton;
    public int index;

    public AddTextChoiceItemBinding(View root, EditText choiceEditText, ImageView removeButton) {
        super(root);
        this.choiceEditText = choiceEditText;
        this.removeButton = removeButton;
    }

    public static AddTextChoiceItemBinding bind(View view) {
        return new AddTextChoiceItemBinding(view, view.findViewById(R.id.choice_edit_text), view.findViewById(R.id.remove_button));
    }

    public void setIndex(int index) {
        this.index = index;
        requestRebind();
    }

    public int getIndex() {
        return index;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
        choiceEditText.setHint(getRoot().getContext().getString(R.string.om_create_options_text_hint, index));
    }
}
