/*
 * Binds a WithdrawMoneyAdapter.ItemHolder to the four views of one payment row: selection radio
 * button, open button, title and detail text. The constructor looks each one up by id in source
 * through Utils.findRequiredViewAsType, which fails when a view is missing or has another type.
 * unbind nulls the same four fields.
 */
package com.fenmenex.bounty.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.RadioButton;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.button.BountyButton;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

public class WithdrawMoneyAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Points at the bound holder until the first unbind, then becomes null.
   */
  public WithdrawMoneyAdapter.ItemHolder target;

  @UiThread
  public WithdrawMoneyAdapter$ItemHolder_ViewBinding(WithdrawMoneyAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // The radio button type is the material widget one, not the platform RadioButton, so the
    // layout must use that class for the typed lookup to pass.
    target.radioButtonPaymentInformationSelection = Utils.findRequiredViewAsType(source, R.id.rv_payment_information_selection, "field 'radioButtonPaymentInformationSelection'", RadioButton.class);
    target.buttonOpenPaymentInformation = Utils.findRequiredViewAsType(source, R.id.btn_open_payment_information, "field 'buttonOpenPaymentInformation'", BountyButton.class);
    target.textViewPaymentInformationTitle = Utils.findRequiredViewAsType(source, R.id.tv_payment_information_title, "field 'textViewPaymentInformationTitle'", BountyTextView.class);
    target.textViewPaymentInformationIban = Utils.findRequiredViewAsType(source, R.id.tv_payment_information_iban, "field 'textViewPaymentInformationIban'", BountyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawMoneyAdapter.ItemHolder target = this.target;
    // A second unbind call throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioButtonPaymentInformationSelection = null;
    target.buttonOpenPaymentInformation = null;
    target.textViewPaymentInformationTitle = null;
    target.textViewPaymentInformationIban = null;
  }
}
