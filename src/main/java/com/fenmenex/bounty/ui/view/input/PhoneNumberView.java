/*
 * Edits a single free-text answer held in a PhoneNumberModel through one BountyEditText, and keeps
 * the model's completed flag and validation message in step with it. bind restores the stored
 * response into the field and validates once before the text watcher is attached. After that, each
 * edit runs onTextChanged, then setResponse, then validate. validate trims the response, decides
 * blank input by the required flag, and otherwise checks the limit and an optional
 * regular-expression format. On ACTION_DOWN, touches on the field are offered to the inherited
 * interactor first.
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
import com.fenmenex.bounty.model.project.taskform.input.PhoneNumberModel;
import com.fenmenex.bounty.model.project.taskform.input.constraints.ConstraintModel;
import com.fenmenex.bounty.model.project.taskform.input.constraints.LimitModel;
import com.fenmenex.bounty.ui.view.button.BountyEditText;

public class PhoneNumberView extends BaseView implements TextWatcher, View.OnTouchListener {

    @BindView(R.id.et_input_answer)
    public BountyEditText inputAnswer;

    public PhoneNumberView(FragmentManager fragmentManager, View view, InputModel model) {
        super(fragmentManager, view, model);
    }

    @Override
    public void bind(int position) {
        super.bind(position);

        // Detaching first keeps setText from echoing back through onTextChanged. Because an
        // EditText keeps a list of watchers, it also stops a rebound view from registering this
        // watcher twice.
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
    public PhoneNumberModel getModel() {
        return (PhoneNumberModel) inputModel;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        getModel().setResponse(s.toString());
        validate();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning the interactor's answer lets it consume the press. With no interactor, or for
        // any other action, false leaves the EditText to handle the touch as usual.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            if (interactor != null) {
                return interactor.onInputTouched(PhoneNumberView.this);
            }
        }

        return false;
    }

    @Override
    public void validate() {
        // getResponse() must not be null here, because trim() is called on it. The trimmed value
        // is written back to the model but not to the EditText.
        String answer = getModel().getResponse();

        PhoneNumberModel phoneNumberModel = getModel();
        phoneNumberModel.setCompleted(false);
        answer = answer.trim();

        ConstraintModel constraintModel = phoneNumberModel.getConstraintModel();

        // A required blank answer leaves completed false with an empty response, while an optional
        // blank answer counts as completed.
        if (constraintModel.isRequired() && answer.length() == 0) {
            phoneNumberModel.setResponse("");
        } else if (!constraintModel.isRequired() && answer.length() == 0) {
            phoneNumberModel.setCompleted(true);
            phoneNumberModel.setResponse("");
        } else {
            phoneNumberModel.setResponse(answer);

            LimitModel limitModel = constraintModel.getLimitModel();
            String format = constraintModel.getFormat();

            boolean formatValue = true;
            String validationMessage = "";

            // The message is built piece by piece: the limit prefix, then the min and max parts
            // when those bounds are set, then a character or word suffix chosen by the limit type.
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

            // String.matches needs the whole trimmed answer to fit, so with format "[0-9]{3}" the
            // answer "1234" fails. A mismatch replaces the whole limit message with the format
            // error.
            if (format != null && !answer.matches(format)) {
                formatValue = false;
                validationMessage = getResources().getString(R.string.error_input_text_format);
            }

            phoneNumberModel.setValidationMessage(validationMessage);

            // Completion needs both checkLimit and the format match. On success, the message set
            // above is replaced by the error_missing_question_message string.
            if (getModel().checkLimit(limitModel, answer) && formatValue) {
                phoneNumberModel.setCompleted(true);
                phoneNumberModel.setValidationMessage(getResources().getString(R.string.error_missing_question_message));
            }
        }
    }
}
