/*
 * Adds the answer-container lookup to the header binding and clears it on unbind before the header
 * fields are cleared.
 */
package com.fenmenex.bounty.ui.view.input;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.fenmenex.bounty.R;

public class CheckboxView_ViewBinding extends BaseView_ViewBinding {
  public CheckboxView target;

  @UiThread
  public CheckboxView_ViewBinding(CheckboxView target, View source) {
    super(target, source);

    this.target = target;

    target.inputAnswer = Utils.findRequiredViewAsType(source, R.id.ll_input_answer, "field 'inputAnswer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CheckboxView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputAnswer = null;

    super.unbind();
  }
}
