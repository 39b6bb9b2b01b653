/*
 * Lets the user report an open-mic question. The presenter loads report subjects, which are shown
 * as radio buttons; tapping one records its id, flips the switcher to the description page and
 * reveals the send button. The question is passed in and saved under "report.question",
 * Parcels-wrapped, and the saved copy wins over the intent extra. The send click wired in the
 * binding passes the question, subjectId and description to the presenter. The feedback dialog
 * shown afterwards closes the screen whether it is confirmed or dismissed.
 */
package com.fenmenex.bounty.ui.openmic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.openmic.OMQuestionModel;
import com.fenmenex.bounty.model.rest.response.ReportSubjectListResponse;
import com.fenmenex.bounty.mvp.injection.component.OpenMicComponent;
import com.fenmenex.bounty.mvp.injection.module.ActivityModule;
import com.fenmenex.bounty.mvp.presenter.openmic.OpenMicReportPresenter;
import com.fenmenex.bounty.mvp.view.openmic.OpenMicReportView;
import com.fenmenex.bounty.ui.activity.BaseActivity;
import com.fenmenex.bounty.ui.fragment.dialog.InformationDialogFragment;
import com.fenmenex.bounty.ui.view.BountyProgress;

import unnamed.Parcels;

public class OMReportActivity extends BaseActivity implements OpenMicReportView {

    @BindView(R.id.switcher) public ViewSwitcher switcher;
    @BindView(R.id.bounty_progress) public BountyProgress bountyProgress;
    @BindView(R.id.subjects_radio_group) public RadioGroup subjectsRadioGroup;
    @BindView(R.id.desc_edit_text) public EditText descEditText;
    @BindView(R.id.send_button) public Button sendButton;

    /**
     * Id of the last subject tapped; it stays 0 until a radio button is tapped.
     */
    public int subjectId;

    public OpenMicReportPresenter presenter;

    public OMQuestionModel question;

    @Override
    public int getLayoutResId() {
        return R.layout.om_report_activity;
    }

    @Override
    public void showProgress() {
        bountyProgress.showProgress();
    }

    @Override
    public void hideProgress() {
        bountyProgress.hideProgress();
    }

    @Override
    public void configureToolbar(Toolbar toolbar) {
        setBackIcon();
    }

    @Override
    public void showError(ErrorModel error) {
        bountyProgress.showError(getSupportFragmentManager(), error);
    }

    @Override
    public void hideError() {
        bountyProgress.hideError();
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        OpenMicComponent.Builder builder = OpenMicComponent.builder();
        builder.applicationComponent(getAppComponent());
        builder.activityModule = new ActivityModule(this);
        builder.build().inject(this);

        presenter.attachView(this);

        if (getIntent() != null && getIntent().hasExtra("report.question")) {
            question = (OMQuestionModel) Parcels.unwrap(getIntent().getParcelableExtra("report.question"));
        }

        if (state != null) {
            // Read after the intent extra so that the question saved before recreation takes
            // precedence.
            question = (OMQuestionModel) Parcels.unwrap(state.getParcelable("report.question"));
        }

        descEditText.addTextChangedListener(new DescriptionTextWatcher(this));

        // Requested last in onCreate; the result arrives through showSubjects.
        presenter.loadSubjects();
    }

    @Override
    public void onDestroy() {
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
        outState.putParcelable("report.question", Parcels.wrap(question));

        super.onSaveInstanceState(outState);
    }

    public static Intent createIntent(Activity activity, OMQuestionModel question) {
        Intent intent = new Intent(activity, OMReportActivity.class);
        if (question != null) {
            intent.putExtra("report.question", Parcels.wrap(question));
        }

        return intent;
    }

    @Override
    public void showSubjects(ReportSubjectListResponse response) {
        // Each pass inflates one radio button into the group (attachToRoot true) and then fetches
        // child i. This relies on the group starting empty: for three subjects, children 0, 1 and
        // 2 line up with subjects 0, 1 and 2. The cast requires the inflated layout to be an
        // AppCompatRadioButton.
        for (int i = 0; i < response.getReportSubjectList().size(); i++) {
            LayoutInflater.from(this).inflate(R.layout.om_report_radio_button, subjectsRadioGroup, true);
            RadioButton radioButton = (AppCompatRadioButton) subjectsRadioGroup.getChildAt(i);
            radioButton.setText(response.getReportSubjectList().get(i).getTitle());
            // A final copy of i for the lambda to capture.
            int index = i;
            radioButton.setOnClickListener(v -> {
                // Every tap calls showNext again and records the tapped subject's id.
                subjectId = response.getReportSubjectList().get(index).getId();
                switcher.showNext();
                sendButton.setVisibility(View.VISIBLE);
            });
        }
    }

    @Override
    public void showFeedbackDialog() {
        // Confirming and dismissing both finish the activity, so the report screen closes either
        // way.
        InformationDialogFragment.show(getSupportFragmentManager(), null, getString(R.string.om_report_feedback_message), true, null, null, new InformationDialogFragment.ConfirmListener() {
            @Override
            public void onDismissed(String dialogId) {
                finish();
            }

            @Override
            public void onConfirm(String dialogId) {
                finish();
            }
        });
    }
}
