/*
 * Adding and updating first run isValid, which stops at the first failing rule and shows its
 * message, so no request goes out for an invalid account. Deleting skips validation. Each request
 * goes through the base enqueue. Success and failure both hide the loading indicator before the
 * view is told. The required fields depend on the model's concrete class, tested with instanceof,
 * and a class without a branch there never passes.
 */
package com.fenmenex.bounty.mvp.presenter.profile;

import android.text.TextUtils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.controller.AnalyticsController;
import com.fenmenex.bounty.model.enums.EventType;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.rest.request.PaymentInformationUpdateRequest;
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
import com.fenmenex.bounty.mvp.view.profile.PaymentInformationView;
import com.fenmenex.bounty.rest.BountyClient;
import com.fenmenex.bounty.ui.fragment.profile.PaymentInformationFragment;

import java.math.BigInteger;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Adds, updates and deletes one payment account. Before sending, the title and every field the
 * account's type needs must be filled, and a bank account's IBAN must be valid.
 */
public class PaymentInformationPresenter extends BaseProfilePresenter<PaymentInformationView> {

    public final BountyClient bountyClient;
    public final AnalyticsController analyticsController;

    @Inject
    public PaymentInformationPresenter(BountyClient bountyClient, AnalyticsController analyticsController) {
        this.bountyClient = bountyClient;
        this.analyticsController = analyticsController;
    }

    /**
     * A new account has nothing to show yet, so the form is left as it is.
     */
    public void init(PaymentInformationModel paymentInformation, boolean isNew) {
        if (!isNew) {
            view.showPaymentInformation(paymentInformation);
        }
    }

    public void addPayment(PaymentInformationModel paymentInformation, PaymentInformationFragment.Source source) {
        if (!isValid(paymentInformation)) return;
        view.showLoading();
        enqueue(bountyClient.getUserService().addPaymentInformation(new PaymentInformationUpdateRequest(paymentInformation)), response -> {
            analyticsController.trackEvent(EventType.ADDED_PAYMENT_METHOD);
            view.hideLoading();
            view.onPaymentAdded();
        }, this::showError);
    }

    public void updatePayment(PaymentInformationModel paymentInformation) {
        if (!isValid(paymentInformation)) return;
        view.showLoading();
        // The account's id picks the record to change, and the whole model is sent as the update.
        enqueue(bountyClient.getUserService().updatePaymentInformation(paymentInformation.getId(), new PaymentInformationUpdateRequest(paymentInformation)), response -> {
            analyticsController.trackEvent(EventType.UPDATED_PAYMENT_METHOD);
            view.hideLoading();
            view.onPaymentUpdated();
        }, this::showError);
    }

    public void deletePayment(PaymentInformationModel paymentInformation) {
        view.showLoading();
        enqueue(bountyClient.getUserService().deletePaymentInformation(paymentInformation.getId()), response -> {
            view.hideLoading();
            view.onPaymentRemoved();
        }, this::showError);
    }

    public void showError(ErrorModel errorModel) {
        view.hideLoading();
        view.showError(errorModel);
    }

    /**
     * Rules run in a fixed order: title, then the type's fields, then the IBAN for bank accounts
     * only. So a bank account with a blank IBAN gets the empty-fields message, not the
     * invalid-IBAN one.
     */
    private boolean isValid(PaymentInformationModel payment) {
        if (TextUtils.isEmpty(payment.getTitle())) {
            view.showErrorMessage(R.string.error_payment_title_empty);
            return false;
        }
        if (!hasRequiredFields(payment)) {
            view.showErrorMessage(R.string.error_payment_fields_empty);
            return false;
        }
        if (payment instanceof PaymentBankModel && !isValidIban(((PaymentBankModel) payment).getIban())) {
            view.showIbanNotValidError();
            return false;
        }
        return true;
    }

