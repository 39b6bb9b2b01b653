/*
 * Callbacks of the waiting-submissions list: pages of submissions with a hasMore flag, upload
 * start and finish marked by submission id, and the outcome of an upload or withdrawal placed at a
 * list position. A per-submission error and a withdraw confirmation join loading and a
 * whole-screen error state.
 */
package com.fenmenex.bounty.mvp.view.profile;

import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.project.SubmissionModel;

import java.util.List;

/**
 * The list of submissions waiting for upload, driven by UploadingSubmissionsPresenter.
 */
public interface ProfileView {

    void showLoading();

    void hideLoading();

    void showErrorState(ErrorModel errorModel);

    void hideError();

    void addSubmissions(List<SubmissionModel> submissionModels, boolean hasMore);

    void markUploadStarted(Integer id);

    void markUploadFinished(Integer id);

    void onSubmissionUploaded(int position, SubmissionModel submissionModel);

    void showSubmissionError(SubmissionModel submissionModel);

    void showWithdrawConfirmation(int position, Integer submissionId);

    void onSubmissionWithdrawn(int position, SubmissionModel submissionModel);
}
