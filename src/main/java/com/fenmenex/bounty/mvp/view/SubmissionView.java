package com.fenmenex.bounty.mvp.view;

import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.project.SubmissionModel;
import com.fenmenex.bounty.model.project.taskform.input.InputModel;

import java.util.List;

/**
 * The task form, driven by SubmissionPresenter.
 */
public interface SubmissionView {

    /**
     * inputModels are all inputs of the form, inputList the visible ones in the same order.
     */
    void showInputs(SubmissionModel submission, List<InputModel> inputModels, List<InputModel> inputList);

    void showInputError(int position, String message);

    void showSubmitConfirmation();

    void showAbortConfirmation();

    void showUploading();

    void hideUploading();

    void showError(ErrorModel errorModel);

    void goToDashboard();
}
