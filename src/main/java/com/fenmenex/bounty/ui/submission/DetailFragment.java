/*
 * Shows a submission's task detail as HTML in a WebView. Once the view exists, it injects its
 * dependencies, shows the progress indicator and asks SubmissionInteractor to load the detail for
 * the current submission's task, passing itself as the SubmissionListener. The interactor answers
 * through showTaskDetail or showError, and both hide the progress. isResumed gates those callbacks
 * so they touch views only after onResume has run.
 */
package com.fenmenex.bounty.ui.submission;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import butterknife.BindView;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.controller.AppContextController;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.project.SubmissionModel;
import com.fenmenex.bounty.mvp.injection.component.SubmissionComponent;
import com.fenmenex.bounty.mvp.interactor.SubmissionInteractor;
import com.fenmenex.bounty.mvp.listener.SubmissionListener;
import com.fenmenex.bounty.ui.fragment.BaseFragment;
import com.fenmenex.bounty.ui.view.BountyProgress;

public class DetailFragment extends BaseFragment implements SubmissionListener
{

    @Inject
    public SubmissionInteractor interactor;
    @Inject
    public AppContextController controller;

    @BindView(R.id.ww_task_detail)
    public WebView webViewTaskDetail;
    @BindView(R.id.bounty_progress)
    public BountyProgress bountyProgress;

    /**
     * Set to true in onResume and to false only in onDestroy, so it stays true through onPause.
     */
    public boolean isResumed;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_submission_detail;
    }

    @Override
    public void onDestroy() {
        isResumed = false;
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Injection must come first, because controller and interactor are read just below.
        getComponent(SubmissionComponent.class).inject(this);

        bountyProgress.showProgress();
        bountyProgress.hideError();

        SubmissionModel submission = controller.currentSubmission;

        // Without a current submission nothing is requested, and the progress indicator stays
        // visible.
        if (submission != null) {
            interactor.loadTaskDetail(submission.getTask(), this);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void showTaskDetail(String newDetail) {
        // A result that arrives before the first onResume is dropped, and the progress indicator
        // stays shown.
        if (isResumed) {
            webViewTaskDetail.getSettings().setJavaScriptEnabled(true);
            webViewTaskDetail.getSettings().setBuiltInZoomControls(true);
            // Two line breaks are added after the HTML, which is loaded as UTF-8 text/html with
            // JavaScript and built-in zoom enabled.
            webViewTaskDetail.loadDataWithBaseURL("", newDetail + "<br/><br/>", "text/html", "UTF-8", null);
            bountyProgress.hideProgress();
        }
    }

    @Override
    public void showError(ErrorModel errorModel) {
        if (isResumed) {
            bountyProgress.hideProgress();
            // The error view is hosted through the child fragment manager once the progress
            // indicator is hidden.
            bountyProgress.showError(getChildFragmentManager(), errorModel);
        }
    }


}
