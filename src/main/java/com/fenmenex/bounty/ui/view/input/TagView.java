/*
 * Rebuilds a FlexboxLayout of BountyTagbox check boxes from the first option group on every bind,
 * one box per option in list order, and then validates. Each box's checked state comes from its
 * option's isSelected flag. Events go to the inherited multiple-select handlers unless interaction
 * is blocked.
 */
package com.fenmenex.bounty.ui.view.input;

import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.google.android.flexbox.FlexboxLayout;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.project.taskform.input.InputModel;
import com.fenmenex.bounty.model.project.taskform.input.OptionModel;
import com.fenmenex.bounty.model.project.taskform.input.TagModel;
import com.fenmenex.bounty.ui.view.button.BountyTagbox;

import java.util.List;

/**
 * TagView
 *
 * Multiple select view showing each option as a tag box.
 * User is allowed to select multiple options.
 */
public class TagView extends BaseMultipleSelectView {

    @BindView(R.id.fbl_input_number)
    public FlexboxLayout inputAnswer;

    public TagView(FragmentManager fragmentManager, View view, InputModel model) {
        super(fragmentManager, view, model);
    }

    @Override
    public void bind(int position) {
        super.bind(position);

        inputAnswer.removeAllViews();

        List<OptionModel> optionList = getModel().getOptionGroupModel().get(0).getOptionModelList();

        for (int i = 0; i < optionList.size(); i++) {
            OptionModel option = optionList.get(i);
            CheckBox checkBox = new BountyTagbox(rootView.getContext());
            // Ids are the list index, so they run 0..n-1 and are not the option ids.
            checkBox.setId(i);
            checkBox.setText(option.getLabel());

            // With interaction blocked, no listeners are attached and the box is disabled. That is
            // why blockInteraction below has an empty body.
            if (!getModel().isInteractionBlocked()) {
                checkBox.setOnCheckedChangeListener(this);
                checkBox.setOnTouchListener(this);
                checkBox.setOnClickListener(this);
            } else {
                checkBox.setEnabled(false);
            }

            // Listeners are attached before this call, so a box for a selected option reports a
            // checked change to this view during bind.
            checkBox.setChecked(option.isSelected());
            checkBox.setSaveEnabled(true);
            // Hidden options are still added, as GONE, which keeps child positions equal to list
            // indices.
            checkBox.setVisibility(option.isVisible() ? View.VISIBLE : View.GONE);

            inputAnswer.addView(checkBox);
        }

        validate();
    }

    @Override
    public TagModel getModel() {
        return (TagModel) inputModel;
    }

    @Override
    public void blockInteraction(boolean block) {
    }
}
