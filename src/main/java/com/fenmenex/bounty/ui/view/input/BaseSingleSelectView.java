/*
 * Keeps a radio-button question's model in sync with its BountyRadioGroup. onCheckedChanged()
 * resets the model to its default answer and marks the option whose id matches the checked button
 * as selected. It stores that option as the choice with its position, then calls validate(), which
 * sets the completed flag and validation message. blockInteraction() toggles only the RadioButton
 * children, and touch and click events go to the inherited interactor.
 */
package com.fenmenex.bounty.ui.view.input;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.project.taskform.input.InputModel;
import com.fenmenex.bounty.model.project.taskform.input.OptionModel;
import com.fenmenex.bounty.model.project.taskform.input.RadioModel;
import com.fenmenex.bounty.ui.view.BountyRadioGroup;

import java.util.List;

/**
 * <p>
 * The generic base implementation for a Model which holds a single choice
 * </p>
 */

public class BaseSingleSelectView extends BaseView implements View.OnTouchListener, RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    @BindView(R.id.rg_input_answer)
    public BountyRadioGroup inputAnswer;

    /**
     * Used for initialising view
     *
     * @param fragmentManager The instance of the fragment manager
     * @param itemView        The instance to the View
     * @param inputModel      The InputModel definition
     */
    public BaseSingleSelectView(FragmentManager fragmentManager, View itemView, InputModel inputModel) {
        super(fragmentManager, itemView, inputModel);
    }

    @Override
    public void blockInteraction(boolean isBlocked) {
        // Children that are not RadioButtons keep their enabled state.
        for(int i = 0; i < inputAnswer.getChildCount(); i++) {
            View v = inputAnswer.getChildAt(i);
            if(v instanceof RadioButton) {
                v.setEnabled(!isBlocked);
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // create an updated definition of the default choices
        List<OptionModel> optionModelList = getModel().getOptionGroupModel().get(0).getOptionModelList(); // the current definition
        // The reset comes first, so if no option id equals checkedId (RadioGroup passes -1 when
        // its selection is cleared), every option ends unselected and the model keeps what
        // setDefaultAnswer() set.
        getModel().setDefaultAnswer(); // reset to the default answer
        for(int position = 0; position < optionModelList.size(); position++) {
            // reset the option choice
            OptionModel optionModel = optionModelList.get(position);
            // Matches by option id, unlike the checkbox view, which uses the button id as a list
            // index.
            if(checkedId == optionModel.getId()) {
                // selected in processing
                optionModel.setIsSelected(true);
                getModel().setChoice(optionModel);
                getModel().setSelectedPosition(position);
            } else {
                optionModel.setIsSelected(false);
            }
        }

        // perform validation
        validate();
    }

    @Override
    public void onClick(View v) {
        if(interactor != null) {
            interactor.onViewClicked();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && interactor != null) {
            // Whether a choice is stored stands in for a checkbox's checked state.
            boolean hasChoice = getModel().getChoice() != null;
            return interactor.onTouchStarted(this) || interactor.onTouchChecked(this, hasChoice);
        }
        return false;
    }

    @Override
    public void validate() {
        // Order matters: a required question with no choice is rejected before the extra-payload
        // branch, which reads the choice's label.
        if(getModel().getConstraintModel().isRequired() && getModel().getChoice() == null) {
            getModel().setCompleted(false);
            getModel().setValidationMessage(getResources().getString(R.string.error_missing_question_message));
        } else if(getModel().needExtraPayload()) {
            getModel().setValidationMessage(getResources().getString(R.string.error_missing_extra_payload, getModel().getChoice().getLabel()));
            getModel().setCompleted(false);
        } else { // not required or non-empty
            getModel().setCompleted(true);
        }
    }

    @Override
    public RadioModel getModel() {
        return (RadioModel) inputModel;
    }
}
