/*
 * Binds the payment-information form from an inflated layout onto a PaymentInformationFragment,
 * wires its add, delete and update buttons, and reverses both in unbind. The constructor resolves
 * a title field, a TextInputLayout and a series of LinearLayout containers, each followed by the
 * BountyEditText inputs grouped with it, then the buttons and a progress view. Add and update send
 * the presenter a model that the fragment's buildPaymentModel builds from the inputs at tap time.
 * Delete sends the fragment's stored paymentModel instead. unbind clears every fragment field set
 * here, detaches the three listeners, and may be called only once.
 */
package com.fenmenex.bounty.ui.fragment.profile;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.quavatix.usagemonitor.android.touchpoints.d;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.BountyProgress;
import com.fenmenex.bounty.ui.view.button.BountyButton;
import com.fenmenex.bounty.ui.view.button.BountyEditText;

public class PaymentInformationFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bindings; unbind sets it to null, so a second unbind throws instead of
   * clearing twice.
   */
  public PaymentInformationFragment target;

  /**
   * Held only so unbind can detach its listener. The add button is also stored on the fragment as
   * buttonAddNewPayment, while the delete and update buttons exist here alone.
   */
  public View addPaymentButton;

  public View deletePaymentButton;

  public View updatePaymentButton;

  /**
   * Must run on the main thread because it attaches click listeners to views.
   */
  @UiThread
  public PaymentInformationFragment_ViewBinding(final PaymentInformationFragment target,
      View source) {
    this.target = target;

    // view is reused for each lookup that also needs a listener; plain field lookups use
    // findRequiredViewAsType, which finds and casts in one call.
    View view;
    // Every lookup is required: a missing id or a widget of the wrong type throws
    // IllegalStateException quoting the description, so every id below, each container included,
    // must be present in the inflated layout.
    target.editTextTitle = Utils.findRequiredViewAsType(source, R.id.et_payment_information_title, "field 'editTextTitle'", BountyEditText.class);
    target.textInputLayoutInput = Utils.findRequiredViewAsType(source, R.id.til_payment_information_email, "field 'textInputLayoutInput'", TextInputLayout.class);
    // First of the LinearLayout containers. Each container is bound just before the inputs listed
    // with it, but the fragment receives them as separate fields, so this binding does not tie a
    // container to its inputs.
    target.linearLayoutPaymentBankContainer = Utils.findRequiredViewAsType(source, R.id.ll_payment_bank_container, "field 'linearLayoutPaymentBankContainer'", LinearLayout.class);
    target.editTextFirstName = Utils.findRequiredViewAsType(source, R.id.et_payment_information_first_name, "field 'editTextFirstName'", BountyEditText.class);
    target.editTextLastName = Utils.findRequiredViewAsType(source, R.id.et_payment_information_last_name, "field 'editTextLastName'", BountyEditText.class);
    target.editTextSSN = Utils.findRequiredViewAsType(source, R.id.et_payment_information_ssn, "field 'editTextSSN'", BountyEditText.class);
    target.editTextIBAN = Utils.findRequiredViewAsType(source, R.id.et_payment_information_iban, "field 'editTextIBAN'", BountyEditText.class);
    target.editTextAddress = Utils.findRequiredViewAsType(source, R.id.et_payment_information_address, "field 'editTextAddress'", BountyEditText.class);
    // The next container group binds eight inputs, the largest set in the form.
    target.linearLayoutPaymentSwiftContainer = Utils.findRequiredViewAsType(source, R.id.ll_payment_swift_container, "field 'linearLayoutPaymentSwiftContainer'", LinearLayout.class);
    target.editTextSwiftFirstName = Utils.findRequiredViewAsType(source, R.id.et_payment_information_swift_first_name, "field 'editTextSwiftFirstName'", BountyEditText.class);
    target.editTextSwiftLastName = Utils.findRequiredViewAsType(source, R.id.et_payment_information_swift_last_name, "field 'editTextSwiftLastName'", BountyEditText.class);
    target.editTextSwiftIBAN = Utils.findRequiredViewAsType(source, R.id.et_payment_information_swift_iban, "field 'editTextSwiftIBAN'", BountyEditText.class);
    target.editTextSwiftAccountNumber = Utils.findRequiredViewAsType(source, R.id.et_payment_information_swift_account_number, "field 'editTextSwiftAccountNumber'", BountyEditText.class);
    target.editTextSwiftBankName = Utils.findRequiredViewAsType(source, R.id.et_payment_information_swift_bank_name, "field 'editTextSwiftBankName'", BountyEditText.class);
    target.editTextSwiftBankBranch = Utils.findRequiredViewAsType(source, R.id.et_payment_information_swift_bank_branch, "field 'editTextSwiftBankBranch'", BountyEditText.class);
    target.editTextSwiftBankAddress = Utils.findRequiredViewAsType(source, R.id.et_payment_information_swift_bank_address, "field 'editTextSwiftBankAddress'", BountyEditText.class);
    target.editTextSwiftCode = Utils.findRequiredViewAsType(source, R.id.et_payment_information_swift_code, "field 'editTextSwiftCode'", BountyEditText.class);
    // This group and the one after it each bind first name, last name and one account or card
    // number input.
    target.linearLayoutPaymentPaparaContainer = Utils.findRequiredViewAsType(source, R.id.ll_payment_papara_container, "field 'linearLayoutPaymentPaparaContainer'", LinearLayout.class);
    target.editTextPaparaFirstName = Utils.findRequiredViewAsType(source, R.id.et_payment_information_papara_first_name, "field 'editTextPaparaFirstName'", BountyEditText.class);
    target.editTextPaparaLastName = Utils.findRequiredViewAsType(source, R.id.et_payment_information_papara_last_name, "field 'editTextPaparaLastName'", BountyEditText.class);
    target.editTextPaparaAccountNumber = Utils.findRequiredViewAsType(source, R.id.et_payment_information_papara_account_number, "field 'editTextPaparaAccountNumber'", BountyEditText.class);
    target.linearLayoutPaymentIninalContainer = Utils.findRequiredViewAsType(source, R.id.ll_payment_ininal_container, "field 'linearLayoutPaymentIninalContainer'", LinearLayout.class);
    target.editTextIninalFirstName = Utils.findRequiredViewAsType(source, R.id.et_payment_information_ininal_first_name, "field 'editTextIninalFirstName'", BountyEditText.class);
    target.editTextIninalLastName = Utils.findRequiredViewAsType(source, R.id.et_payment_information_ininal_last_name, "field 'editTextIninalLastName'", BountyEditText.class);
    target.editTextIninalCardNumber = Utils.findRequiredViewAsType(source, R.id.et_payment_information_ininal_card_number, "field 'editTextIninalCardNumber'", BountyEditText.class);
    // This group and the two after it each bind four inputs: first name, last name, email and
    // phone number.
    target.linearLayoutPaymentPaytmContainer = Utils.findRequiredViewAsType(source, R.id.ll_payment_paytm_container, "field 'linearLayoutPaymentPaytmContainer'", LinearLayout.class);
    target.editTextPaytmFirstName = Utils.findRequiredViewAsType(source, R.id.et_payment_information_paytm_first_name, "field 'editTextPaytmFirstName'", BountyEditText.class);
    target.editTextPaytmLastName = Utils.findRequiredViewAsType(source, R.id.et_payment_information_paytm_last_name, "field 'editTextPaytmLastName'", BountyEditText.class);
    target.editTextPaytmEmail = Utils.findRequiredViewAsType(source, R.id.et_payment_information_paytm_email, "field 'editTextPaytmEmail'", BountyEditText.class);
    target.editTextPaytmPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_payment_information_paytm_phone_number, "field 'editTextPaytmPhoneNumber'", BountyEditText.class);
    target.linearLayoutPaymentAmazonGiftCardContainer = Utils.findRequiredViewAsType(source, R.id.ll_payment_amazon_gift_card_container, "field 'linearLayoutPaymentAmazonGiftCardContainer'", LinearLayout.class);
    target.editTextAmazonGiftCardFirstName = Utils.findRequiredViewAsType(source, R.id.et_payment_information_amazon_gift_card_first_name, "field 'editTextAmazonGiftCardFirstName'", BountyEditText.class);
    target.editTextAmazonGiftCardLastName = Utils.findRequiredViewAsType(source, R.id.et_payment_information_amazon_gift_card_last_name, "field 'editTextAmazonGiftCardLastName'", BountyEditText.class);
    target.editTextAmazonGiftCardEmail = Utils.findRequiredViewAsType(source, R.id.et_payment_information_amazon_gift_card_email, "field 'editTextAmazonGiftCardEmail'", BountyEditText.class);
    target.editTextAmazonGiftCardPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_payment_information_amazon_gift_card_phone_number, "field 'editTextAmazonGiftCardPhoneNumber'", BountyEditText.class);
    target.linearLayoutPaymentFlipkartContainer = Utils.findRequiredViewAsType(source, R.id.ll_payment_flipkart_container, "field 'linearLayoutPaymentFlipkartContainer'", LinearLayout.class);
    target.editTextFlipkartFirstName = Utils.findRequiredViewAsType(source, R.id.et_payment_information_flipkart_first_name, "field 'editTextFlipkartFirstName'", BountyEditText.class);
    target.editTextFlipkartLastName = Utils.findRequiredViewAsType(source, R.id.et_payment_information_flipkart_last_name, "field 'editTextFlipkartLastName'", BountyEditText.class);
    target.editTextFlipkartEmail = Utils.findRequiredViewAsType(source, R.id.et_payment_information_flipkart_email, "field 'editTextFlipkartEmail'", BountyEditText.class);
    target.editTextFlipkartPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_payment_information_flipkart_phone_number, "field 'editTextFlipkartPhoneNumber'", BountyEditText.class);
    // The last group binds only first name, last name and email, so unbind has no phone field to
    // clear for it.
    target.linearLayoutPaymentTrendyolGiftCardContainer = Utils.findRequiredViewAsType(source, R.id.ll_payment_trendyol_gift_card_container, "field 'linearLayoutPaymentTrendyolGiftCardContainer'", LinearLayout.class);
    target.editTextTrendyolGiftCardFirstName = Utils.findRequiredViewAsType(source, R.id.et_payment_information_trendyol_gift_card_first_name, "field 'editTextTrendyolGiftCardFirstName'", BountyEditText.class);
    target.editTextTrendyolGiftCardLastName = Utils.findRequiredViewAsType(source, R.id.et_payment_information_trendyol_gift_card_last_name, "field 'editTextTrendyolGiftCardLastName'", BountyEditText.class);
    target.editTextTrendyolGiftCardEmail = Utils.findRequiredViewAsType(source, R.id.et_payment_information_trendyol_gift_card_email, "field 'editTextTrendyolGiftCardEmail'", BountyEditText.class);
    // The add button is both a fragment field and a click target, so it is found once and then
    // cast, serving both uses from one lookup.
    view = Utils.findRequiredView(source, R.id.btn_add_new_payment, "field 'buttonAddNewPayment' and method 'onClickSavePayment'");
    target.buttonAddNewPayment = Utils.castView(view, R.id.btn_add_new_payment, "field 'buttonAddNewPayment'", BountyButton.class);
    addPaymentButton = view;
    // Debounced like the other two buttons, so a rapid double tap submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // d.b receives the hosting activity before the presenter is called; the same call opens
        // all three handlers.
        d.b(target.getActivity());
        // buildPaymentModel reads the inputs at tap time. The fragment's source field is passed
        // along with the new model.
        target.presenter.addPayment(target.buildPaymentModel(), target.source);
      }
    });
    // Only the update-button container is stored on the fragment; the delete and update buttons
    // inside it are bound below for their clicks alone.
    target.linearLayoutPaymentUpdateButtonContainer = Utils.findRequiredViewAsType(source, R.id.ll_payment_update_button_container, "field 'linearLayoutPaymentUpdateButtonContainer'", LinearLayout.class);
    target.bountyProgress = Utils.findRequiredViewAsType(source, R.id.bounty_progress, "field 'bountyProgress'", BountyProgress.class);
    // Bound only for its click, so the fragment holds no field for this button.
    view = Utils.findRequiredView(source, R.id.btn_add_delete_payment, "method 'onClickDeletePayment'");
    deletePaymentButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        d.b(target.getActivity());
        // Deletes the stored paymentModel rather than one rebuilt from the inputs, so unsaved
        // edits do not change which record is deleted.
        target.presenter.deletePayment(target.paymentModel);
      }
    });
    // The id is used exactly as written here and must match the layout's id for the required
    // lookup to succeed.
    view = Utils.findRequiredView(source, R.id.btn_add_udpate_payment, "method 'onClickUpdatePayment'");
    updatePaymentButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        d.b(target.getActivity());
        // Unlike add, update passes only the rebuilt model, without the fragment's source.
        target.presenter.updatePayment(target.buildPaymentModel());
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared first; any later unbind then finds null and
    // throws.
    PaymentInformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound, so the fragment keeps no reference to
    // any view from this layout.
    target.editTextTitle = null;
    target.textInputLayoutInput = null;
    target.linearLayoutPaymentBankContainer = null;
    target.editTextFirstName = null;
    target.editTextLastName = null;
    target.editTextSSN = null;
    target.editTextIBAN = null;
    target.editTextAddress = null;
    target.linearLayoutPaymentSwiftContainer = null;
    target.editTextSwiftFirstName = null;
    target.editTextSwiftLastName = null;
    target.editTextSwiftIBAN = null;
    target.editTextSwiftAccountNumber = null;
    target.editTextSwiftBankName = null;
    target.editTextSwiftBankBranch = null;
    target.editTextSwiftBankAddress = null;
    target.editTextSwiftCode = null;
    target.linearLayoutPaymentPaparaContainer = null;
    target.editTextPaparaFirstName = null;
    target.editTextPaparaLastName = null;
    target.editTextPaparaAccountNumber = null;
    target.linearLayoutPaymentIninalContainer = null;
    target.editTextIninalFirstName = null;
    target.editTextIninalLastName = null;
    target.editTextIninalCardNumber = null;
    target.linearLayoutPaymentPaytmContainer = null;
    target.editTextPaytmFirstName = null;
    target.editTextPaytmLastName = null;
    target.editTextPaytmEmail = null;
    target.editTextPaytmPhoneNumber = null;
    target.linearLayoutPaymentAmazonGiftCardContainer = null;
    target.editTextAmazonGiftCardFirstName = null;
    target.editTextAmazonGiftCardLastName = null;
    target.editTextAmazonGiftCardEmail = null;
    target.editTextAmazonGiftCardPhoneNumber = null;
    target.linearLayoutPaymentFlipkartContainer = null;
    target.editTextFlipkartFirstName = null;
    target.editTextFlipkartLastName = null;
    target.editTextFlipkartEmail = null;
    target.editTextFlipkartPhoneNumber = null;
    target.linearLayoutPaymentTrendyolGiftCardContainer = null;
    target.editTextTrendyolGiftCardFirstName = null;
    target.editTextTrendyolGiftCardLastName = null;
    target.editTextTrendyolGiftCardEmail = null;
    // The same view as addPaymentButton; its listener is removed below through that field.
    target.buttonAddNewPayment = null;
    target.linearLayoutPaymentUpdateButtonContainer = null;
    target.bountyProgress = null;

    // Detaching the listeners drops the handlers' references to the fragment, so these views no
    // longer keep it reachable.
    addPaymentButton.setOnClickListener(null);
    addPaymentButton = null;
    deletePaymentButton.setOnClickListener(null);
    deletePaymentButton = null;
    updatePaymentButton.setOnClickListener(null);
    updatePaymentButton = null;
  }
}
