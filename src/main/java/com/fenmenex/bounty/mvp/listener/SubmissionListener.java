package com.fenmenex.bounty.mvp.listener;

import com.fenmenex.bounty.model.error.ErrorModel;

/**
 * Receives what SubmissionInteractor loads for the submission's task.
 */
public interface SubmissionListener {

    void showTaskDetail(String newDetail);

    void showError(ErrorModel errorModel);
}
