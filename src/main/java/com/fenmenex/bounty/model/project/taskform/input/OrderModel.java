/*
 * An input model whose answer is the list optionModelList, built from the options of the first
 * option group. buildAnswer appends one matched option per call, so the list follows the order of
 * those calls. setDefaultAnswer instead replaces the list with all of that group's options in
 * group order. getAnswer, isAnswered and setIsSeen all depend on hasVisibleOption, so without a
 * visible option getAnswer is empty.
 */
package com.fenmenex.bounty.model.project.taskform.input;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.project.submission.BaseAnswerModel;
import com.fenmenex.bounty.model.project.submission.OptionListAnswerModel;

import java.util.ArrayList;
import java.util.List;

public class OrderModel extends InputModel {
    @SerializedName("response")
    public List<OptionModel> optionModelList = new ArrayList<>();

    @Override
    public void buildAnswer(AnswerResponseModel answerResponseModel) {
        // Requires at least one option group, since get(0) on an empty group list throws. With
        // option ids 5 and 7 and questionOptionId 7, the second option gets the answer's id and
        // extra payload, is marked selected and is appended; if nothing matches, nothing is added.
        List<OptionModel> optionModelList = getOptionGroupModel().get(0).getOptionModelList();
        Integer questionOptionId = answerResponseModel.getQuestionOptionId();
        // answer is the field list, while the local optionModelList above is the group's list that
        // shadows the field's name.
        List<OptionModel> answer = getOptionModelList();
        for (int i = 0; i < optionModelList.size(); i++) {
            OptionModel optionModel = optionModelList.get(i);
            if (optionModel.getId() != null && optionModel.getId().equals(questionOptionId)) {
                optionModel.setAnswerId(answerResponseModel.getId());
                optionModel.setExtraPayload(answerResponseModel.getExtraPayload());
                optionModel.setIsSelected(true);
                answer.add(optionModel);
                return;
            }
        }
    }

    @Override
    public List<BaseAnswerModel> getAnswer() {
        List<BaseAnswerModel> baseAnswerModelList = new ArrayList<>();
        // Only a seen input with a visible option yields an answer entry, and that entry is built
        // from getVisibleOptions rather than from optionModelList.
        if (isSeen() && hasVisibleOption()) {
            baseAnswerModelList.add(new OptionListAnswerModel(getId(), getVisibleOptions()));
        }
        return baseAnswerModelList;
    }

    public List<OptionModel> getOptionModelList() {
        return optionModelList;
    }

    @Override
    public String getStringAnswer() {
        // Joins labels with commas in list order, so labels "A" and "B" give "A,B"; an empty list
        // returns null rather than an empty string.
        String result = null;
        for (OptionModel optionModel : optionModelList) {
            if (result == null) {
                result = optionModel.getLabel();
            } else {
                result += ("," + optionModel.getLabel());
            }
        }
        return result;
    }

    @Override
    public boolean isAnswered() {
        return !getAnswer().isEmpty();
    }

    @Override
    public void setDefaultAnswer() {
        // Clearing first keeps repeated calls from duplicating options; the same option instances
        // are added, not copies of them.
        optionModelList.clear();
        List<OptionModel> optionModelList = getOptionGroupModel().get(0).getOptionModelList();
        this.optionModelList.addAll(optionModelList);
    }

    @Override
    public void setIsSeen(boolean isSeen) {
        // The input is marked seen only when it has a visible option, so passing true can still
        // leave it unseen.
        super.setIsSeen(isSeen && hasVisibleOption());
    }

    public void setOptionModelList(List<OptionModel> optionModelList) {
        this.optionModelList = optionModelList;
    }
}
