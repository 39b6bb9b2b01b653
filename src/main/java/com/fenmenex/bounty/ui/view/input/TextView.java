/*
 * Handles a single free-text answer in a TextModel through one BountyEditText, storing each edit
 * in the model and recomputing its completed flag and validation message. bind restores the saved
 * response and validates once, and only then attaches the text watcher and touch listener.
 * validate trims the answer and decides blank input by the required flag. Otherwise the input
 * completes only when the model's checkLimit accepts the trimmed text, and no pattern is applied.
 */
package com.fenmenex.bounty.ui.view.input;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.project.taskform.input.InputModel;
import com.fenmenex.bounty.model.project.taskform.input.TextModel;
import com.fenmenex.bounty.model.project.taskform.input.constraints.ConstraintModel;
import com.fenmenex.bounty.model.project.taskform.input.constraints.LimitModel;
import com.fenmenex.bounty.ui.view.button.BountyEditText;

public class TextView extends BaseView implements TextWatcher, View.OnTouchListener {

    @BindView(R.id.et_input_answer)
    public BountyEditText inputAnswer;

    public TextView(FragmentManager fragmentManager, View view, InputModel model) {
        super(fragmentManager, view, model);
    }

    @Override
    public void bind(int position) {
        super.bind(position);

        // Removing first stops setText from running onTextChanged, and keeps repeated binds from
        // adding the same watcher twice.
        inputAnswer.removeTextChangedListener(this);
        if (getModel().getResponse() != null) {
            inputAnswer.setText(getModel().getResponse());
        }

        validate();

        inputAnswer.addTextChangedListener(this);
        inputAnswer.setOnTouchListener(this);
    }

    @Override
    public void blockInteraction(boolean block) {
        inputAnswer.setEnabled(!block);
    }

    @Override
    public TextModel getModel() {
        return (TextModel) inputModel;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Empty method.
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each change stores the raw text and validates. validate then writes back a trimmed copy,
        // which the field itself does not show.
        getModel().setResponse(s.toString());
        validate();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty method.
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only ACTION_DOWN is offered to the interactor, whose result decides whether the press is
        // consumed. Otherwise false lets the EditText handle it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (interactor != null) {
                return interactor.onInputTouched(TextView.this);
            }
        }

        return false;
    }

    @Override
    public void validate() {
        String answer = getModel().getResponse();

        TextModel textModel = getModel();
        textModel.setCompleted(false);
        // getResponse() must be non-null here, since trim() is called on it.
        answer = answer.trim();

        ConstraintModel constraintModel = textModel.getConstraintModel();

        // A required blank answer stays incomplete with an empty response, while an optional blank
        // one is completed.
        if (constraintModel.isRequired() && answer.length() == 0) {
            textModel.setResponse("");
        } else if (!constraintModel.isRequired() && answer.length() == 0) {
            textModel.setCompleted(true);
            textModel.setResponse("");
        } else {
            textModel.setResponse(answer);

            LimitModel limitModel = constraintModel.getLimitModel();
            constraintModel.getFormat();

            String validationMessage = "";

            // For a limit of type WORD with min 2 and max 5, the message is the limit prefix, then
            // the min part for 2, the max part for 5 and the word suffix. A missing bound just
            // omits its part.
            if (limitModel != null && limitModel.getType() != null) {
                validationMessage = getResources().getString(R.string.error_input_text_limit);

                if (limitModel.getMin() != null) {
                    validationMessage += getResources().getString(R.string.error_input_text_limit_min, limitModel.getMin().intValue());
                }

                if (limitModel.getMax() != null) {
                    validationMessage += getResources().getString(R.string.error_input_text_limit_max, limitModel.getMax().intValue());
                }

                if (limitModel.getType().equals(LimitModel.Type.CHARACTER)) {
                    validationMessage += getResources().getString(R.string.error_input_text_limit_character);
                } else if (limitModel.getType().equals(LimitModel.Type.WORD)) {
                    validationMessage += getResources().getString(R.string.error_input_text_limit_word);
                }
            }

            textModel.setValidationMessage(validationMessage);

            // A passing checkLimit marks the input completed and swaps the message for
            // error_missing_question_message.
            if (getModel().checkLimit(limitModel, answer)) {
                textModel.setCompleted(true);
                textModel.setValidationMessage(getResources().getString(R.string.error_missing_question_message));
            }
        }
    }
}
