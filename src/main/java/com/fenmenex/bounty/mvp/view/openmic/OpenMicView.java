package com.fenmenex.bounty.mvp.view.openmic;

import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.openmic.OMQuestionModel;

import java.util.List;

/**
 * The open mic question list: pages of questions, or an empty view when the first page is empty.
 */
public interface OpenMicView {

    void showQuestionList();

    void showEmptyView();

    void addQuestions(List<OMQuestionModel> questions, boolean hasMore);

    void showError(ErrorModel errorModel);

    void hideError();
}
