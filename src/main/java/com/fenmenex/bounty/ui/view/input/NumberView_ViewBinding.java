/*
 * Binds NumberView's single field to the edit text with the answer id, and fails if the layout
 * lacks it or it is not a BountyEditText. unbind clears the field, throws if it was already run,
 * then releases the base binding.
 */
package com.fenmenex.bounty.ui.view.input;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.button.BountyEditText;

public class NumberView_ViewBinding extends BaseView_ViewBinding {

  public NumberView target;

  @UiThread
  public NumberView_ViewBinding(NumberView target, View source) {
    super(target, source);

    this.target = target;

    target.inputAnswer = Utils
        .findRequiredViewAsType(source, R.id.et_input_answer, "field 'inputAnswer'",
            BountyEditText.class);
  }

  @Override
  public void unbind() {
    NumberView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.inputAnswer = null;

    super.unbind();
  }
}
