package com.fenmenex.bounty.ui.openmic;

import com.fenmenex.bounty.model.openmic.OMQuestionModel;
import com.fenmenex.bounty.mvp.presenter.openmic.OpenMicPresenter;

/**
 * Row clicks of the question list: a question still to answer opens its answer screen.
 */
public class QuestionAdapterListener {

    public final OpenMicActivity activity;

    public QuestionAdapterListener(OpenMicActivity activity) {
        this.activity = activity;
    }

    public boolean showsResults() {
        return activity.presenter.source != OpenMicPresenter.QUESTIONS;
    }

    public void onQuestionClick(OMQuestionModel question) {
        if (!showsResults()) {
            activity.startActivity(OMAnswerActivity.createIntent(activity, question));
        }
    }
}