    private static boolean hasRequiredFields(PaymentInformationModel payment) {
        if (payment instanceof PaymentPaypalModel) {
            return filled(((PaymentPaypalModel) payment).getEmailAddress());
        } else if (payment instanceof PaymentBankModel) {
            PaymentBankModel bank = (PaymentBankModel) payment;
            return filled(bank.getFirstName(), bank.getLastName(), bank.getIban());
        } else if (payment instanceof PaymentSwiftModel) {
            PaymentSwiftModel swift = (PaymentSwiftModel) payment;
            // This type needs the two names, the bank name and the SWIFT code, plus either an IBAN
            // or an account number. Its IBAN is only checked for presence, not validity.
            return filled(swift.getFirstName(), swift.getLastName(), swift.getBankName(), swift.getBankSwiftCode())
                    && (filled(swift.getIban()) || filled(swift.getAccountNumber()));
        } else if (payment instanceof PaymentPaparaModel) {
            PaymentPaparaModel papara = (PaymentPaparaModel) payment;
            return filled(papara.getFirstName(), papara.getLastName(), papara.getPaparaAccountNumber());
        } else if (payment instanceof PaymentIninalModel) {
            PaymentIninalModel ininal = (PaymentIninalModel) payment;
            return filled(ininal.getFirstName(), ininal.getLastName(), ininal.getIninalCardNumber());
        } else if (payment instanceof PaymentPaytmModel) {
            PaymentPaytmModel paytm = (PaymentPaytmModel) payment;
            return filled(paytm.getFirstName(), paytm.getLastName(), paytm.getEmail(), paytm.getPhoneNumber());
        } else if (payment instanceof PaymentAmazonGiftCardModel) {
            PaymentAmazonGiftCardModel amazon = (PaymentAmazonGiftCardModel) payment;
            return filled(amazon.getFirstName(), amazon.getLastName(), amazon.getEmail(), amazon.getPhoneNumber());
        } else if (payment instanceof PaymentFlipkartModel) {
            PaymentFlipkartModel flipkart = (PaymentFlipkartModel) payment;
            return filled(flipkart.getFirstName(), flipkart.getLastName(), flipkart.getEmail(), flipkart.getPhoneNumber());
        } else if (payment instanceof PaymentTrendyolGiftCardModel) {
            PaymentTrendyolGiftCardModel trendyol = (PaymentTrendyolGiftCardModel) payment;
            return filled(trendyol.getFirstName(), trendyol.getLastName(), trendyol.getEmail());
        }
        // Any other account type counts as having missing fields, so isValid shows the
        // empty-fields message and the account can never be sent.
        return false;
    }

    /**
     * Country code, two check digits and 10 to 30 letters or digits, whose ISO 13616 remainder
     * (mod 97) is 1.
     */
    private static boolean isValidIban(String iban) {
        if (iban == null) return false;
        // Spaces are removed and letters uppercased first, so input typed in groups of four or in
        // lower case is checked the same way.
        String value = iban.replaceAll("\\s+", "").toUpperCase(Locale.ROOT);
        // The total length is therefore 14 to 34 characters: 2 letters, 2 digits, then 10 to 30
        // letters or digits.
        if (!value.matches("[A-Z]{2}\\d{2}[A-Z0-9]{10,30}")) return false;
        StringBuilder digits = new StringBuilder();
        // The first four characters move to the end. getNumericValue turns each digit into itself
        // and each letter into 10 to 35 (A is 10, Z is 35). For example, a leading GB82 ends the
        // string as 161182.
        for (char c : (value.substring(4) + value.substring(0, 4)).toCharArray()) {
            digits.append(Character.getNumericValue(c));
        }
        // BigInteger takes the number at any length. Thirty trailing letters plus the moved prefix
        // can give up to 66 digits, far beyond a long.
        return new BigInteger(digits.toString()).mod(BigInteger.valueOf(97)).intValue() == 1;
    }

    private static boolean filled(String... values) {
        for (String value : values) {
            // A value of only whitespace counts as empty. Every caller passes at least one value.
            if (value == null || value.trim().isEmpty()) return false;
        }
        return true;
    }
}
