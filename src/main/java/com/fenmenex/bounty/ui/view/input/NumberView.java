/*
 * Edits a numeric answer in a text field and keeps the model's response and completion state in
 * step with each keystroke. bind loads the stored response into the field and validates.
 * onTextChanged then stores each new text and validates again. validate trims the text and checks
 * it against the required flag. It then parses the text as a double and asks the model's
 * checkLimit whether the value fits, building a min/max message for the model along the way.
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
import com.fenmenex.bounty.model.project.taskform.input.NumberModel;
import com.fenmenex.bounty.model.project.taskform.input.constraints.ConstraintModel;
import com.fenmenex.bounty.model.project.taskform.input.constraints.LimitModel;
import com.fenmenex.bounty.ui.view.button.BountyEditText;
import com.fenmenex.bounty.util.common.FormatUtil;

public class NumberView extends BaseView implements TextWatcher, View.OnTouchListener {

  @BindView(R.id.et_input_answer)
  public BountyEditText inputAnswer;

  public NumberView(FragmentManager fragmentManager, View view, InputModel inputModel) {
    super(fragmentManager, view, inputModel);
  }

  @Override
  public void bind(int position) {
    super.bind(position);
    // The watcher is removed before setText, so filling the field from the model does not call
    // onTextChanged and write the same response back. It is added again after.
    inputAnswer.removeTextChangedListener(this);
    // With a null response the field keeps whatever text it already shows.
    if (getModel().getResponse() != null) {
      inputAnswer.setText(getModel().getResponse());
    }
    validate();
    inputAnswer.addTextChangedListener(this);
    inputAnswer.setOnTouchListener(this);
  }

  @Override
  public void blockInteraction(boolean enable) {
    // Blocked means disabled; the field stays visible.
    inputAnswer.setEnabled(!enable);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      // nothing to do
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    String response = s.toString();

    // set value
    getModel().setResponse(response);
    // The raw text is stored first, and validate then replaces it with the trimmed value.
    validate();
  }

  @Override
  public void afterTextChanged(Editable s) {
      // nothing to do
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN && interactor != null) {
      return interactor.onInputTouch(this);
    }
    return false;
  }

  @Override
  public void validate() {
    String response = getModel().getResponse();
    NumberModel numberModel = getModel();
    // Starts incomplete, and only the optional-empty case or a passing limit check sets it true.
    numberModel.setCompleted(false);
    ConstraintModel constraintModel = numberModel.getConstraintModel();
    // Because of the trim, a response made only of spaces counts as empty. A response of " 12 " is
    // stored as "12" while the field still shows the spaces.
    response = response.trim(); // trim
    if ((constraintModel.isRequired() == true) && response.length() == 0) {
      // set as empty and mark as invalid
      numberModel.setResponse("");
    } else if (constraintModel.isRequired() == false && response.length() == 0) {
      numberModel.setCompleted(true);
      numberModel.setResponse("");
    } else {
      numberModel.setResponse(response);
      LimitModel limitModel = constraintModel.getLimitModel();
      String format = constraintModel.getFormat();
      String validationError = "";
      // With min 1 and max 10 the message is the number-limit text, then the min text with
      // formatNumber(1.0), then the max text with formatNumber(10.0). With no LimitModel it stays
      // empty.
      if (limitModel != null) {
        validationError = getResources().getString(R.string.error_input_number_limit);
        if (limitModel.getMin() != null) {
          StringBuilder sb = new StringBuilder(validationError);
          sb.append(String.format(
              getResources().getString(R.string.error_input_number_limit_min),
              FormatUtil.formatNumber(limitModel.getMin().doubleValue())));
          validationError = sb.toString();
        }
        if (limitModel.getMax() != null) {
          StringBuilder sb = new StringBuilder(validationError);
          sb.append(String.format(
              getResources().getString(R.string.error_input_number_limit_max),
              FormatUtil.formatNumber(limitModel.getMax().doubleValue())));
          validationError = sb.toString();
        }
      }
      numberModel.setValidationMessage(validationError);
      boolean isMarkAsValid = false;
      // A text that is not a number, such as "1,5" or "-", makes parseDouble throw. The exception
      // is swallowed, so the input stays incomplete and keeps the limit message.
      try {
        Double responseDouble = Double.parseDouble(response);
        isMarkAsValid = getModel().checkLimit(limitModel, responseDouble);
      } catch (Exception exception) {
        // ignore exception
      }

      // A value that passes replaces the message with the missing-answer text and completes the
      // input.
      if (isMarkAsValid == true) {
        numberModel.setValidationMessage(getResources().getString(R.string.error_missing_question_message));
        numberModel.setCompleted(true);
      }
    }
  }

  @Override
  public NumberModel getModel() {
    return (NumberModel) inputModel;
  }

}
