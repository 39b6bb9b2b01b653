/*
 * Binds TextareaView's inputAnswer to the et_input_answer view in the given layout. Utils fails
 * when that view is missing or is not a BountyEditText. unbind clears the field before the base
 * unbind.
 */
package com.fenmenex.bounty.ui.view.input;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.button.BountyEditText;

public class TextareaView_ViewBinding extends BaseView_ViewBinding {
  public TextareaView target;

  @UiThread
  public TextareaView_ViewBinding(TextareaView target, View source) {
    super(target, source);

    this.target = target;

    target.inputAnswer = Utils.findRequiredViewAsType(source, R.id.et_input_answer, "field 'inputAnswer'", BountyEditText.class);
  }

  @Override
  public void unbind() {
    TextareaView target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputAnswer = null;

    super.unbind();
  }
}
