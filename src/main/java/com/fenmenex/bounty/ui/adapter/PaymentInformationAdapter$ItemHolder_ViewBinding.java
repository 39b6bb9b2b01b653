/*
 * Connects the open button and two text views of a payment row holder by resource id, and clears
 * them on unbind. textViewPaymentInformationType is wired to tv_payment_information_title, and
 * textViewPaymentInformationTitle is wired to tv_payment_information_iban. Every lookup is
 * required and fails at construction if the id is missing. unbind works once, after which the
 * nulled holder reference makes it throw.
 */
package com.fenmenex.bounty.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.button.BountyButton;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

public class PaymentInformationAdapter$ItemHolder_ViewBinding implements Unbinder{
  public PaymentInformationAdapter.ItemHolder holder;

  @UiThread
  public PaymentInformationAdapter$ItemHolder_ViewBinding(PaymentInformationAdapter.ItemHolder holder,
      View source) {
    this.holder = holder;

    holder.buttonOpenPaymentInformation = Utils.findRequiredViewAsType(source, R.id.btn_open_payment_information, "field 'buttonOpenPaymentInformation'", BountyButton.class);
    holder.textViewPaymentInformationType = Utils.findRequiredViewAsType(source, R.id.tv_payment_information_title, "field 'textViewPaymentInformationType'", BountyTextView.class);
    holder.textViewPaymentInformationTitle = Utils.findRequiredViewAsType(source, R.id.tv_payment_information_iban, "field 'textViewPaymentInformationTitle'", BountyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentInformationAdapter.ItemHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling this before the fields is what makes a second unbind fail the check above.
    this.holder = null;

    holder.buttonOpenPaymentInformation = null;
    holder.textViewPaymentInformationType = null;
    holder.textViewPaymentInformationTitle = null;
  }
}
