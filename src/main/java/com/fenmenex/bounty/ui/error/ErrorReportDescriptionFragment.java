/*
 * Second step of the error report flow: shows a description field for the chosen subject and
 * passes the typed text to its presenter. The subject and the report being built arrive as
 * Parcels-wrapped arguments. They are written back to saved state so they survive recreation. Once
 * the view exists, the fragment takes a presenter from the host's component, caps the field length
 * using the subject's limit and calls init. After that the presenter drives loading, errors, the
 * minimum-length dialog, cancel and the move to the review step through the activity listener.
 */
package com.fenmenex.bounty.ui.error;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.errorreport.ErrorReportLimitModel;
import com.fenmenex.bounty.model.errorreport.ErrorReportSubjectModel;
import com.fenmenex.bounty.model.rest.request.ErrorReportRequest;
import com.fenmenex.bounty.mvp.injection.component.ErrorReportComponentImpl;
import com.fenmenex.bounty.mvp.presenter.ErrorReportDescriptionPresenter;
import com.fenmenex.bounty.mvp.view.ErrorReportDescriptionView;
import com.fenmenex.bounty.ui.fragment.dialog.InformationDialogFragment;
import com.fenmenex.bounty.ui.fragment.BaseFragment;
import com.fenmenex.bounty.ui.listener.ErrorReportingActivityFragmentListener;
import com.fenmenex.bounty.ui.view.BountyProgress;
import com.fenmenex.bounty.ui.view.button.BountyEditText;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

import unnamed.Parcels;

/**
 * Fragment implementing {@link com.fenmenex.bounty.mvp.view.ErrorReportDescriptionView}.
 */
public class ErrorReportDescriptionFragment extends BaseFragment implements ErrorReportDescriptionView {

    /**
     * View TextView displays error reporting description field title.
     */
    @BindView(R.id.description_label)
    public BountyTextView descriptionLabel;

    /**
     * View EditText for writing error description.
     */
    @BindView(R.id.et_error_description)
    public BountyEditText bountyEditTextDescription;

    /**
     * View BountyProgress showing circle loading.
     */
    @BindView(R.id.bounty_progress)
    public BountyProgress bountyProgress;

    /**
     * Subject chosen in the first step. When it or its description is null, the label text and the
     * input cap stay as the layout sets them.
     */
    public ErrorReportSubjectModel subjectModel;
    public ErrorReportingActivityFragmentListener listener;
    /**
     * Report filled in across the steps; it is handed to the presenter in init.
     */
    public ErrorReportRequest.ErrorReport report;

    /**
     * Error reporting description presenter.
     */
    public ErrorReportDescriptionPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_error_report_description;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only an Activity host is cast. A host that does not implement the listener fails here
        // with a readable message, not later on first use.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            try {
                listener = (ErrorReportingActivityFragmentListener) activity;
            } catch (ClassCastException e) {
                throw new ClassCastException(activity.toString()
                        + " must implement ErrorReportingActivityFragmentListener");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read first and saved state second, so restored values win after
        // recreation.
        if (getArguments() != null && getArguments().getParcelable("error.report.subject") != null)
            subjectModel = (ErrorReportSubjectModel) Parcels.unwrap(getArguments().getParcelable("error.report.subject"));
        if (getArguments() != null && getArguments().getParcelable("error.report.request") != null)
            report = (ErrorReportRequest.ErrorReport) Parcels.unwrap(getArguments().getParcelable("error.report.request"));
        // onSaveInstanceState writes both keys, so a restored bundle carries both values.
        if (savedInstanceState != null) {
            subjectModel = (ErrorReportSubjectModel) Parcels.unwrap(savedInstanceState.getParcelable("error.report.subject"));
            report = (ErrorReportRequest.ErrorReport) Parcels.unwrap(savedInstanceState.getParcelable("error.report.request"));
        }
    }

    /**
     * Injects the presenter and sets up the description field once the view is created.
     *
     * @param view Created view.
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Requires the host's component to be an ErrorReportComponentImpl, as ErrorReportActivity
        // supplies.
        presenter = getComponent(ErrorReportComponentImpl.class).errorReportDescriptionPresenterProvider.get();
        presenter.attachView(this);

        if (subjectModel != null && subjectModel.getDescription() != null) {
            descriptionLabel.setText(subjectModel.getDescription().getLabel());
            // LengthFilter stops typed or pasted text at the maximum; for example, a max of 500
            // blocks the 501st character. setFilters replaces any filters already on the field,
            // and the minimum is reported separately through showMinLengthError.
            if (subjectModel.getDescription().getLimit() != null && subjectModel.getDescription().getLimit().getMax() != null)
                bountyEditTextDescription.setFilters(new InputFilter[]{new InputFilter.LengthFilter(subjectModel.getDescription().getLimit().getMax())});
        }

        // init runs after the label and filter are set, so the presenter sees a fully prepared
        // view when it starts calling back.
        presenter.init(subjectModel, report);
    }

    /**
     * Triggered when fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // perform a data cleanup and remove any references.
        presenter.destroy();
    }

    @Override
    public void onDetach() {
        // Cleared before super so callbacks after detach go nowhere; submitDescription checks for
        // null.
        listener = null;
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pause and resume are forwarded so the presenter follows the fragment's visible lifetime.
        presenter.pause();
    }

    @Override
    public void onResume() {
        super.onResume();

        presenter.resume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState){
        // Both objects are wrapped with Parcels so onCreate can restore them after recreation.
        outState.putParcelable("error.report.subject", Parcels.wrap(subjectModel));
        outState.putParcelable("error.report.request", Parcels.wrap(report));
        super.onSaveInstanceState(outState);
    }

    @Override
    public void closeScreen() {
        // Finishing the host activity ends the whole flow, not just this step.
        getBaseActivity().finish();
    }

    @Override
    public void showMinLengthError(ErrorReportLimitModel limitModel) {
        // The format string receives the minimum; for example, a min of 20 fills its placeholder
        // with 20. The dialog goes on the parent fragment manager.
        InformationDialogFragment.show(getParentFragmentManager(), null, String.format(getString(R.string.tv_error_reporting_fill_description), limitModel.getMin()), true, null, null, null);
    }

    @Override
    public void submitDescription(ErrorReportSubjectModel subjectModel, ErrorReportRequest.ErrorReport report) {
        // After detach the listener is null and the move to review is dropped.
        if (listener != null)
            listener.showReviewFragment(subjectModel,report);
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
    public void showError(ErrorModel errorModel) {
        // The error is shown through this fragment's child fragment manager, so it is tied to this
        // step.
        bountyProgress.showError(getChildFragmentManager(), errorModel);
    }

    @Override
    public void hideError() {
        bountyProgress.hideError();
    }
}
