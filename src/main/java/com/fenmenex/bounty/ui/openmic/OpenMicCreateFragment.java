/*
 * Builds a question from form widgets and passes it to OpenMicCreatePresenter for publishing; the
 * presenter answers through the progress and error methods. onChoicesChanged is the single point
 * where the form state is recomputed. Title edits, choice-type switches, text-choice edits, and
 * image additions and removals all call it. It sets which choice editor is visible, hides the
 * add-image button at the limit and decides whether publish is enabled. buildQuestion reads the
 * same widgets only when publish is tapped.
 */
package com.fenmenex.bounty.ui.openmic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.openmic.OMChoiceModel;
import com.fenmenex.bounty.model.openmic.OMQuestionModel;
import com.fenmenex.bounty.mvp.injection.component.OpenMicActivityComponent;
import com.fenmenex.bounty.mvp.presenter.openmic.OpenMicCreatePresenter;
import com.fenmenex.bounty.mvp.view.openmic.OpenMicCreateView;
import com.fenmenex.bounty.ui.common.ChoiceImageAdapter;
import com.fenmenex.bounty.ui.fragment.BaseFragment;
import com.fenmenex.bounty.ui.openmic.choices.EditTextChoicesListView;
import com.fenmenex.bounty.ui.view.BountyProgress;

/**
 * The question form: question and details, single or multiple answer, text or image choices, how
 * long it runs. Publish is enabled once the question and at least two filled choices are there;
 * image choices are picked from the device (the activity passes the result on), up to four, and a
 * tap on one removes it.
 */
public class OpenMicCreateFragment extends BaseFragment implements OpenMicCreateView, EditTextChoicesListView.ChangeListener {

    /**
     * onActivityResult matches on this request code, so it must differ from other request codes
     * that reach the host activity.
     */
    public static final int REQUEST_IMAGE = 4101;
    /**
     * Checked both when showing the add-image button and again when a picked image is accepted.
     */
    public static final int MAX_IMAGE_CHOICES = 4;

    /**
     * Filled by the component injection in onViewCreated.
     */
    public OpenMicCreatePresenter presenter;
    public BountyProgress bountyProgress;
    public EditText titleEditText;
    public EditText labelEditText;
    public RadioGroup answerTypeGroup;
    public RadioGroup choiceTypeGroup;
    public Spinner durationSpinner;
    public EditTextChoicesListView textChoices;
    public View imageChoicesLayout;
    public View addImageButton;
    public Button publishButton;
    public ChoiceImageAdapter imageAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.om_create_question_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection has to come before attachView, because presenter is only set by inject.
        getComponent(OpenMicActivityComponent.class).inject(this);
        presenter.attachView(this);

        bountyProgress = view.findViewById(R.id.bounty_progress);
        titleEditText = view.findViewById(R.id.question_title_edit_text);
        labelEditText = view.findViewById(R.id.question_label_edit_text);
        answerTypeGroup = view.findViewById(R.id.answer_type_group);
        choiceTypeGroup = view.findViewById(R.id.choice_type_group);
        durationSpinner = view.findViewById(R.id.duration_spinner);
        textChoices = view.findViewById(R.id.text_choices);
        imageChoicesLayout = view.findViewById(R.id.image_choices_layout);
        addImageButton = view.findViewById(R.id.add_image_button);
        publishButton = view.findViewById(R.id.publish_button);

        // A tap on an image choice removes it and reruns the recompute, which refreshes the grid
        // and shows the add button again once fewer than four images remain.
        imageAdapter = new ChoiceImageAdapter(null) {
            @Override
            public int getItemLayout() {
                return R.layout.om_image_choice_item;
            }

            @Override
            public void onChoiceClick(int position) {
                choices.remove(position);
                onChoicesChanged(null);
            }
        };
        RecyclerView imageChoices = view.findViewById(R.id.image_choices_recycler_view);
        // Two columns, so four images fill a two-by-two grid.
        imageChoices.setLayoutManager(new GridLayoutManager(getContext(), 2));
        imageChoices.setAdapter(imageAdapter);

