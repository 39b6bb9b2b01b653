/*
 * Display-only input that collects nothing: it reports no answers and an empty answer string, and
 * always counts as answered.
 */
package com.fenmenex.bounty.model.project.taskform.input;

import com.fenmenex.bounty.model.project.submission.BaseAnswerModel;

import java.util.ArrayList;
import java.util.List;

public class InformationModel extends InputModel {
    @Override
    public void setDefaultAnswer() {

    }

    @Override
    public List<BaseAnswerModel> getAnswer() {
        return new ArrayList<>();
    }

    @Override
    public String getStringAnswer() { return ""; }

    @Override
    public boolean isAnswered() {
        // Returns true even though nothing is entered, so this input never blocks completion.
        return true;
    }
}
