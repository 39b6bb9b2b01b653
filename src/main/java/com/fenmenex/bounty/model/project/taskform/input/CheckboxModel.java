/*
 * A checkbox question whose selected options live in choice. buildAnswer adds each matched option
 * to choice and marks it selected. validate trims and checks choice against the question's
 * constraint and sets the completion flag. getAnswer, getStringAnswer and isAnswered derive
 * results from choice as it stands at the time of the call. setDefaultAnswer and buildAnswer both
 * work on the first option group only.
 */
package com.fenmenex.bounty.model.project.taskform.input;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.project.submission.BaseAnswerModel;
import com.fenmenex.bounty.model.project.submission.OptionListAnswerModel;
import com.fenmenex.bounty.model.project.taskform.input.constraints.ConstraintModel;
import com.fenmenex.bounty.util.common.FormatUtil;

import java.util.ArrayList;
import java.util.List;

public class CheckboxModel extends InputModel {

    /**
     * Gson fills this list from the JSON key "response"; it holds the currently selected options.
     */
    @SerializedName("response")
    public List<OptionModel> choice;

    public CheckboxModel() {
        // The list starts empty, since getStringAnswer, needExtraPayload and setDefaultAnswer
        // iterate it without checking for null.
        choice = new ArrayList<>();
    }

    @Override
    public List<BaseAnswerModel> getAnswer() {
        List<BaseAnswerModel> answerList = new ArrayList<>();
        // The result is either empty or one OptionListAnswerModel carrying every choice under this
        // input's id.
        if(choice != null && !choice.isEmpty()) {
            answerList.add(new OptionListAnswerModel(getId(), choice));
        }
        return answerList;
    }

    @Override
    public String getStringAnswer() {
        // Labels are joined with commas, for example options labelled A and B give "A,B"; with no
        // choices the result stays null.
        String stringAnswer = null;
        for (OptionModel optionModel : choice) {
            if (stringAnswer == null) {
                stringAnswer = optionModel.getLabel();
            } else {
                stringAnswer = new StringBuilder().append(stringAnswer).append(",").append(optionModel.getLabel()).toString();
            }
        }
        return stringAnswer;
    }

    @Override
    public boolean isAnswered() {
        // Answered needs at least one choice and no selected option still waiting on its extra
        // payload.
        return !needExtraPayload() && !getAnswer().isEmpty();
    }

    @Override
    public void setDefaultAnswer() {
        // Besides emptying choice, every option in the first group is unselected; get(0) requires
        // at least one option group.
        choice.clear();
        OptionGroupModel optionGroup = getOptionGroupModel().get(0);
        List<OptionModel> optionList = optionGroup.getOptionModelList();
        if (optionList != null) {
            for (int i = 0; i < optionList.size(); i++) {
                optionList.get(i).setIsSelected(false);
            }
        }
    }

    @Override
    public void buildAnswer(AnswerResponseModel answerResponseModel) {
        // Searches the first option group for the option whose id equals the answer's question
        // option id, although the local variable is named questionId.
        OptionGroupModel optionGroupModel = getOptionGroupModel().get(0);
        List<OptionModel> optionModelList = optionGroupModel.getOptionModelList();
        Integer questionId = answerResponseModel.getQuestionOptionId();
        List<OptionModel> responseChoice = getChoice();
        for (int i = 0; i < optionModelList.size(); i++) {
            //GET OPTION
            OptionModel thisOption = optionModelList.get(i);
            //CHECK MATCH
            if (thisOption.getId() != null && thisOption.getId().equals(questionId)) {
                //BUILD ANSWER
                thisOption.setAnswerId(answerResponseModel.getId());
                // On a match, the answer's id and payload go onto that option, and it is selected
                // and appended to choice; only the first match is used, and no match leaves
                // everything unchanged.
                thisOption.setExtraPayload(answerResponseModel.getExtraPayload());
                thisOption.setIsSelected(true);
                //COLLECT
                responseChoice.add(thisOption);
                //EXIT
                break;
            }
        }
    }

    @Override
    public void validate() {
        // Completion is reset first, so only the branches below can set it to true.
        setCompleted(false);
        ConstraintModel constraint = getConstraintModel();
        List<OptionModel> selectedItem = new ArrayList<>();
        for (OptionModel model : getChoice()) {
            // choice is narrowed to options that are destroyed or visible, and the count checks
            // then use only the subset returned by FormatUtil.filterActiveOptions.
            if (model.isDestroy() || model.isVisible()) {
                selectedItem.add(model);
            }
        }
        setChoice(selectedItem);
        selectedItem = FormatUtil.filterActiveOptions(getChoice());
        // Required with nothing active gives false, optional with nothing active gives true, and
        // otherwise the result is true only when checkLimit passes for the active options.
        if (constraint.isRequired() && selectedItem.size() == 0) {
            setCompleted(false);
        } else if (!constraint.isRequired() && selectedItem.size() == 0) {
            setCompleted(true);
        } else if (checkLimit(constraint.getLimitModel(), selectedItem)) {
            setCompleted(true);
        }
    }

    public List<OptionModel> getChoice() {
        return choice;
    }

    public void setChoice(List<OptionModel> choice) {
        this.choice = choice;
    }

    /**
     * Only the first option whose hasExtraPayload is true is checked: the result is true if its
     * payload is null or empty, and later such options are not looked at.
     */
    public boolean needExtraPayload(){
        for (OptionModel optionModel : choice) {
            if (optionModel.hasExtraPayload()){
                return optionModel.getExtraPayload() ==null || optionModel.getExtraPayload().isEmpty();
            }
        }
        return false;
    }
}
