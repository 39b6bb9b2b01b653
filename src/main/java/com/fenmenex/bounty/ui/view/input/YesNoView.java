/*
 * Shows a yes/no question as radio buttons inside the inherited radio group inputAnswer, with one
 * button for each option in the model's first option group. bind rebuilds the group from scratch
 * on every call and restores any saved choice. It then applies the model's blocked state and runs
 * validation. Touch, click and checked-change events from the buttons and the group are all routed
 * to this view.
 */
package com.fenmenex.bounty.ui.view.input;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.FragmentManager;

import com.quavatix.usagemonitor.android.touchpoints.d;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.project.taskform.input.InputModel;
import com.fenmenex.bounty.model.project.taskform.input.OptionModel;
import com.fenmenex.bounty.model.project.taskform.input.YesNoModel;

import java.util.List;

public class YesNoView extends BaseSingleSelectView {

    public YesNoView(FragmentManager fragmentManager, View rootView, InputModel inputModel) {
        super(fragmentManager, rootView, inputModel);
    }

    @Override
    public void bind(int position) {
        super.bind(position);

        // Clearing first keeps a repeated bind on the same view from stacking a second set of
        // buttons.
        inputAnswer.removeAllViews();

        // Only the first option group is read, so an empty group list makes get(0) throw.
        List<OptionModel> optionModelList = getModel().getOptionGroupModel().get(0).getOptionModelList();
        for (int index = 0; index < optionModelList.size(); index++) {
            OptionModel optionModel = optionModelList.get(index);

            AppCompatRadioButton radioButton = new AppCompatRadioButton(rootView.getContext());
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            // The first button sits flush and every later one gets a left margin, keeping the
            // buttons apart in the row.
            if (index != 0) {
                layoutParams.leftMargin = d.a(getContext(), 16.0F);
            }
            radioButton.setLayoutParams(layoutParams);
            // The option id becomes the view id, so check() and checked-change callbacks map
            // straight back to the option.
            radioButton.setId(optionModel.getId());
            radioButton.setOnTouchListener(this);

            // An optional label of "1" gets the yes icon, and any other value, including null,
            // gets the no icon.
            if (optionModel.getOptionalLabel() != null && optionModel.getOptionalLabel().equals("1")) {
                radioButton.setButtonDrawable(R.drawable.icn_yes);
            } else {
                radioButton.setButtonDrawable(R.drawable.icn_no);
            }

            inputAnswer.setOnCheckedChangeListener(this);
            radioButton.setOnClickListener(this);

            // A button is checked only when a choice exists and its index matches the selected
            // position; with selectedPosition 1, the second button is checked and the rest are
            // cleared.
            if (getModel().getChoice() != null && getModel().getSelectedPosition() == index) {
                inputAnswer.check(optionModel.getId());
                radioButton.setChecked(true);
            } else {
                radioButton.setChecked(false);
            }
            inputAnswer.setSaveEnabled(true);
            radioButton.setSaveEnabled(true);

            inputAnswer.addView(radioButton);
        }

        // This runs after all buttons are added, so the blocked state also covers them.
        blockInteraction(getModel().isInteractionBlocked());

        validate();
    }

    @Override
    public YesNoModel getModel() {
        return (YesNoModel) inputModel;
    }
}