        // Edits in the text choice editor reach onChoicesChanged through this listener.
        textChoices.setListener(this);
        titleEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Title edits rerun the whole check because publish also needs a non-blank title.
                onChoicesChanged(null);
            }
        });
        choiceTypeGroup.setOnCheckedChangeListener((group, checkedId) -> onChoicesChanged(null));
        // The picker is started on the activity rather than on the fragment, so its result goes to
        // the activity first.
        addImageButton.setOnClickListener(v -> requireActivity().startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE), REQUEST_IMAGE));
        publishButton.setOnClickListener(v -> presenter.publishQuestion(buildQuestion()));
        // The first run sets the editor visibility and disables publish for the empty form.
        onChoicesChanged(null);
    }

    public boolean isImageQuestion() {
        return choiceTypeGroup.getCheckedRadioButtonId() == R.id.image_choice_radio;
    }

    /**
     * Shows the choice editor of the chosen type and enables publish when the form is complete.
     */
    @Override
    public void onChoicesChanged(EditTextChoicesListView choices) {
        // The parameter is unused; the state is read from the widgets, so callers pass null.
        boolean image = isImageQuestion();
        textChoices.setVisibility(image ? View.GONE : View.VISIBLE);
        imageChoicesLayout.setVisibility(image ? View.VISIBLE : View.GONE);
        // For example, with three images the button stays visible, a fourth hides it, and removing
        // one shows it again.
        addImageButton.setVisibility(imageAdapter.choices.size() < MAX_IMAGE_CHOICES ? View.VISIBLE : View.GONE);
        imageAdapter.notifyDataSetChanged();
        // At least two choices are needed. Text choices must also each be non-blank, so two
        // choices where one is "  " keep publish disabled; image choices are counted only.
        boolean filled = image ? imageAdapter.choices.size() >= 2 : textChoices.getChoices().size() >= 2;
        if (!image) {
            for (OMChoiceModel choice : textChoices.getChoices()) {
                filled &= choice.getLabel().trim().length() > 0;
            }
        }
        publishButton.setEnabled(filled && titleEditText.getText().toString().trim().length() > 0);
    }

    public OMQuestionModel buildQuestion() {
        // Any other answer-type selection, including none, is treated as single choice.
        boolean multiple = answerTypeGroup.getCheckedRadioButtonId() == R.id.multiple_choice_radio;
        OMQuestionModel question = new OMQuestionModel();
        question.setTitle(titleEditText.getText().toString().trim());
        String label = labelEditText.getText().toString().trim();
        // A blank details field falls back to the trimmed title.
        question.setLabel(label.isEmpty() ? question.getTitle() : label);
        if (isImageQuestion()) {
            question.setQuestionType(multiple ? OMQuestionModel.QuestionType.TYPE_MULTIPLE_IMAGE : OMQuestionModel.QuestionType.TYPE_SINGLE_IMAGE);
            question.setChoicesAttributes(imageAdapter.choices);
        } else {
            question.setQuestionType(multiple ? OMQuestionModel.QuestionType.TYPE_MULTIPLE_TEXT : OMQuestionModel.QuestionType.TYPE_SINGLE_TEXT);
            question.setChoicesAttributes(textChoices.getChoices());
        }
        // The spinner position indexes the minutes array, so its entries must keep the array's
        // order and length; position 2 takes the array's third value.
        question.setDuration(getResources().getIntArray(R.array.om_duration_minutes)[durationSpinner.getSelectedItemPosition()]);
        return question;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled picks and results without a URI are ignored, and the four-image limit is
        // checked again here as well.
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null
                && imageAdapter.choices.size() < MAX_IMAGE_CHOICES) {
            OMChoiceModel choice = new OMChoiceModel();
            // The picked content URI string is stored as the choice's image URL.
            choice.setImageUrl(data.getData().toString());
            imageAdapter.choices.add(choice);
            onChoicesChanged(null);
        }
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
    public void showError(ErrorModel error) {
        // Passes this fragment's child fragment manager to the progress view for showing the
        // error.
        bountyProgress.showError(getChildFragmentManager(), error);
    }

    @Override
    public void hideError() {
        bountyProgress.hideError();
    }
}
