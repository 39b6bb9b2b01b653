/*
 * Shows one task's HTML description in a web view and runs the claim flow for it, as the view side
 * of an injected detail presenter. The task model comes wrapped in the fragment arguments under
 * "task.model". A saved copy under the same key replaces it on re-creation, and
 * onSaveInstanceState writes it back. Once the view exists, the component inject call runs, the
 * presenter is attached and asked to load the task. The presenter then answers through the view
 * callbacks: updateTask supplies the HTML, and showClaimConfirmation, onTaskClaimed and the error
 * methods drive the claim. The presenter's pause, resume and destroy follow the fragment's own
 * lifecycle.
 */
package com.fenmenex.bounty.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.android.tools.r8.a_2;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.controller.AppController;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.project.SubmissionModel;
import com.fenmenex.bounty.model.project.TaskModel;
import com.fenmenex.bounty.mvp.injection.component.FragmentComponent2;
import com.fenmenex.bounty.mvp.presenter.TaskDetailPresenter;
import com.fenmenex.bounty.mvp.view.TaskDetailView;
import com.fenmenex.bounty.ui.fragment.dialog.ConfirmationDialogFragment;
import com.fenmenex.bounty.ui.fragment.dialog.InformationDialogFragment;
import com.fenmenex.bounty.ui.submission.SubmissionTaskformActivity;
import com.fenmenex.bounty.ui.view.BountyProgress;
import com.fenmenex.bounty.ui.view.WebClient;
import com.fenmenex.bounty.util.common.FormatUtil;
import com.fenmenex.bounty.util.common.CurrencyFormatter;

import unnamed.Parcels;

public class TaskDetailFragment extends BaseFragment implements TaskDetailView, ConfirmationDialogFragment.ConfirmationListener {

    @BindView(R.id.ww_task_detail)
    public WebView webViewTaskDetail;

    @BindView(R.id.bounty_progress)
    public BountyProgress bountyProgress;

    public AppController appController;
    public TaskDetailPresenter presenter;
    /**
     * Filled in onCreate and saved in onSaveInstanceState. It is handed to the presenter both for
     * the first load and when a claim is confirmed.
     */
    public TaskModel taskModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            taskModel = (TaskModel) Parcels.unwrap(getArguments().getParcelable("task.model"));
        }
        // Runs after the arguments branch, so on re-creation the saved copy wins over the argument
        // copy.
        if (savedInstanceState != null) {
            taskModel = (TaskModel) Parcels.unwrap(savedInstanceState.getParcelable("task.model"));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before the presenter calls below. The presenter field is never assigned
        // anywhere else in this class.
        getComponent(FragmentComponent2.class).injectTaskDetailFragment(this);

        presenter.attachView(this);
        // Loading comes after attachView, so the presenter already has a view to send loading,
        // error and update callbacks to.
        presenter.loadTaskDetail(taskModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        view.setTag("TaskDetailFragment");
        return view;
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the fragment's own teardown runs.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        presenter.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Uses the same key as the arguments, so onCreate can read the task from either bundle.
        outState.putParcelable("task.model", Parcels.wrap(taskModel));
        super.onSaveInstanceState(outState);
    }

    @Override
    public void showLoading() {
        bountyProgress.showProgress();
    }

    @Override
    public void hideLoading() {
        bountyProgress.hideProgress();
    }

    @Override
    public void showError(ErrorModel model) {
        // The child fragment manager is passed along so the progress view can show the error
        // inside this fragment.
        bountyProgress.showError(getChildFragmentManager(), model);
    }

    @Override
    public void hideError() {
        bountyProgress.hideError();
    }

    @Override
    public void onNegative(String confirmationType) {
        // The type string is ignored. The claim confirmation is the only dialog this class opens
        // with itself as the listener.
        presenter.onClaimCancelled();
    }

    @Override
    public void onPositive(String confirmationType) {
        // Claims the task this fragment currently holds, which is the one restored in onCreate.
        presenter.claimTask(taskModel);
    }

    @Override
    public void showClaimConfirmation(Integer duration, Integer remainingClaimCount) {
        // The duration is formatted with CurrencyFormatter and put into the content template. That
        // HTML is turned into spanned text and then into a plain string. If remainingClaimCount is
        // 3, a space and the limit sentence with 3 are added. If it is null, only the first
        // sentence stays.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(FormatUtil.toSpannedHtml(String.format(getString(R.string.tv_claim_confirmation_content),
                CurrencyFormatter.format(getContext(), duration))).toString());

        if (remainingClaimCount != null)
            stringBuilder.append(' ')
                    .append(String.format(getString(R.string.tv_claim_limit_confirmation_content), remainingClaimCount));

        // "confirmation.type.claim" is handed back as confirmationType to onPositive or
        // onNegative.
        ConfirmationDialogFragment.show(getChildFragmentManager(),
                getString(R.string.tv_claim_confirmation_title),
                stringBuilder.toString(), true,
                "confirmation.type.claim", this);
    }

    @Override
    public void onTaskClaimed(SubmissionModel submission) {
        // Opens the submission task-form screen and finishes the host activity, so pressing back
        // does not return to this claimed task.
        Intent intent = SubmissionTaskformActivity.newIntent((Activity) getBaseActivity());
        startActivity(intent);
        getBaseActivity().finish();
    }

    @Override
    public void showActiveTaskInformation() {
        // The dialog button opens the same submission screen as onTaskClaimed but does not finish
        // this activity.
        InformationDialogFragment.show(getChildFragmentManager(), getString(R.string.tv_claim_with_active_task_information_title),
                getString(R.string.tv_claim_with_active_task_information_content),
                true, null, getString(R.string.tv_claim_with_active_task_information_button),
                view -> {
                    Intent intent = SubmissionTaskformActivity.newIntent((Activity) getBaseActivity());
                    startActivity(intent);
                });
    }

    @Override
    public void showClaimError() {
        // A message-only dialog with no title and no button action.
        InformationDialogFragment.show(getChildFragmentManager(), null,
                getString(R.string.error_task_claim_error),
                false, null, null);
    }

    @Override
    public void updateTask(TaskModel task, String description) {
        // JavaScript and the client are set again on every update, before any content loads.
        webViewTaskDetail.getSettings().setJavaScriptEnabled(true);
        webViewTaskDetail.setWebViewClient(new WebClient(bountyProgress, true));

        String taskDescription = description;

        taskDescription = a_2.b(taskDescription, "<br/><br/><br/><br/>");
        // The description is loaded from the string as UTF-8 text/html instead of being fetched
        // from a URL.
        webViewTaskDetail.loadDataWithBaseURL("", taskDescription, "text/html", "UTF-8", null);
    }
}
