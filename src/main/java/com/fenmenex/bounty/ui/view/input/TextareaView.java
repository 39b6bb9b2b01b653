/*
 * Binds a free-text answer field to a TextareaModel and keeps the model's response, completion
 * flag and validation message in step with what the user types. bind loads any stored response
 * into the BountyEditText while the text watcher is detached, then validates and reattaches the
 * watcher and touch listener. Each text change stores the whole text in the model and reruns
 * validate. validate trims the text, decides completion from the required flag and the model's
 * limit check, and builds a limit message from resource strings. Presses that start a touch are
 * passed to the interactor.
 */
package com.fenmenex.bounty.ui.view.input;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.android.tools.r8.a_2;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.project.taskform.input.InputModel;
import com.fenmenex.bounty.model.project.taskform.input.TextareaModel;
import com.fenmenex.bounty.model.project.taskform.input.constraints.ConstraintModel;
import com.fenmenex.bounty.model.project.taskform.input.constraints.LimitModel;
import com.fenmenex.bounty.ui.view.button.BountyEditText;

public class TextareaView extends BaseView implements TextWatcher, View.OnTouchListener {

    /**
     * Filled in by TextareaView_ViewBinding from et_input_answer and set back to null by its
     * unbind, so it is only usable between those calls.
     */
    @BindView(R.id.et_input_answer)
    public BountyEditText inputAnswer;

    public TextareaView(FragmentManager fragmentManager, View view, InputModel inputModel) {
        super(fragmentManager, view, inputModel);
    }

    @Override
    public void bind(int position) {
        super.bind(position);
        // Detaching first stops setText from firing onTextChanged during loading, and stops a
        // repeated bind from adding this watcher twice.
        inputAnswer.removeTextChangedListener(this);
        if(getModel().getResponse() != null)
            inputAnswer.setText(getModel().getResponse());
        // Runs before the watcher is attached, so the starting state comes from the stored
        // response alone.
        validate();
        inputAnswer.addTextChangedListener(this);
        inputAnswer.setOnTouchListener(this);
    }

    @Override
    public void blockInteraction(boolean block) {
        // A blocked input stays visible but disabled, so its text can't be edited.
        inputAnswer.setEnabled(!block);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The untrimmed text is stored first; validate then replaces it with the trimmed text, or
        // with an empty string when only whitespace remains. The text in the field itself is not
        // changed.
        getModel().setResponse(s.toString());
        validate();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN is forwarded, so each gesture reaches the interactor once. The
        // interactor's return value decides whether the event is consumed. With no interactor the
        // touch goes on to the field.
        if(event.getAction() == MotionEvent.ACTION_DOWN && interactor != null) {
            return interactor.onInputTouch(this);
        }
        return false;
    }

    @Override
    public void validate() {
        String content = getModel().getResponse();

        content = content.trim();

        // Completion is reset first so each branch below only has to set it when the answer
        // qualifies. A required blank answer leaves it false and keeps the previous validation
        // message.
        getModel().setCompleted(false);

        ConstraintModel constraintModel = getModel().getConstraintModel();

        LimitModel limitModel = constraintModel.getLimitModel();
        constraintModel.getFormat();

        // Example: "   " trims to length 0. On a required field the response becomes "" and stays
        // incomplete; on an optional field it becomes "" and is complete.
        if (constraintModel.isRequired() && content.length() == 0) {
            getModel().setResponse("");
        } else if (!constraintModel.isRequired() && content.length() == 0) {
            getModel().setCompleted(true);
            getModel().setResponse("");
        } else {
            getModel().setResponse(content);
            String errorMessage = "";

            // A message is built only when a limit with a type exists. It starts from the generic
            // limit text, adds the min and max parts formatted with their integer values, then
            // adds a character or word suffix chosen by the type.
            if(limitModel != null) {
                if (limitModel.getType() != null) {
                    errorMessage = getResources().getString(R.string.error_input_text_limit);

                    if (limitModel.getMin() != null) {
                        StringBuilder stringBuilder = a_2.a(errorMessage);
                        errorMessage = a_2.a(getResources().getString(R.string.error_input_text_limit_min), new Object[]{limitModel.getMin().intValue()},
                                stringBuilder);
                    }

                    if (limitModel.getMax() != null) {
                        StringBuilder stringBuilder = a_2.a(errorMessage);
                        errorMessage = a_2.a(getResources().getString(R.string.error_input_text_limit_max), new Object[]{limitModel.getMax().intValue()},
                                stringBuilder);
                    }

                    if (limitModel.getType().equals(LimitModel.Type.CHARACTER)) {
                        errorMessage = a_2.a(errorMessage).append(getResources().getString(R.string.error_input_text_limit_character)).toString();
                    } else if (limitModel.getType().equals(LimitModel.Type.WORD)) {
                        errorMessage = a_2.a(errorMessage).append(getResources().getString(R.string.error_input_text_limit_word)).toString();
                    }
                }
            }

            // This is set before the check, so a failed limit leaves the limit message in place
            // and a passed check overwrites it.
            getModel().setValidationMessage(errorMessage);

            // The model's checkLimit gets the trimmed text and the limit, which may be null; the
            // answer is complete only when it returns true.
            if(getModel().checkLimit(limitModel, content)) {
                getModel().setCompleted(true);
                getModel().setValidationMessage(getResources().getString(R.string.error_missing_question_message));
            }
        }

    }

    /**
     * Narrows the shared inputModel; a view built with another InputModel subtype throws
     * ClassCastException here.
     */
    @Override
    public TextareaModel getModel() {
        return (TextareaModel) inputModel;
    }
}
