/*
 * Shows one open-mic question with its author, lets the user pick choices and sends the answer.
 * The question arrives as a Parcels-wrapped extra under "question" built by createIntent, and it
 * is saved under the same key in onSaveInstanceState; when both exist, the saved copy wins.
 * onCreate injects the presenter through OpenMicComponent, fills the header and the choice list,
 * and on send copies the list's choices back into the question before passing it to the presenter.
 * The presenter follows the lifecycle through pause, resume and destroy. The report menu item
 * opens OMReportActivity with the same question.
 */
package com.fenmenex.bounty.ui.openmic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.quavatix.usagemonitor.android.touchpoints.d;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.openmic.OMChoiceModel;
import com.fenmenex.bounty.model.openmic.OMQuestionModel;
import com.fenmenex.bounty.mvp.injection.component.OpenMicComponent;
import com.fenmenex.bounty.mvp.injection.module.ActivityModule;
import com.fenmenex.bounty.mvp.presenter.openmic.OpenMicAnswerPresenter;
import com.fenmenex.bounty.mvp.view.openmic.OpenMicAnswerView;
import com.fenmenex.bounty.ui.activity.BaseActivity;
import com.fenmenex.bounty.ui.fragment.dialog.InformationDialogFragment;
import com.fenmenex.bounty.ui.openmic.choices.OMChoiceList;
import com.fenmenex.bounty.ui.view.BountyProgress;

import java.util.List;

import unnamed.Parcels;

public class OMAnswerActivity extends BaseActivity implements OpenMicAnswerView {

    @BindView(R.id.bounty_progress) public BountyProgress bountyProgress;
    @BindView(R.id.question_text) public TextView questionText;
    @BindView(R.id.user_image) public ImageView userImage;
    @BindView(R.id.user_name) public TextView userName;
    @BindView(R.id.user_location) public TextView userLocation;
    @BindView(R.id.choice_list) public OMChoiceList choiceList;
    @BindView(R.id.send_button) public Button sendButton;

    public OpenMicAnswerPresenter presenter;

    /**
     * The one model this screen edits. At send time its choices are replaced with the choice
     * list's current state.
     */
    public OMQuestionModel question;

    @Override
    public int getLayoutResId() {
        return R.layout.om_answer_activity;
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
    public void closeScreen() {
        finish();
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
        // inject fills presenter, so it must run before attachView.
        builder.build().inject(this);

        presenter.attachView(this);

        // The question arrives under "question", wrapped by Parcels as in createIntent.
        if (getIntent() != null && getIntent().hasExtra("question")) {
            question = (OMQuestionModel) Parcels.unwrap(getIntent().getParcelableExtra("question"));
        }

        // Read after the intent extra so that the question saved before recreation takes
        // precedence over the one the screen was started with.
        if (state != null) {
            question = (OMQuestionModel) Parcels.unwrap(state.getParcelable("question"));
        }

        toolbar.setTitle(question.getTitle());
        questionText.setText(question.getLabel());
        // The author section is filled only when the question has a user. The location text is
        // left as laid out when the city is null.
        if (question.getUser() != null) {
            d.b(userImage, question.getUser().getPhotoURL());
            userName.setText(question.getUser().getFirstName());
            if (question.getUser().getCity() != null) {
                userLocation.setText(question.getUser().getCity());
            }
        }

        // The list receives its selection listener and question type before its choices are set.
        choiceList.setListener(new SelectionHandler(this));
        choiceList.setQuestionType(question.getQuestionType());
        choiceList.setChoices(question.getChoices());

        sendButton.setOnClickListener(v -> {
            OMChoiceList.ChoicesView adapter = choiceList.choicesView;
            // Reads the current choices from the list's choicesView. If at least one is selected,
            // they are written into the question and the question is sent. Otherwise a warning
            // dialog with om_min_choose_warning appears and nothing is sent; for example, with
            // three choices and none ticked, only the dialog shows.
            if (hasSelectedChoice(adapter == null ? null : adapter.getChoices())) {
                OMChoiceList.ChoicesView currentAdapter = choiceList.choicesView;
                question.setChoices(currentAdapter != null ? currentAdapter.getChoices() : null);
                presenter.sendAnswer(question);
            } else {
                InformationDialogFragment.show(getSupportFragmentManager(), null, getString(R.string.om_min_choose_warning), true, null, null, null);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_answer, menu);

        return true;
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the base class tears down the activity.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens the report screen for the current question. The call still falls through to super,
        // so other items keep the base behavior.
        if (item.getItemId() == R.id.action_report) {
            startActivity(OMReportActivity.createIntent(this, question));
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Pause runs before super.onPause and resume runs after super.onResume, so the presenter's
        // active period lies inside the activity's.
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
        // Saved under the same key onCreate reads, so a recreated screen restores the question,
        // including any choices already written into it.
        outState.putParcelable("question", Parcels.wrap(question));

        super.onSaveInstanceState(outState);
    }

    /**
     * Returns true at the first selected choice. An empty list gives false, which makes the send
     * handler show the warning.
     */
    public final boolean hasSelectedChoice(List<OMChoiceModel> choices) {
        for (OMChoiceModel choice : choices) {
            if (choice.isSelected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The extra is added only for a non-null question; without it, onCreate gets no question from
     * the intent.
     */
    public static Intent createIntent(Activity activity, OMQuestionModel question) {
        Intent intent = new Intent(activity, OMAnswerActivity.class);
        if (question != null) {
            intent.putExtra("question", Parcels.wrap(question));
        }

        return intent;
    }

}
