/*
 * Rebuilds a single-choice list from the model's first option group each time bind runs. It adds
 * one BountyRadioButton per visible option, each followed by the EditText returned from d.a.
 * Buttons use the option id as their view id, and that id is what the group's check, clearCheck
 * and getCheckedRadioButtonId calls compare against. Touch, click and checked-change events go to
 * this view's inherited handlers, and any edit in an extra field re-runs validate.
 */
package com.fenmenex.bounty.ui.view.input;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentManager;

import com.quavatix.usagemonitor.android.touchpoints.d;
import com.fenmenex.bounty.model.project.taskform.input.InputModel;
import com.fenmenex.bounty.model.project.taskform.input.OptionModel;
import com.fenmenex.bounty.ui.view.button.BountyRadioButton;

import java.util.List;

public class RadioView extends BaseSingleSelectView {

    public RadioView(FragmentManager fragmentManager, View view, InputModel model) {
        super(fragmentManager, view, model);
    }

    @Override
    public void bind(int position) {
        super.bind(position);

        // Clearing first means a rebound view never keeps buttons or extra fields from an earlier
        // model.
        inputAnswer.removeAllViews();

        List<OptionModel> optionList = getModel().getOptionGroupModel().get(0).getOptionModelList();

        for (int i = 0; i < optionList.size(); i++) {
            OptionModel option = optionList.get(i);

            inputAnswer.setSaveEnabled(true);

            if (option.isVisible()) {
                RadioButton radioButton = new BountyRadioButton(rootView.getContext());
                radioButton.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                radioButton.setId(option.getId());
                radioButton.setText(option.getLabel());
                radioButton.setOnTouchListener(this);
                inputAnswer.setOnCheckedChangeListener(this);
                radioButton.setOnClickListener(this);

                // selectedPosition is compared with the index i over the full list, hidden options
                // included. With options A, hidden B and C, and selectedPosition 2, it is C that
                // gets checked.
                boolean addExtraPayload = getModel().getChoice() != null && getModel().getSelectedPosition() == i;

                if (addExtraPayload) {
                    inputAnswer.check(option.getId());
                    radioButton.setChecked(true);
                } else {
                    radioButton.setChecked(false);
                }

                radioButton.setSaveEnabled(true);
                inputAnswer.addView(radioButton);

                EditText extraContent = d.a(rootView.getContext(), option,
                        option.hasExtraPayload() && addExtraPayload, !getModel().isInteractionBlocked());

                extraContent.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        validate();
                    }
                });

                inputAnswer.addView(extraContent);
            } else {
                // A hidden option that is still the group's checked id is unchecked, so the group
                // does not report a selection that has no visible button.
                if (inputAnswer.getCheckedRadioButtonId() == option.getId()) {
                    inputAnswer.clearCheck();
                }
            }
        }

        // Blocking and validation run once, after every child exists.
        blockInteraction(getModel().isInteractionBlocked());
        validate();
    }
}
