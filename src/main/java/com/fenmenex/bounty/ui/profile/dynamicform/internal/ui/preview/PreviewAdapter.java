/*
 * Renders a parsed form as a vertical list built entirely in code, one row per field.
 * getItemViewType sorts fields into label, radio and input rows by their class, and
 * onBindViewHolder dispatches on the holder class to fill them. Input rows copy typed text into
 * the field through a TextWatcher, and radio rows copy the checked option's value into the field,
 * so the FormTemplate itself ends up holding the answers.
 */
package com.fenmenex.bounty.ui.profile.dynamicform.internal.ui.preview;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmenex.bounty.ui.profile.dynamicform.internal.model.FormTemplate;
import com.fenmenex.bounty.ui.profile.dynamicform.internal.model.fields.Field;
import com.fenmenex.bounty.ui.profile.dynamicform.internal.model.fields.LabelField;
import com.fenmenex.bounty.ui.profile.dynamicform.internal.model.fields.RadioField;
import com.fenmenex.bounty.ui.profile.dynamicform.internal.model.fields.constraints.InputType;
import com.fenmenex.bounty.ui.profile.dynamicform.internal.model.fields.options.FieldOption;
import com.fenmenex.bounty.ui.profile.dynamicform.internal.ui.view.DynamicFormEditText;
import com.fenmenex.bounty.ui.profile.dynamicform.internal.ui.view.DynamicFormRadioButton;
import com.fenmenex.bounty.ui.profile.dynamicform.internal.ui.view.DynamicFormTextView;

/**
 * One row per form field: labels as text, choice fields as radio buttons, every other field as a
 * text input. What the user enters becomes the field's value.
 */
public class PreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values only pick a holder; they carry no meaning beyond being distinct.
     */
    private static final int TYPE_LABEL = 0;
    private static final int TYPE_INPUT = 1;
    private static final int TYPE_RADIO = 2;

    public final FormTemplate form;

    public PreviewAdapter(FormTemplate form) {
        this.form = form;
    }

    @Override
    public int getItemCount() {
        // A null form or a null field list shows an empty list instead of failing.
        return form == null || form.getFields() == null ? 0 : form.getFields().size();
    }

    @Override
    public int getItemViewType(int position) {
        Field field = form.getFields().get(position);
        // LabelField is tested first; any field that is neither a label nor a radio field becomes
        // a text input.
        if (field instanceof LabelField) return TYPE_LABEL;
        if (field instanceof RadioField) return TYPE_RADIO;
        return TYPE_INPUT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        // 16dp converted to pixels: at density 2.0 that gives 32px on the sides and 16px on top
        // and bottom.
        int padding = Math.round(16 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding / 2, padding, padding / 2);
        // The row is created in code rather than inflated against the parent, so its RecyclerView
        // layout params are set by hand.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (viewType == TYPE_LABEL) return new LabelHolder(row);
        if (viewType == TYPE_RADIO) return new RadioHolder(row);
        return new InputHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Field field = form.getFields().get(position);
        // getItemViewType chose the holder from the same field's class, so each cast matches the
        // field at this position.
        if (holder instanceof LabelHolder) {
            ((LabelHolder) holder).label.setText(field.getLabel());
        } else if (holder instanceof RadioHolder) {
            ((RadioHolder) holder).bind(field);
        } else {
            ((InputHolder) holder).bind(field);
        }
    }

    public static class LabelHolder extends RecyclerView.ViewHolder {

        public final DynamicFormTextView label;

        public LabelHolder(LinearLayout row) {
            super(row);
            label = new DynamicFormTextView(row.getContext());
            // Removing key input, focus and background makes the view read as plain text that
            // cannot be edited.
            label.setKeyListener(null);
            label.setFocusable(false);
            label.setBackground(null);
            row.addView(label);
        }
    }

    public static class InputHolder extends RecyclerView.ViewHolder implements TextWatcher {

        public final TextView label;
        public final DynamicFormEditText input;
        /**
         * The field currently bound; it is null while bind runs, so text changes made there are
         * not written back.
         */
        public Field field;

        public InputHolder(LinearLayout row) {
            super(row);
            label = new TextView(row.getContext());
            input = new DynamicFormEditText(row.getContext());
            row.addView(label);
            row.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The watcher is added once per holder and writes to whichever field is bound at the
            // time.
            input.addTextChangedListener(this);
        }

        public void bind(Field field) {
            // Cleared first because setText below fires afterTextChanged. Without it, the text
            // would be written into the previous field this recycled holder showed.
            this.field = null;
            label.setText(field.getLabel());
            input.setHint(field.getHint());
            // A missing constraint or input type falls back to plain text.
            InputType type = field.getConstraint() == null ? null : field.getConstraint().getInputType();
            if (type == InputType.NUMBER) {
                input.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
            } else if (type == InputType.EMAIL) {
                input.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            } else if (type == InputType.PHONE) {
                input.setInputType(android.text.InputType.TYPE_CLASS_PHONE);
            } else {
                input.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
            }
            // A non-string value is shown through String.valueOf, so 42 shows as "42". Once the
            // user edits it, the field holds a String.
            input.setText(field.getValue() == null ? "" : String.valueOf(field.getValue()));
            this.field = field;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (field != null) {
                field.setValue(editable.toString());
            }
        }
    }

    public static class RadioHolder extends RecyclerView.ViewHolder {

        public final TextView label;
        public final RadioGroup group;

        public RadioHolder(LinearLayout row) {
            super(row);
            label = new TextView(row.getContext());
            group = new RadioGroup(row.getContext());
            row.addView(label);
            row.addView(group);
        }

        public void bind(Field field) {
            label.setText(field.getLabel());
            // The group is emptied first because the holder is reused for other radio fields.
            group.setOnCheckedChangeListener(null);
            group.removeAllViews();
            if (field.getOptions() == null) return;
            for (FieldOption option : field.getOptions()) {
                DynamicFormRadioButton button = new DynamicFormRadioButton(group.getContext());
                // RadioGroup tracks the checked button by its id, so each button needs a distinct
                // one.
                button.setId(View.generateViewId());
                button.setText(option.getLabel());
                // The checked state is set before the listener is attached, so the initial state
                // is not written back.
                button.setChecked(option.isChecked());
                button.setOnCheckedChangeListener((view, checked) -> {
                    option.setChecked(checked);
                    // Only the newly checked option sets the field's value; unchecking an option
                    // leaves the value as it is.
                    if (checked) field.setValue(option.getValue());
                });
                group.addView(button);
            }
        }
    }
}
