/*
 * First step of the error report flow: loads the report subjects for a submission and lists them
 * as headings with selectable child options. The submission id comes from the arguments, or from
 * saved state after recreation, and goes to the presenter once the view exists. The presenter
 * answers with showSubjects, which builds the radio group and keeps the list. The view binding's
 * next handler uses that list to map the checked radio id back to a child subject. submitSubject
 * then passes the choice to the activity to open the description step.
 */
package com.fenmenex.bounty.ui.error;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.quavatix.usagemonitor.android.touchpoints.d;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.errorreport.ErrorReportSubjectModel;
import com.fenmenex.bounty.model.rest.request.ErrorReportRequest;
import com.fenmenex.bounty.mvp.injection.component.ErrorReportComponentImpl;
import com.fenmenex.bounty.mvp.presenter.ErrorReportSubjectPresenter;
import com.fenmenex.bounty.mvp.view.ErrorReportSubjectView;
import com.fenmenex.bounty.ui.fragment.dialog.InformationDialogFragment;
import com.fenmenex.bounty.ui.fragment.BaseFragment;
import com.fenmenex.bounty.ui.listener.ErrorReportingActivityFragmentListener;
import com.fenmenex.bounty.ui.view.BountyProgress;
import com.fenmenex.bounty.ui.view.button.BountyRadioButton;
import com.fenmenex.bounty.util.common.FontUtils;

import java.util.List;

import unnamed.Parcels;

/**
 * Fragment implementing {@link com.fenmenex.bounty.mvp.view.ErrorReportSubjectView}.
 */
public class ErrorReportSubjectFragment extends BaseFragment implements ErrorReportSubjectView {

    /**
     * Current submissions ID from which to load error reporting subjects.
     */
    public Integer submissionId;

    /**
     * List of submission error reporting subjects.
     */
    public List<ErrorReportSubjectModel> subjects;

    /**
     * View RadioGroup with error subjects.
     */
    @BindView(R.id.rg_error_subject)
    public RadioGroup errorSubjectsRadioGroup;

    /**
     * View BountyProgress showing circle loading.
     */
    @BindView(R.id.bounty_progress)
    public BountyProgress bountyProgress;

    /**
     * Error reporting subjects presenter.
     */
    public ErrorReportSubjectPresenter presenter;

    /**
     * Host activity, set in onAttach and cleared in onDetach.
     */
    public ErrorReportingActivityFragmentListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_error_report_subject;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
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
        // A missing or non-positive argument leaves submissionId null. For example, the 0 the
        // activity stores when its intent had no id is not copied here.
        if (getArguments() != null && getArguments().getInt("error.report.submission.id", 0) > 0)
            submissionId = getArguments().getInt("error.report.submission.id");
        // Saved state overrides the arguments. The restored subject list is what the next button
        // searches until showSubjects replaces it.
        if (savedInstanceState != null) {
            submissionId = savedInstanceState.getInt("error.report.submission.id");
            subjects = (List<ErrorReportSubjectModel>) Parcels.unwrap(savedInstanceState.getParcelable("error.report.subjects"));
        }
    }

    /**
     * Injects the presenter and loads the subjects once the view is created.
     *
     * @param view Created view.
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Requires the host's component to be an ErrorReportComponentImpl, as ErrorReportActivity
        // supplies.
        presenter = getComponent(ErrorReportComponentImpl.class).errorReportSubjectPresenterProvider.get();
        presenter.attachView(this);

        // Loading starts every time the view is created, including after recreation, and
        // submissionId is passed on even when it is null.
        presenter.loadSubjects(submissionId);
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
        listener = null;
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();

        presenter.pause();
    }

    @Override
    public void onResume() {
        super.onResume();

        presenter.resume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState){
        // Both values are read back in onCreate when the fragment is recreated.
        outState.putInt("error.report.submission.id", submissionId);
        outState.putParcelable("error.report.subjects", Parcels.wrap(subjects));
        super.onSaveInstanceState(outState);
    }

    @Override
    public void closeScreen() {
        // Finishing the host activity ends the whole flow.
        getBaseActivity().finish();
    }

    @Override
    public void submitSubject(ErrorReportSubjectModel subjectModel, ErrorReportRequest.ErrorReport report) {
        // After detach the listener is null and the move to the description step is dropped.
        if (listener != null)
            listener.showDescriptionFragment(subjectModel, report);
    }

    @Override
    public void showSubjects(List<ErrorReportSubjectModel> subjects) {
        // Kept for the view binding's next handler, which searches this list for the checked radio
        // id.
        this.subjects = subjects;
        // Clearing first keeps a repeated call from adding a second copy of the subjects.
        errorSubjectsRadioGroup.removeAllViews();
        // This one LayoutParams instance is shared by every heading and radio button added below.
        // Any change to it, such as the topMargin set for children, affects every view holding it.
        RadioGroup.LayoutParams errorSubjectLayoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        for (ErrorReportSubjectModel subject : subjects) {
            // Each subject becomes a plain heading that cannot be checked; only its children get
            // radio buttons.
            TextView textView = new TextView(getContext());
            textView.setLayoutParams(errorSubjectLayoutParams);
            textView.setText(subject.getTitle());
            textView.setTextColor(Color.BLACK);
            textView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.tv_error_report_footer));
            // The dimension is already in pixels, so COMPLEX_UNIT_PX stops it from being scaled a
            // second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.error_report_subject));
            textView.setPadding(d.a(getContext(), 16.0F), 0, 0, 0);
            textView.setTypeface(FontUtils.getTypeface("AmsiPro-Bold.ttf", getContext()));
            errorSubjectsRadioGroup.addView(textView);

            // A subject with a null or empty child list adds only its heading.
            if (subject.getChildren() != null && !subject.getChildren().isEmpty()) {
                errorSubjectLayoutParams.topMargin = d.a(getContext(), 16.0F);

                for (ErrorReportSubjectModel subjectChild : subject.getChildren()) {
                    BountyRadioButton radioButton = new BountyRadioButton(getContext());
                    radioButton.setLayoutParams(errorSubjectLayoutParams);
                    // The child's id becomes the button's view id, which the next handler compares
                    // with getCheckedRadioButtonId. Child ids must therefore be non-null and
                    // unique across all subjects.
                    radioButton.setId(subjectChild.getId());
                    radioButton.setText(subjectChild.getTitle());
                    radioButton.setTextColor(ContextCompat.getColor(getContext(), R.color.tv_error_report_footer));
                    radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.error_report_subject));
                    // Replaces the default radio circle with the app's own drawable.
                    radioButton.setButtonDrawable(R.drawable.icn_radio_white_red);
                    radioButton.setPadding(d.a(getContext(), 16.0F), 0, 0, 0);
                    radioButton.setOnClickListener(view -> {
                        // Intentionally left empty.
                    });
                    // Every child of every subject sits in the same RadioGroup, so checking any
                    // one option unchecks all others.
                    errorSubjectsRadioGroup.addView(radioButton);
                }
            }
        }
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
        // The error is shown through this fragment's child fragment manager.
        bountyProgress.showError(getChildFragmentManager(), errorModel);
    }

    @Override
    public void hideError() {
        bountyProgress.hideError();
    }

    @Override
    public void showSubjectTitleError() {
        // Shows a fixed message on the parent fragment manager; the presenter decides when that
        // happens.
        InformationDialogFragment.show(getParentFragmentManager(), null, getString(R.string.tv_error_report_subject_title), true, null, null, null);
    }
}
