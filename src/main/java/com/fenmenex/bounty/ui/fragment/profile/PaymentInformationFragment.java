/*
 * Shows a form for adding, viewing or editing one saved payment account, where the account kind
 * picks which group of input fields is visible. onCreate reads the kind, any existing model and
 * the new-or-edit flag from the arguments, and then from saved state when there is some.
 * onCreateView hides every field group except the one for that kind, and onViewCreated injects the
 * presenter and hands it the model. The presenter calls back through the view methods to fill the
 * fields, show progress or errors, and report an add, remove or update. Each of those three posts
 * a change event and opens a dialog whose dismissal closes the screen through the hosting
 * activity. buildPaymentModel reads the visible fields back into a new model of the matching
 * subclass and stores it in the shared paymentModel field, which onSaveInstanceState persists.
 */
package com.fenmenex.bounty.ui.fragment.profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import javax.inject.Inject;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputLayout;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.event.profile.PaymentInformationChangedEvent;
import com.fenmenex.bounty.model.user.payment.PaymentAmazonGiftCardModel;
import com.fenmenex.bounty.model.user.payment.PaymentBankModel;
import com.fenmenex.bounty.model.user.payment.PaymentFlipkartModel;
import com.fenmenex.bounty.model.user.payment.PaymentInformationModel;
import com.fenmenex.bounty.model.user.payment.PaymentIninalModel;
import com.fenmenex.bounty.model.user.payment.PaymentPaparaModel;
import com.fenmenex.bounty.model.user.payment.PaymentPaypalModel;
import com.fenmenex.bounty.model.user.payment.PaymentPaytmModel;
import com.fenmenex.bounty.model.user.payment.PaymentSwiftModel;
import com.fenmenex.bounty.model.user.payment.PaymentTrendyolGiftCardModel;
import com.fenmenex.bounty.mvp.event.EventBusProvider;
import com.fenmenex.bounty.mvp.injection.component.ProfileComponent;
import com.fenmenex.bounty.mvp.presenter.profile.PaymentInformationPresenter;
import com.fenmenex.bounty.mvp.view.profile.PaymentInformationView;
import com.fenmenex.bounty.ui.fragment.BaseFragment;
import com.fenmenex.bounty.ui.fragment.dialog.InformationDialogFragment;
import com.fenmenex.bounty.ui.listener.ProfileFragmentInteractor;
import com.fenmenex.bounty.ui.view.BountyProgress;
import com.fenmenex.bounty.ui.view.button.BountyButton;
import com.fenmenex.bounty.ui.view.button.BountyEditText;

import unnamed.ParcelWrapper;

/**
 * Displays payment account information for ''PayPal'', ''IBAN'', ''Swift'',
 * ''Papara'', ''Ininal'', ''AmazonGiftCard'', ''Flipkart'',
 * ''TrendyolGiftCard'' and ''Paytm''.
 *
 * @see BaseFragment
 * @see PaymentInformationPresenter
 * @see PaymentInformationView
 * @see PaymentInformationModel
 */

