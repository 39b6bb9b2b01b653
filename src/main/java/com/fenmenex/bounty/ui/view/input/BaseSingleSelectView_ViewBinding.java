/*
 * Extends the base binding: it looks up the radio group into inputAnswer after the base fields are
 * bound. On unbind(), it clears that field before the base class clears its own, and a repeated
 * unbind() throws.
 */
package com.fenmenex.bounty.ui.view.input;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.BountyRadioGroup;

public class BaseSingleSelectView_ViewBinding extends BaseView_ViewBinding {
  public BaseSingleSelectView target;

  @UiThread
  public BaseSingleSelectView_ViewBinding(BaseSingleSelectView target, View source) {
    super(target, source);

    this.target = target;

    target.inputAnswer = Utils.findRequiredViewAsType(source, R.id.rg_input_answer, "field 'inputAnswer'", BountyRadioGroup.class);
  }

  @Override
  public void unbind() {
    BaseSingleSelectView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputAnswer = null;

    // Runs last, so the base class clears its own fields and target only after this subclass's
    // field is nulled.
    super.unbind();
  }
}
