/*
 * Keeps a checkbox question's model in step with the user's taps and checks the result against the
 * question's constraints. onCheckedChanged() updates the tapped option and enforces the
 * single-option rule. It then rebuilds the model's choice list and calls validate(). validate()
 * sets the completed flag and validation message. When the maximum is exceeded, it unselects
 * changedChoice and reports through the inherited interactor. onTouch() and onClick() only forward
 * events to that interactor.
 */
package com.fenmenex.bounty.ui.view.input;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.FragmentManager;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.project.taskform.input.CheckboxModel;
import com.fenmenex.bounty.model.project.taskform.input.InputModel;
import com.fenmenex.bounty.model.project.taskform.input.OptionModel;
import com.fenmenex.bounty.model.project.taskform.input.constraints.ConstraintModel;
import com.fenmenex.bounty.model.project.taskform.input.constraints.LimitModel;
import com.fenmenex.bounty.ui.view.button.BountyCheckbox;
import com.fenmenex.bounty.util.common.FormatUtil;

import java.util.List;

/**
 * <p>
 * The generic base implementation for a Model which can hold many choices
 * </p>
 */

public abstract class BaseMultipleSelectView extends BaseView implements View.OnTouchListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * The currently changed Choice in the new definition
     */
    public OptionModel changedChoice;

    /**
     * Used for initialising view
     *
     * @param fragmentManager The instance of the fragment manager
     * @param itemView        The instance to the View
     * @param inputModel      The InputModel definition
     */
    public BaseMultipleSelectView(FragmentManager fragmentManager, View itemView, InputModel inputModel) {
        super(fragmentManager, itemView, inputModel);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // create an updated definition of the default choices
        List<OptionModel> optionModelList = getModel().getOptionGroupModel().get(0).getOptionModelList(); // the current definition
        // The button id is used as a list index, so the buttons' ids must be 0 to n-1 in the order
        // of the first option group.
        changedChoice = optionModelList.get(buttonView.getId()); // grab the option which changed
        changedChoice.setIsSelected(buttonView.isChecked()); // update the option with the new selection

        // Any change to a single option clears every other option, and any change to a regular
        // option clears selected single options. For example, with A, B and a single option None,
        // choosing None after A leaves only None, and then choosing B clears None.
        if(changedChoice.isSingleOption()) {
            // the single option needs to have all others de-selected
            for(OptionModel optionModel : optionModelList) {
                if(optionModel != changedChoice) {
                    optionModel.setIsSelected(false);
                }
            }
        } else { // de-select any single options which are selected
            for(OptionModel optionModel : optionModelList) {
                if(optionModel.isSingleOption() && optionModel.isSelected()) {
                    optionModel.setIsSelected(false);
                }
            }
        }

        // add the new definition to the model choices
        getModel().getChoice().clear();
        // Destroy-flagged entries stay in getChoice() next to the selected ones. validate() counts
        // only what FormatUtil.filterActiveOptions keeps.
        for(OptionModel optionModel : optionModelList) {
            // mark previously answered choices that are no longer selected for destruction
            optionModel.setDestroy(optionModel.getAnswerId() != null && !optionModel.isSelected());
            if(optionModel.isDestroy() || optionModel.isSelected()) {
                getModel().getChoice().add(optionModel);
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
        // Only ACTION_DOWN is forwarded. A true result consumes the touch, so the view's own
        // handling of it is skipped.
        if (event.getAction() == MotionEvent.ACTION_DOWN && interactor != null) {
            CheckBox checkBox = null;

            // The touched view may be the checkbox itself or a container; in a container, the
            // first checkbox child supplies the checked state.
            if (v instanceof AppCompatCheckBox) {
                checkBox = (AppCompatCheckBox) v;
            } else if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    if (((ViewGroup) v).getChildAt(i) instanceof AppCompatCheckBox) {
                        checkBox = (BountyCheckbox) ((ViewGroup) v).getChildAt(i);
                        break;
                    }
                }
            }

            // Reported as unchecked when no checkbox is found.
            boolean checked = false;
            if (checkBox != null) {
                checked = checkBox.isChecked();
            }

            // onTouchChecked is asked only when onTouchStarted returns false.
            return interactor.onTouchStarted(this) || interactor.onTouchChecked(this, checked);
        }
        return false;
    }

    @Override
    public void validate() {
        InputModel inputModel = getModel();
        // Starts as incomplete; each branch below sets the final state.
        inputModel.setCompleted(false);
        ConstraintModel constraintModel = inputModel.getConstraintModel();
        List<OptionModel> choicesValidation = FormatUtil.filterActiveOptions(getModel().getChoice());
        // required with no chosen choices
        if(constraintModel.isRequired() && choicesValidation.isEmpty()) {
            getModel().setValidationMessage(getResources().getString(R.string.error_missing_question_message));
            getModel().setCompleted(false);
        } else if(!constraintModel.isRequired() && choicesValidation.isEmpty()) {
            getModel().setCompleted(true);
        } else if(getModel().needExtraPayload()) {
            for(OptionModel choice : choicesValidation) {
                if(choice.hasExtraPayload()) {
                    getModel().setValidationMessage(getResources().getString(R.string.error_missing_extra_payload, choice.getLabel()));
                    break;
                }
            }
            getModel().setCompleted(false);
        } else {
            LimitModel limitModel = constraintModel.getLimitModel();

            // Builds the base text, then a min part and a max part for each bound that is not
            // null, then the option suffix. With no limit model, it stays empty.
            String validationMessage = "";
            if(limitModel != null) {
                validationMessage = getResources().getString(R.string.error_input_dropdown_limit);
                if(limitModel.getMin() != null) {
                    validationMessage += String.format(
                            getResources().getString(R.string.error_input_dropdown_limit_min),
                            limitModel.getMin().intValue()
                    );
                }
                if(limitModel.getMax() != null) {
                    validationMessage += String.format(
                            getResources().getString(R.string.error_input_dropdown_limit_max),
                            limitModel.getMax().intValue()
                    );
                }
                validationMessage += getResources().getString(R.string.error_input_dropdown_limit_option);
            }
            inputModel.setValidationMessage(validationMessage);
            // checkLimit() decides whether the chosen count fits the limit; when it does, the
            // question is complete.
            if(getModel().checkLimit(limitModel, choicesValidation)) {
                // limit check out
                inputModel.setCompleted(true);
                inputModel.setValidationMessage(getResources().getString(R.string.error_missing_question_message));
            } else if (changedChoice != null && !getModel().checkMaxLimit(limitModel, choicesValidation)) {
                inputModel.setValidationMessage(
                        getResources().getString(R.string.error_input_dropdown_limit) +
                        String.format(
                                getResources().getString(R.string.error_input_dropdown_limit_max),
                                limitModel.getMax().intValue()
                        ) + getResources().getString(R.string.error_input_dropdown_limit_option)
                );
                // deselect the last changed choice
                changedChoice.setIsSelected(false);
                interactor.onLimitReached(this);
            }
        }
    }

    @Override
    public CheckboxModel getModel() {
        return (CheckboxModel) inputModel;
    }
}