public class PaymentInformationFragment extends BaseFragment implements PaymentInformationView,
                                                                       InformationDialogFragment.DismissListener {

    /**
     * Single text input used by the form that has only an email field. Its inner EditText is
     * reached through getEditText() both when the form is filled and when it is read back, so the
     * layout must give this TextInputLayout an EditText child.
     */
    @BindView(R.id.til_payment_information_email) public TextInputLayout textInputLayoutInput;
    /**
     * Each container from here down groups the fields of one account kind. onCreateView hides all
     * of them and then shows only the one that matches paymentType.
     */
    @BindView(R.id.ll_payment_bank_container) public LinearLayout linearLayoutPaymentBankContainer;
    @BindView(R.id.ll_payment_swift_container) public LinearLayout linearLayoutPaymentSwiftContainer;
    @BindView(R.id.ll_payment_papara_container) public LinearLayout linearLayoutPaymentPaparaContainer;
    @BindView(R.id.ll_payment_ininal_container) public LinearLayout linearLayoutPaymentIninalContainer;
    @BindView(R.id.ll_payment_paytm_container) public LinearLayout linearLayoutPaymentPaytmContainer;
    @BindView(R.id.ll_payment_amazon_gift_card_container) public LinearLayout linearLayoutPaymentAmazonGiftCardContainer;
    @BindView(R.id.ll_payment_flipkart_container) public LinearLayout linearLayoutPaymentFlipkartContainer;
    @BindView(R.id.ll_payment_trendyol_gift_card_container) public LinearLayout linearLayoutPaymentTrendyolGiftCardContainer;
    /**
     * Holds the controls for an existing account. It is shown exactly when buttonAddNewPayment is
     * hidden, and the reverse.
     */
    @BindView(R.id.ll_payment_update_button_container) public LinearLayout linearLayoutPaymentUpdateButtonContainer;
    /**
     * Title field shared by every account kind. Every other edit text below sits inside one kind's
     * container and is only read or filled for that kind.
     */
    @BindView(R.id.et_payment_information_title) public BountyEditText editTextTitle;
    @BindView(R.id.et_payment_information_first_name) public BountyEditText editTextFirstName;
    @BindView(R.id.et_payment_information_last_name) public BountyEditText editTextLastName;
    @BindView(R.id.et_payment_information_ssn) public BountyEditText editTextSSN;
    @BindView(R.id.et_payment_information_iban) public BountyEditText editTextIBAN;
    @BindView(R.id.et_payment_information_address) public BountyEditText editTextAddress;
    @BindView(R.id.et_payment_information_swift_first_name) public BountyEditText editTextSwiftFirstName;
    @BindView(R.id.et_payment_information_swift_last_name) public BountyEditText editTextSwiftLastName;
    @BindView(R.id.et_payment_information_swift_iban) public BountyEditText editTextSwiftIBAN;
    @BindView(R.id.et_payment_information_swift_account_number) public BountyEditText editTextSwiftAccountNumber;
    @BindView(R.id.et_payment_information_swift_bank_name) public BountyEditText editTextSwiftBankName;
    @BindView(R.id.et_payment_information_swift_bank_branch) public BountyEditText editTextSwiftBankBranch;
    @BindView(R.id.et_payment_information_swift_bank_address) public BountyEditText editTextSwiftBankAddress;
    @BindView(R.id.et_payment_information_swift_code) public BountyEditText editTextSwiftCode;
    @BindView(R.id.et_payment_information_papara_first_name) public BountyEditText editTextPaparaFirstName;
    @BindView(R.id.et_payment_information_papara_last_name) public BountyEditText editTextPaparaLastName;
    @BindView(R.id.et_payment_information_papara_account_number) public BountyEditText editTextPaparaAccountNumber;
    @BindView(R.id.et_payment_information_ininal_first_name) public BountyEditText editTextIninalFirstName;
    @BindView(R.id.et_payment_information_ininal_last_name) public BountyEditText editTextIninalLastName;
    @BindView(R.id.et_payment_information_ininal_card_number) public BountyEditText editTextIninalCardNumber;
    @BindView(R.id.et_payment_information_paytm_first_name) public BountyEditText editTextPaytmFirstName;
    @BindView(R.id.et_payment_information_paytm_last_name) public BountyEditText editTextPaytmLastName;
    @BindView(R.id.et_payment_information_paytm_email) public BountyEditText editTextPaytmEmail;
    @BindView(R.id.et_payment_information_paytm_phone_number) public BountyEditText editTextPaytmPhoneNumber;
    @BindView(R.id.et_payment_information_amazon_gift_card_first_name) public BountyEditText editTextAmazonGiftCardFirstName;
    @BindView(R.id.et_payment_information_amazon_gift_card_last_name) public BountyEditText editTextAmazonGiftCardLastName;
    @BindView(R.id.et_payment_information_amazon_gift_card_email) public BountyEditText editTextAmazonGiftCardEmail;
    @BindView(R.id.et_payment_information_amazon_gift_card_phone_number) public BountyEditText editTextAmazonGiftCardPhoneNumber;
    @BindView(R.id.et_payment_information_flipkart_first_name) public BountyEditText editTextFlipkartFirstName;
    @BindView(R.id.et_payment_information_flipkart_last_name) public BountyEditText editTextFlipkartLastName;
    @BindView(R.id.et_payment_information_flipkart_email) public BountyEditText editTextFlipkartEmail;
    @BindView(R.id.et_payment_information_flipkart_phone_number) public BountyEditText editTextFlipkartPhoneNumber;
    @BindView(R.id.et_payment_information_trendyol_gift_card_first_name) public BountyEditText editTextTrendyolGiftCardFirstName;
    @BindView(R.id.et_payment_information_trendyol_gift_card_last_name) public BountyEditText editTextTrendyolGiftCardLastName;
    @BindView(R.id.et_payment_information_trendyol_gift_card_email) public BountyEditText editTextTrendyolGiftCardEmail;
    @BindView(R.id.btn_add_new_payment) public BountyButton buttonAddNewPayment;
    /**
     * Progress widget that also displays errors. showLoading, hideLoading, showError and hideError
     * all go through it.
     */
    @BindView(R.id.bounty_progress) public BountyProgress bountyProgress;
    /**
     * Tells where the screen was opened from. onCreate parses it by constant name from the
     * arguments or the saved state, and onSaveInstanceState writes it back, so renaming a constant
     * stops older saved names from parsing.
     */
    public enum Source {
        PAYMENT_REQUEST, PAYMENT_METHODS
    }
    /**
     * Decides which container onCreateView shows and which model subclass buildPaymentModel
     * creates. When a model is passed in the arguments, the model's class overrides any type
     * argument.
     */
    public PaymentInformationModel.Type paymentType;
    public Source source;
    /**
     * True when adding a new account, false when editing one. It switches between the add button
     * and the update container, and it is passed to the presenter in onViewCreated.
     */
    public boolean isNew = false;
    /**
     * The account being edited, or null when adding. buildPaymentModel replaces it with a fresh
     * model built from the fields, and onSaveInstanceState parcels whichever instance is current
     * at that moment.
     */
    public PaymentInformationModel paymentModel;
    /**
     * Null until onViewCreated injects it. The lifecycle methods that call it therefore rely on
     * the view having been created first.
     */
    @Inject public PaymentInformationPresenter presenter;
    /**
     * The hosting activity, set in onAttach and cleared in onDetach. It stays null when the attach
     * context is not an Activity, which is why onDismissed checks it before use.
     */
    public ProfileFragmentInteractor interactor;

    @Override
    public void showIbanNotValidError() {
        // Untitled error dialog with a null dismiss listener. Unlike the success dialogs, closing
        // it leaves the screen open so the user can correct the IBAN.
        InformationDialogFragment.show(
            getChildFragmentManager(),
            null,
            getString(R.string.error_payment_iban_not_valid),
            true,
            "",
            null);
    }

    @Override
    public void showPaymentInformation(PaymentInformationModel paymentInformation) {

        // A null model leaves every field untouched. Otherwise the title is filled for every kind,
        // and an unrecognised subclass gets only the title.
        if(paymentInformation != null) {
            editTextTitle.setText(paymentInformation.getTitle());
            if (paymentInformation instanceof PaymentPaypalModel) {
                // Each branch points the title's next-focus at the first field of its own group,
                // so the keyboard's next action skips the hidden groups. Here the target is the
                // email field inside textInputLayoutInput.
                editTextTitle.setNextFocusDownId(R.id.et_payment_information_email);
                PaymentPaypalModel paymentPaypalModel = (PaymentPaypalModel) paymentInformation;
                textInputLayoutInput.getEditText().setText(paymentPaypalModel.getEmailAddress());
            } else if (paymentInformation instanceof PaymentBankModel) {
                editTextTitle.setNextFocusDownId(R.id.et_payment_information_first_name);
                PaymentBankModel paymentBankModel = (PaymentBankModel) paymentInformation;
                editTextFirstName.setText(paymentBankModel.getFirstName());
                editTextLastName.setText(paymentBankModel.getLastName());
                editTextSSN.setText(paymentBankModel.getSsn());
                // The IBAN is shown exactly as stored. Any formatting while editing comes from the
                // watcher that onCreateView attaches for this kind.
                editTextIBAN.setText(paymentBankModel.getIban());
                editTextAddress.setText(paymentBankModel.getAddress());
            } else if(paymentInformation instanceof PaymentSwiftModel){
                editTextTitle.setNextFocusDownId(R.id.et_payment_information_swift_first_name);
                PaymentSwiftModel paymentSwiftModel = (PaymentSwiftModel) paymentInformation;
                editTextTitle.setText(paymentSwiftModel.getTitle());
                editTextSwiftFirstName.setText(paymentSwiftModel.getFirstName());
                editTextSwiftLastName.setText(paymentSwiftModel.getLastName());
                editTextSwiftIBAN.setText(paymentSwiftModel.getIban());
                editTextSwiftAccountNumber.setText(paymentSwiftModel.getAccountNumber());
                editTextSwiftBankName.setText(paymentSwiftModel.getBankName());
                editTextSwiftBankBranch.setText(paymentSwiftModel.getBankBranch());
                editTextSwiftBankAddress.setText(paymentSwiftModel.getBankAddress());
                // The Swift code field is filled from getBankSwiftCode.
                editTextSwiftCode.setText(paymentSwiftModel.getBankSwiftCode());
            } else if(paymentInformation instanceof PaymentPaparaModel){
                editTextTitle.setNextFocusDownId(R.id.et_payment_information_papara_first_name);
                PaymentPaparaModel paymentPaparaModel = (PaymentPaparaModel) paymentInformation;
                editTextTitle.setText(paymentPaparaModel.getTitle());
                editTextPaparaFirstName.setText(paymentPaparaModel.getFirstName());
                editTextPaparaLastName.setText(paymentPaparaModel.getLastName());
                editTextPaparaAccountNumber.setText(paymentPaparaModel.getPaparaAccountNumber());
            } else if(paymentInformation instanceof PaymentIninalModel){
                editTextTitle.setNextFocusDownId(R.id.et_payment_information_ininal_first_name);
                PaymentIninalModel paymentIninalModel = (PaymentIninalModel) paymentInformation;
                editTextTitle.setText(paymentIninalModel.getTitle());
                editTextIninalFirstName.setText(paymentIninalModel.getFirstName());
                editTextIninalLastName.setText(paymentIninalModel.getLastName());
                editTextIninalCardNumber.setText(paymentIninalModel.getIninalCardNumber());
            } else if(paymentInformation instanceof PaymentPaytmModel){
                editTextTitle.setNextFocusDownId(R.id.et_payment_information_paytm_first_name);
                PaymentPaytmModel paymentPaytmModel = (PaymentPaytmModel) paymentInformation;
                editTextTitle.setText(paymentPaytmModel.getTitle());
                editTextPaytmFirstName.setText(paymentPaytmModel.getFirstName());
                editTextPaytmLastName.setText(paymentPaytmModel.getLastName());
                editTextPaytmEmail.setText(paymentPaytmModel.getEmail());
                editTextPaytmPhoneNumber.setText(paymentPaytmModel.getPhoneNumber());
            } else if(paymentInformation instanceof PaymentAmazonGiftCardModel){
                editTextTitle.setNextFocusDownId(R.id.et_payment_information_amazon_gift_card_first_name);
                PaymentAmazonGiftCardModel paymentAmazonGiftCardModel = (PaymentAmazonGiftCardModel) paymentInformation;
                editTextTitle.setText(paymentAmazonGiftCardModel.getTitle());
                editTextAmazonGiftCardFirstName.setText(paymentAmazonGiftCardModel.getFirstName());
                editTextAmazonGiftCardLastName.setText(paymentAmazonGiftCardModel.getLastName());
                editTextAmazonGiftCardEmail.setText(paymentAmazonGiftCardModel.getEmail());
                editTextAmazonGiftCardPhoneNumber.setText(paymentAmazonGiftCardModel.getPhoneNumber());
            } else if(paymentInformation instanceof PaymentFlipkartModel){
                editTextTitle.setNextFocusDownId(R.id.et_payment_information_flipkart_first_name);
                PaymentFlipkartModel paymentFlipkartModel = (PaymentFlipkartModel) paymentInformation;
                editTextTitle.setText(paymentFlipkartModel.getTitle());
                editTextFlipkartFirstName.setText(paymentFlipkartModel.getFirstName());
                editTextFlipkartLastName.setText(paymentFlipkartModel.getLastName());
                editTextFlipkartEmail.setText(paymentFlipkartModel.getEmail());
                editTextFlipkartPhoneNumber.setText(paymentFlipkartModel.getPhoneNumber());
            } else if(paymentInformation instanceof PaymentTrendyolGiftCardModel){
                editTextTitle.setNextFocusDownId(R.id.et_payment_information_trendyol_gift_card_first_name);
                PaymentTrendyolGiftCardModel paymentTrendyolGiftCardModel = (PaymentTrendyolGiftCardModel) paymentInformation;
                editTextTitle.setText(paymentTrendyolGiftCardModel.getTitle());
                editTextTrendyolGiftCardFirstName.setText(paymentTrendyolGiftCardModel.getFirstName());
                editTextTrendyolGiftCardLastName.setText(paymentTrendyolGiftCardModel.getLastName());
                // This kind has no phone field, unlike the three kinds before it, so only four
                // fields are filled here.
                editTextTrendyolGiftCardEmail.setText(paymentTrendyolGiftCardModel.getEmail());
            }
        }
    }

    @Override
    public void showErrorMessage(@StringRes int message) {

        // Turns a string resource id from the presenter into an untitled dialog message. Its null
        // listener keeps the screen open once the dialog is closed.
        InformationDialogFragment.show(
            getChildFragmentManager(),
            null,
            getString(message),
            true,
            "",
            null);
    }

    @Override
    public void showLoading() {

        bountyProgress.showProgress();
    }

    @Override
    public void hideLoading() {

        bountyProgress.hideProgress();
    }

    @Override
    public void showError(ErrorModel errorModel) {

        // Passes the child fragment manager along with the error model, so the progress widget
        // works with fragments scoped to this screen.
        bountyProgress.showError(getChildFragmentManager(), errorModel);
    }

    @Override
    public void hideError() {

        bountyProgress.hideError();
    }

    @Override
    public void onPaymentAdded() {

        // The result of getInstance is discarded, and the event is posted on the static bus field
        // afterwards.
        EventBusProvider.getInstance();
        // Posted before the dialog opens, so subscribers learn that the saved accounts changed
        // whether or not the user ever dismisses the dialog.
        EventBusProvider.bus.post(new PaymentInformationChangedEvent());
        // Registering this fragment as the dismiss listener makes onDismissed run when the dialog
        // closes, which sends the host back and leaves the screen.
        InformationDialogFragment.show(
            getChildFragmentManager(),
            getString(R.string.tv_payment_added_information_title),
            getString(R.string.tv_payment_added_information_content),
            false,
            "information.payment.added",
            PaymentInformationFragment.this);
    }

    @Override
    public void onPaymentRemoved() {

        EventBusProvider.getInstance();
        // Same post-then-dialog order as onPaymentAdded, using the removal texts.
        EventBusProvider.bus.post(new PaymentInformationChangedEvent());
        InformationDialogFragment.show(
            getChildFragmentManager(),
            getString(R.string.tv_payment_removed_information_title),
            getString(R.string.tv_payment_removed_information_content),
            false,
            "information.payment.deleted",
            PaymentInformationFragment.this);
    }

    @Override
    public void onPaymentUpdated() {

        EventBusProvider.getInstance();
        // Same post-then-dialog order as onPaymentAdded, using the update texts.
        EventBusProvider.bus.post(new PaymentInformationChangedEvent());
        InformationDialogFragment.show(
            getChildFragmentManager(),
            getString(R.string.tv_payment_updated_information_title),
            getString(R.string.tv_payment_updated_information_content),
            false,
            "information.payment.updated",
            PaymentInformationFragment.this);
    }

    /**
     * Builds a payment information model.
     *
     * @return A payment information model.
     *
     * @see PaymentInformationModel.Type
     * @see PaymentInformationModel
     */
    public final PaymentInformationModel buildPaymentModel() {
        // With no paymentType nothing is built, and the current paymentModel is returned
        // unchanged. That is null when adding.
        if(paymentType != null) {
            if (paymentType.equals(PaymentInformationModel.Type.paypal)) {
                PaymentPaypalModel payment = new PaymentPaypalModel();
                // Copies the id of the account being edited, so the new object refers to the same
                // account. When adding, paymentModel is null and the id stays unset.
                if(paymentModel != null) {
                    payment.setId(paymentModel.getId());
                    payment.setTitle(paymentModel.getTitle());
                }
                // Overwrites the title copied just above, so the field text always wins. Every
                // branch follows this same copy-then-overwrite order.
                payment.setTitle(editTextTitle.getText().toString());
                payment.setEmailAddress(textInputLayoutInput.getEditText().getText().toString());
                // Storing the built model here means a second call copies its id from this object,
                // so repeated builds keep the same id.
                paymentModel = payment;
            } else if (paymentType.equals(PaymentInformationModel.Type.bank)) {
                PaymentBankModel payment = new PaymentBankModel();
                if(paymentModel != null) {
                    payment.setId(paymentModel.getId());
                    payment.setTitle(paymentModel.getTitle());
                }
                payment.setTitle(editTextTitle.getText().toString());
                payment.setFirstName(editTextFirstName.getText().toString());
                payment.setLastName(editTextLastName.getText().toString());
                payment.setSsn(editTextSSN.getText().toString());
                // All whitespace is removed before storing. For example, "AB12 3456 7890" becomes
                // "AB1234567890".
                payment.setIban(editTextIBAN.getText().toString().replaceAll("\\s+", ""));
                payment.setAddress(editTextAddress.getText().toString());
                paymentModel = payment;
            } else if (paymentType.equals(PaymentInformationModel.Type.bank_swift)) {
                PaymentSwiftModel payment = new PaymentSwiftModel();
                if(paymentModel != null) {
                    payment.setId(paymentModel.getId());
                    payment.setTitle(paymentModel.getTitle());
                }
                payment.setTitle(editTextTitle.getText().toString());
                payment.setFirstName(editTextSwiftFirstName.getText().toString());
                payment.setLastName(editTextSwiftLastName.getText().toString());
                // The Swift IBAN is stored exactly as typed, without the whitespace removal
                // applied to the bank IBAN above.
                payment.setIban(editTextSwiftIBAN.getText().toString());
                payment.setAccountNumber(editTextSwiftAccountNumber.getText().toString());
                payment.setBankName(editTextSwiftBankName.getText().toString());
                payment.setBankBranch(editTextSwiftBankBranch.getText().toString());
                payment.setBankAddress(editTextSwiftBankAddress.getText().toString());
                // Spaces are removed from the Swift code. For example, "ABCD EF GH" becomes
                // "ABCDEFGH".
                payment.setBankSwiftCode(editTextSwiftCode.getText().toString().replaceAll("\\s+", ""));
                paymentModel = payment;
            } else if (paymentType.equals(PaymentInformationModel.Type.papara)) {
                PaymentPaparaModel payment = new PaymentPaparaModel();
                if(paymentModel != null) {
                    payment.setId(paymentModel.getId());
                    payment.setTitle(paymentModel.getTitle());
                }
                payment.setTitle(editTextTitle.getText().toString());
                payment.setFirstName(editTextPaparaFirstName.getText().toString());
                payment.setLastName(editTextPaparaLastName.getText().toString());
                payment.setPaparaAccountNumber(editTextPaparaAccountNumber.getText().toString());
                paymentModel = payment;
            } else if (paymentType.equals(PaymentInformationModel.Type.ininal)) {
                PaymentIninalModel payment = new PaymentIninalModel();
                if(paymentModel != null) {
                    payment.setId(paymentModel.getId());
                    payment.setTitle(paymentModel.getTitle());
                }
                payment.setTitle(editTextTitle.getText().toString());
                payment.setFirstName(editTextIninalFirstName.getText().toString());
                payment.setLastName(editTextIninalLastName.getText().toString());
                payment.setIninalCardNumber(editTextIninalCardNumber.getText().toString());
                paymentModel = payment;
            } else if (paymentType.equals(PaymentInformationModel.Type.paytm)) {
                PaymentPaytmModel payment = new PaymentPaytmModel();
                if(paymentModel != null) {
                    payment.setId(paymentModel.getId());
                    payment.setTitle(paymentModel.getTitle());
                }
                payment.setTitle(editTextTitle.getText().toString());
                payment.setFirstName(editTextPaytmFirstName.getText().toString());
                payment.setLastName(editTextPaytmLastName.getText().toString());
                payment.setEmail(editTextPaytmEmail.getText().toString());
                payment.setPhoneNumber(editTextPaytmPhoneNumber.getText().toString());
                paymentModel = payment;
            } else if (paymentType.equals(PaymentInformationModel.Type.amazon_gift_card)) {
                PaymentAmazonGiftCardModel payment = new PaymentAmazonGiftCardModel();
                if(paymentModel != null) {
                    payment.setId(paymentModel.getId());
                    payment.setTitle(paymentModel.getTitle());
                }
                payment.setTitle(editTextTitle.getText().toString());
                payment.setFirstName(editTextAmazonGiftCardFirstName.getText().toString());
                payment.setLastName(editTextAmazonGiftCardLastName.getText().toString());
                payment.setEmail(editTextAmazonGiftCardEmail.getText().toString());
                payment.setPhoneNumber(editTextAmazonGiftCardPhoneNumber.getText().toString());
                paymentModel = payment;
            } else if (paymentType.equals(PaymentInformationModel.Type.flipkart)) {
                PaymentFlipkartModel payment = new PaymentFlipkartModel();
                if(paymentModel != null) {
                    payment.setId(paymentModel.getId());
                    payment.setTitle(paymentModel.getTitle());
                }
                payment.setTitle(editTextTitle.getText().toString());
                payment.setFirstName(editTextFlipkartFirstName.getText().toString());
                payment.setLastName(editTextFlipkartLastName.getText().toString());
                payment.setEmail(editTextFlipkartEmail.getText().toString());
                payment.setPhoneNumber(editTextFlipkartPhoneNumber.getText().toString());
                paymentModel = payment;
            } else if (paymentType.equals(PaymentInformationModel.Type.trendyol_gift_card)) {
                PaymentTrendyolGiftCardModel payment = new PaymentTrendyolGiftCardModel();
                if(paymentModel != null) {
                    payment.setId(paymentModel.getId());
                    payment.setTitle(paymentModel.getTitle());
                }
                payment.setTitle(editTextTitle.getText().toString());
                payment.setFirstName(editTextTrendyolGiftCardFirstName.getText().toString());
                payment.setLastName(editTextTrendyolGiftCardLastName.getText().toString());
                payment.setEmail(editTextTrendyolGiftCardEmail.getText().toString());
                // No phone number is read for this kind, matching showPaymentInformation, which
                // fills no phone field for it.
                paymentModel = payment;
            }
        }
        // Returns the same instance now held in paymentModel, so the caller and
        // onSaveInstanceState see the same object.
        return paymentModel;
    }

    /**
     * Keeps the hosting activity as the profile interactor.
     *
     * @param context An application context.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A context that is not an Activity leaves interactor null, and onDismissed then does
        // nothing.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            try {
                interactor = (ProfileFragmentInteractor) activity;
            } catch (ClassCastException e) {
                // Rethrows with the host's description, so a host that lacks the interface fails
                // at attach time instead of on the first dismiss.
                throw new ClassCastException(activity.toString() + " must implement ProfileFragmentInteractor");
            }
        }
    }

    /**
     * Retrieves the payment account type and the model if necessary.
     *
     * @param savedInstanceState Persistent state saved during handling the
     *                           {@code onSaveInstanceState(Bundle)} method.
     *
     * @see PaymentInformationModel.Type
     * @see PaymentInformationModel
     * @see ParcelWrapper
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on the onCreateOptionsMenu callback, which sets the toolbar title and colour.
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            // The source is read only when a type argument is present. Both go through valueOf,
            // which needs the exact constant name and throws for any other string.
            if (getArguments().getString("user.payment.type") != null) {
                paymentType = PaymentInformationModel.Type.valueOf(getArguments().getString("user.payment.type"));
                source = Source.valueOf(getArguments().getString("user.payment.source"));
            }
            // An existing model decides paymentType from its class, overriding the type argument.
            // For example, a bank model yields Type.bank even if the argument named another type.
            if (getArguments().getParcelable("user.payment.model") != null) {
                paymentModel = (PaymentInformationModel) ParcelWrapper.unwrap(getArguments().getParcelable("user.payment.model"));
                if(paymentModel instanceof PaymentPaypalModel){
                    paymentType = PaymentInformationModel.Type.paypal;
                } else if (paymentModel instanceof PaymentBankModel){
                    paymentType = PaymentInformationModel.Type.bank;
                } else if(paymentModel instanceof PaymentSwiftModel){
                    paymentType = PaymentInformationModel.Type.bank_swift;
                } else if(paymentModel instanceof PaymentPaparaModel){
                    paymentType = PaymentInformationModel.Type.papara;
                } else if(paymentModel instanceof PaymentIninalModel){
                    paymentType = PaymentInformationModel.Type.ininal;
                } else if(paymentModel instanceof PaymentPaytmModel){
                    paymentType = PaymentInformationModel.Type.paytm;
                } else if(paymentModel instanceof PaymentAmazonGiftCardModel){
                    paymentType = PaymentInformationModel.Type.amazon_gift_card;
                } else if(paymentModel instanceof PaymentFlipkartModel){
                    paymentType = PaymentInformationModel.Type.flipkart;
                } else if(paymentModel instanceof PaymentTrendyolGiftCardModel){
                    paymentType = PaymentInformationModel.Type.trendyol_gift_card;
                }
            }
            // Bundle.getBoolean returns false when the key is absent, so arguments without this
            // flag put the screen in edit mode.
            isNew = getArguments().getBoolean("user.payment.is.new");
        }
        // Saved state is read after the arguments, so its values win on re-creation. This restores
        // the model last built by buildPaymentModel rather than the original argument.
        if (savedInstanceState != null) {
            if (savedInstanceState.getString("user.payment.type") != null) {
                paymentType = PaymentInformationModel.Type.valueOf(savedInstanceState.getString("user.payment.type"));
                // The source is restored only when it was saved, because onSaveInstanceState skips
                // a null source.
                if (savedInstanceState.getString("user.payment.source") != null) {
                    source = Source.valueOf(savedInstanceState.getString("user.payment.source"));
                }
            }
            if (savedInstanceState.getParcelable("user.payment.model") != null) {
                // Unlike the argument path, the type is not re-derived from the model's class
                // here. The saved type string stands as read.
                paymentModel = (PaymentInformationModel) ParcelWrapper.unwrap(savedInstanceState.getParcelable("user.payment.model"));
            }
            // Same false default as above, so a saved state without the flag also means edit mode.
            isNew = savedInstanceState.getBoolean("user.payment.is.new");
        }
    }

    /**
     * Sets the page title.
     *
     * @param menu A menu containing a list of actions.
     * @param menuInflater A interactor to fill menu with items.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        // The title and toolbar colour are set each time the menu is created, replacing whatever
        // the previous screen set on the shared toolbar.
        getBaseActivity().getSupportActionBar().setTitle(getString(R.string.title_fragment_payment_accounts_title));
        getBaseActivity().toolbar.setBackgroundColor(ContextCompat
                                      .getColor(getContext(),
                                                R.color.app_blue));
    }

    /**
     * Instantiates the fragment UI for the retrieved type of payment account.
     * Also, sets the layout containers.
     *
     * @param layoutInflater The interactor used to inflate any views in
     *                       the fragment.
     * @param container If non-null, this is the parent
     *                  view that the fragment's UI should be attached to. The
     *                  fragment should not add the view. However, it is safe
     *                  to search the new view for the requested activity.
     * @param savedInstanceState Persistent state saved during handling the
     *                           {@code onSaveInstanceState(Bundle)} method.
     * @return The view for the fragment UI.
     *
     * @see BankIbanTextWatcher
     * @see SwiftIbanTextWatcher
     * @see SwiftIbanContextMenuListener
     * @see BaseFragment#onCreateView(LayoutInflater, ViewGroup, Bundle)
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // The @BindView fields are used right after this call, so they must already be bound when
        // the base implementation returns.
        View view = super.onCreateView(layoutInflater, container, savedInstanceState);
        if (view != null) {
            view.setTag("PaymentInformationFragment");
        }
        // The add and update controls are mutually exclusive. isNew true shows only the add
        // button, and false shows only the update container.
        buttonAddNewPayment.setVisibility(isNew ? View.VISIBLE : View.GONE);
        linearLayoutPaymentUpdateButtonContainer.setVisibility(isNew ? View.GONE : View.VISIBLE);
        // With no type, every group keeps the visibility given in the layout.
        if(paymentType != null) {
            // Hides every group first, so the chain below leaves exactly one group visible for a
            // known type.
            textInputLayoutInput.setVisibility(View.GONE);
            linearLayoutPaymentBankContainer.setVisibility(View.GONE);
            linearLayoutPaymentSwiftContainer.setVisibility(View.GONE);
            linearLayoutPaymentPaparaContainer.setVisibility(View.GONE);
            linearLayoutPaymentIninalContainer.setVisibility(View.GONE);
            linearLayoutPaymentPaytmContainer.setVisibility(View.GONE);
            linearLayoutPaymentAmazonGiftCardContainer.setVisibility(View.GONE);
            linearLayoutPaymentFlipkartContainer.setVisibility(View.GONE);
            linearLayoutPaymentTrendyolGiftCardContainer.setVisibility(View.GONE);
            if (paymentType.equals(PaymentInformationModel.Type.paypal)) {
                textInputLayoutInput.setVisibility(View.VISIBLE);
            } else if (paymentType.equals(PaymentInformationModel.Type.bank)) {
                linearLayoutPaymentBankContainer.setVisibility(View.VISIBLE);
                // Only the bank kind gets this watcher on its IBAN field. The watcher is
                // constructed with this fragment.
                editTextIBAN.addTextChangedListener(new BankIbanTextWatcher(this));
            } else if (paymentType.equals(PaymentInformationModel.Type.bank_swift)) {
                linearLayoutPaymentSwiftContainer.setVisibility(View.VISIBLE);
                // The Swift IBAN field gets both a context-menu listener and a text watcher, each
                // constructed with this fragment.
                editTextSwiftIBAN.setOnContextMenuItemClickListener(
                    new SwiftIbanContextMenuListener(this));
                editTextSwiftIBAN.addTextChangedListener(new SwiftIbanTextWatcher(this));
            } else if (paymentType.equals(PaymentInformationModel.Type.papara)) {
                linearLayoutPaymentPaparaContainer.setVisibility(View.VISIBLE);
            } else if (paymentType.equals(PaymentInformationModel.Type.ininal)) {
                linearLayoutPaymentIninalContainer.setVisibility(View.VISIBLE);
            } else if (paymentType.equals(PaymentInformationModel.Type.paytm)) {
                linearLayoutPaymentPaytmContainer.setVisibility(View.VISIBLE);
            } else if (paymentType.equals(PaymentInformationModel.Type.amazon_gift_card)) {
                linearLayoutPaymentAmazonGiftCardContainer.setVisibility(View.VISIBLE);
            } else if (paymentType.equals(PaymentInformationModel.Type.flipkart)) {
                linearLayoutPaymentFlipkartContainer.setVisibility(View.VISIBLE);
            } else if (paymentType.equals(PaymentInformationModel.Type.trendyol_gift_card)) {
                linearLayoutPaymentTrendyolGiftCardContainer.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }

    /**
     * Injects the dependencies and hands the payment model to the presenter.
     * @see BaseFragment#onViewCreated(View, Bundle)
     * @see PaymentInformationPresenter
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come first because presenter is null until now. The view is then attached
        // before init hands over the model and the mode.
        getComponent(ProfileComponent.class).inject(this);
        presenter.attachView(this);
        // Passes the model from the arguments or the saved state, which is null when adding a new
        // account.
        presenter.init(paymentModel, isNew);
    }

    @Override
    public int getLayoutResId() {
        // Layout that contains every container and field bound above.
        return R.layout.fragment_payment_information;
    }

    /**
     * {@inheritDoc}
     * Destroys the screen.
     */
    @Override
    public void onDestroy() {
        // Releases the presenter before the base teardown runs.
        presenter.destroy();
        super.onDestroy();
    }

    /**
     * {@inheritDoc}
     * Detaches the fragment from an activity.
     */
    @Override
    public void onDetach() {
        // Cleared so a dismiss that arrives after detach does nothing.
        interactor = null;
        super.onDetach();
    }

    /**
     * {@inheritDoc}
     * Pauses the screen.
     */
    @Override
    public void onPause() {
        // Pauses the presenter before the base pause. onResume uses the mirror order, resuming it
        // after the base resume.
        presenter.pause();
        super.onPause();
    }

    /**
     * {@inheritDoc}
     * Resumes the screen after being pause.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    /**
     * Dismisses the screen after showing a message.
     *
     * @param type The type of the message.
     * @see InformationDialogFragment.DismissListener#onDismissed(String)
     */
    @Override
    public void onDismissed(String type) {
        // Only the add, remove and update dialogs register this listener, so only they close the
        // screen, through the host's back handling.
        if (interactor != null) {
            interactor.onBackPressed();
        }
    }

    /**
     * Saves the payment account type and model while the screen goes into the
     * background. That makes re-creation easier in case of screen's destroy.
     *
     * @param outState Persistent state saved during handling the
     *                           {@code onSaveInstanceState(Bundle)} method.
     * @see PaymentInformationModel
     * @see ParcelWrapper
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // A null source is skipped, and onCreate checks for the key before parsing it.
        if(source != null) {
            outState.putString("user.payment.source", source.toString());
        }
        // Written with toString, which onCreate parses back with valueOf, so the two must agree on
        // the constant name.
        outState.putString("user.payment.type", paymentType.toString());
        // Saved so the add or update controls come back in the same mode after re-creation.
        outState.putBoolean("user.payment.is.new", isNew);
        // Wraps the current model, which is the last one built if buildPaymentModel has run, so
        // onCreate can unwrap it on re-creation.
        outState.putParcelable("user.payment.model", ParcelWrapper.wrap(paymentModel));
        super.onSaveInstanceState(outState);
    }
}
