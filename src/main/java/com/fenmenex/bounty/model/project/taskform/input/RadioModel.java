/*
 * Single-choice question model that holds the chosen option and its displayed position. It
 * restores both from a saved answer, checks completion, resets itself and builds the option
 * answers to submit. buildAnswer, setDefaultAnswer and getAnswer read only the first option group,
 * so at least one group must be present. buildAnswer marks the stored option, getAnswer turns
 * saved and current options into one OptionListAnswerModel with destroy flags, and
 * setDefaultAnswer clears the choice and every selection flag.
 */
package com.fenmenex.bounty.model.project.taskform.input;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.project.submission.BaseAnswerModel;
import com.fenmenex.bounty.model.project.submission.OptionListAnswerModel;

import java.util.ArrayList;
import java.util.List;

public class RadioModel extends InputModel {
    /**
     * Serialized under the JSON key response; null means nothing is chosen.
     */
    @SerializedName("response")
    public OptionModel choice;

    @SerializedName("selectedPosition")
    public int selectedPosition;

    /**
     * Copies the answer id and extra payload onto the option whose id equals questionOptionId,
     * marks it selected and makes it the choice. The loop does not stop at a match, so with
     * duplicate ids the last one wins, and a null questionOptionId matches nothing. For example, a
     * match at index 2 gives position 2, or 3 for a DropdownModel.
     */
    @Override
    public void buildAnswer(AnswerResponseModel answerResponseModel) {
        List<OptionModel> optionModelList = getOptionGroupModel().get(0).getOptionModelList();
        Integer questionOptionId = answerResponseModel.getQuestionOptionId();

        for (int position = 0; position < optionModelList.size(); position++) {
            OptionModel optionModel = optionModelList.get(position);

            if (optionModel.getId() != null && optionModel.getId().equals(questionOptionId)) {
                optionModel.setAnswerId(answerResponseModel.getId());
                optionModel.setExtraPayload(answerResponseModel.getExtraPayload());
                optionModel.setIsSelected(true);

                setChoice(optionModel);
                // Dropdown positions are shifted by one
                setSelectedPosition(position + (this instanceof DropdownModel ? 1 : 0));
            }
        }
    }

    @Override
    public void validate() {
        boolean isRequired = getConstraintModel().isRequired();
        // An input that is not required counts as completed even with no choice.
        setCompleted(!isRequired || getChoice() != null);
    }

    @Override
    public boolean isAnswered() {
        return choice != null && !needExtraPayload();
    }

    @Override
    public void setDefaultAnswer() {
        choice = null;
        selectedPosition = 0;
        isCompleted = false;

        // A null option list is skipped here, but buildAnswer and getAnswer iterate it directly.
        List<OptionModel> optionModelList = getOptionGroupModel().get(0).getOptionModelList();

        if (optionModelList != null) {
            for (OptionModel optionModel: optionModelList) {
                optionModel.setIsSelected(false);
            }
        }
    }

    @Override
    public List<BaseAnswerModel> getAnswer() {
        List<BaseAnswerModel> returnList = new ArrayList<>();
        List<OptionModel> optionModelList = getOptionGroupModel().get(0).getOptionModelList();
        List<OptionModel> returnOptionModelList = new ArrayList<>();

        OptionModel returnChoice;
        // Only options with an answerId, meaning they were saved earlier, are sent, and each is
        // flagged for destruction unless its id matches the current choice. For example, saved A
        // and unsaved choice B send A with destroy true, then B with destroy false. The flags are
        // set on the option objects themselves.
        for (OptionModel optionModel: optionModelList) {
            if (optionModel.getAnswerId() != null) {
                returnChoice = optionModel;
                returnChoice.setDestroy(choice == null || optionModel.getId() == null ||
                        !optionModel.getId().equals(choice.getId()));

                returnOptionModelList.add(returnChoice);
            }
        }

        // The current choice is sent with destroy false. One with an answerId was already sent
        // by the loop above.
        if (choice != null && choice.getAnswerId() == null) {
            returnChoice = choice;
            returnChoice.setDestroy(false);

            returnOptionModelList.add(returnChoice);
        }

        returnList.add(new OptionListAnswerModel(getId(), returnOptionModelList));
        return returnList;
    }

    @Override
    public String getStringAnswer() {
        return choice == null ? "" : choice.getLabel();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public OptionModel getChoice() {
        return choice;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setChoice(OptionModel choice) {
        this.choice = choice;
    }

    /**
     * True only when the choice expects extra payload but has none or an empty one, which makes
     * isAnswered return false.
     */
    public boolean needExtraPayload() {
        return choice != null && choice.hasExtraPayload() && (
                choice.getExtraPayload() == null || choice.getExtraPayload().isEmpty());
    }
}
