/*
 * Multiple-choice question drawn as one checkbox per option of the first option group, each
 * followed by an extra text input. The children are rebuilt on every bind, and validation reruns
 * whenever an extra input's text changes.
 */
package com.fenmenex.bounty.ui.view.input;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.quavatix.usagemonitor.android.touchpoints.TouchpointHelper;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.project.taskform.input.InputModel;
import com.fenmenex.bounty.model.project.taskform.input.OptionModel;
import com.fenmenex.bounty.ui.view.button.BountyCheckbox;

import java.util.List;

public class CheckboxView extends BaseMultipleSelectView
    implements View.OnTouchListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener {

  @BindView(R.id.ll_input_answer)
  public LinearLayout inputAnswer;

  public CheckboxView(FragmentManager fragmentManager, View itemView, InputModel inputModel) {
    super(fragmentManager, itemView, inputModel);
  }

  /**
   * Blocking is applied per checkbox inside bind instead.
   */
  @Override
  public void blockInteraction(boolean isBlocked) {
  }

  @Override
  public void bind(int position) {
    super.bind(position);

    // Clearing first keeps a recycled holder from accumulating controls from earlier binds.
    inputAnswer.removeAllViews();
    // Only group 0 is read; an empty group list throws here.
    List<OptionModel> options = getModel().getOptionGroupModel().get(0).getOptionModelList();
    for (int i = 0; i < options.size(); i++) {
      OptionModel option = options.get(i);

      BountyCheckbox checkbox = new BountyCheckbox(rootView.getContext());
      // The id equals the option's index, so the third option gets id 2.
      checkbox.setId(i);
      checkbox.setText(option.getLabel());
      // Blocked questions get disabled checkboxes with no listeners attached.
      if (getModel().isInteractionBlocked()) {
        checkbox.setEnabled(false);
      }
      else {
        checkbox.setOnCheckedChangeListener(this);
        checkbox.setOnTouchListener(this);
        checkbox.setOnClickListener(this);
      }
      boolean isChecked = option.isSelected();
      // Because the listener is attached before this call, checking a preselected option fires
      // this view's onCheckedChanged during bind.
      checkbox.setChecked(isChecked);
      checkbox.setVisibility(option.isVisible() ? View.VISIBLE : View.GONE);

      inputAnswer.addView(checkbox);

      // The helper is told whether the option has an extra payload and is checked, and whether
      // interaction is allowed.
      EditText extraInput = TouchpointHelper.createExtraInput(rootView.getContext(), option,
              option.hasExtraPayload() && isChecked, !getModel().isInteractionBlocked());
      extraInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
              validate();
            }
          });


      // Each option adds two children, so n options give 2n views in the container.
      inputAnswer.addView(extraInput);
    }

    validate();
  }
}
