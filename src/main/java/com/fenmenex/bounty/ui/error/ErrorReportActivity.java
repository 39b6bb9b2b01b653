/*
 * Hosts a three-step error report flow for one submission: choosing a subject, writing a
 * description and reviewing the report, all stacked in one container. onCreate builds the
 * injection component that the fragments pull their presenters from through getComponent. It also
 * reads the submission id from the intent or from saved state, and adds the subject fragment on
 * first launch only. The fragments move the flow forward through the listener methods. Each step
 * is added over the previous one, which is hidden and kept on the back stack so Back returns to
 * it.
 */
package com.fenmenex.bounty.ui.error;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.quavatix.usagemonitor.android.touchpoints.d;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.errorreport.ErrorReportSubjectModel;
import com.fenmenex.bounty.model.rest.request.ErrorReportRequest;
import com.fenmenex.bounty.mvp.injection.HasComponent;
import com.fenmenex.bounty.mvp.injection.component.ErrorReportComponent;
import com.fenmenex.bounty.mvp.injection.component.ApplicationComponent;
import com.fenmenex.bounty.mvp.injection.component.ErrorReportComponentImpl;
import com.fenmenex.bounty.mvp.injection.module.ActivityModule;
import com.fenmenex.bounty.mvp.injection.module.ErrorReportModule;
import com.fenmenex.bounty.ui.activity.BaseActivity;
import com.fenmenex.bounty.ui.listener.ErrorReportingActivityFragmentListener;

import unnamed.Parcels;

/**
 * Activity hosting the error reporting screens.
 */

public class ErrorReportActivity extends BaseActivity implements HasComponent, ErrorReportingActivityFragmentListener {

    /**
     * Component used to inject.
     */
    public ErrorReportComponent component;

    /**
     * View FrameLayout with toolbar.
     */
    @BindView(R.id.fl_toolbar)
    public FrameLayout frameLayoutToolbar;

    /**
     * ID of the submission the error report is about.
     */
    public Integer submissionId;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_submission_error_reporting;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Build the injection component for the error reporting screens.
        ApplicationComponent applicationComponent = getAppComponent();
        // With no application component there is nothing to build the error report component from,
        // so creation stops here before any fragment asks for a presenter.
        if (applicationComponent == null)
            throw new NullPointerException();
        ActivityModule activityModule = new ActivityModule(this);
        ErrorReportModule errorReportModule = new ErrorReportModule();
        d.a(activityModule, ActivityModule.class);
        d.a(applicationComponent, ApplicationComponent.class);
        // Kept in a field so that fragments created later, including ones restored after
        // recreation, can fetch it through getComponent.
        this.component = new ErrorReportComponentImpl(activityModule, errorReportModule, applicationComponent, null);

        // The toolbar frame is hidden for every step of this flow.
        frameLayoutToolbar.setVisibility(View.GONE);
        // getIntExtra falls back to 0 when the extra is absent, and the subject fragment treats 0
        // as no id.
        if (getIntent() != null)
            submissionId = getIntent().getIntExtra("error.report.submission.id", 0);
        // Saved state is read second, so after recreation it overrides the intent value.
        if (savedInstanceState != null)
            submissionId = savedInstanceState.getInt("error.report.submission.id");

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Only on first creation: after recreation the FragmentManager restores the existing
        // fragments itself, and adding another would stack a second subject screen.
        if (savedInstanceState == null) {
            ErrorReportSubjectFragment fragment = new ErrorReportSubjectFragment();
            Bundle args = new Bundle();
            // Passed under the same key the subject fragment reads in its onCreate.
            args.putInt("error.report.submission.id", submissionId);
            fragment.setArguments(args);
            showFragment(fragmentManager, R.id.container, false, fragment, ErrorReportSubjectFragment.class.getSimpleName());
        }
    }

    /**
     * Creates an intent starting this activity.
     *
     * @param activity     Context to start activity from.
     * @param submissionId submissions ID which has error.
     * @return Error Report intent.
     */
    public static Intent createIntent(Activity activity, Integer submissionId) {
        Intent intent = new Intent(activity, ErrorReportActivity.class);

        // Uses the same key that onCreate reads back with getIntExtra.
        intent.putExtra("error.report.submission.id", submissionId);

        return intent;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved so that onCreate can restore the id after the activity is recreated.
        outState.putInt("error.report.submission.id", submissionId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void configureToolbar(Toolbar toolbarView) {
        // A transparent logo and an empty title leave the toolbar blank on these screens.
        toolbarView.setLogo(android.R.color.transparent);
        toolbarView.setTitle("");
    }

    @Override
    public Object getComponent() {
        // The fragments request this object as ErrorReportComponentImpl, so the field must hold
        // that concrete type.
        return component;
    }

    @Override
    public void showDescriptionFragment(ErrorReportSubjectModel subjectsModel, ErrorReportRequest.ErrorReport report) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The four animations are, in order, enter and exit for this add, and enter and exit used
        // when Back pops it.
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_right, R.anim.enter_from_left, R.anim.exit_to_left);
        Fragment fragment = new ErrorReportDescriptionFragment();
        Bundle args = new Bundle();
        args.putParcelable("error.report.subject", Parcels.wrap(subjectsModel));
        args.putParcelable("error.report.request", Parcels.wrap(report));
        fragment.setArguments(args);
        // Using add instead of replace keeps the subject fragment and its radio selection alive.
        // addToBackStack lets Back pop this step and show the subject screen again.
        transaction.add(R.id.container, fragment, ErrorReportDescriptionFragment.class.getSimpleName()).addToBackStack(null);
        // Looks up the subject fragment by the class-name tag it was added with in onCreate, so
        // both tags must stay the same.
        transaction.hide(fragmentManager.findFragmentByTag(ErrorReportSubjectFragment.class.getSimpleName()));
        // commitAllowingStateLoss lets the step change run even after state has been saved, but
        // such a change is not kept if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void showReviewFragment(ErrorReportSubjectModel subjectsModel, ErrorReportRequest.ErrorReport report) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_right, R.anim.enter_from_left, R.anim.exit_to_left);
        Fragment fragment = new ErrorReportReviewFragment();
        Bundle args = new Bundle();
        args.putParcelable("error.report.subject", Parcels.wrap(subjectsModel));
        // The report goes under "error.report" here, not under "error.report.request" as for the
        // description step; the review fragment has to read this key.
        args.putParcelable("error.report", Parcels.wrap(report));
        fragment.setArguments(args);
        transaction.add(R.id.container, fragment, ErrorReportReviewFragment.class.getSimpleName()).addToBackStack(null);
        // Hides the description step, leaving it on the back stack beneath the review screen.
        transaction.hide(fragmentManager.findFragmentByTag(ErrorReportDescriptionFragment.class.getSimpleName()));
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result goes to all current fragments, so each fragment has to check the request
        // code itself.
        for (Fragment fragment : getSupportFragmentManager().getFragments())
            fragment.onActivityResult(requestCode, resultCode, data);
    }
}
