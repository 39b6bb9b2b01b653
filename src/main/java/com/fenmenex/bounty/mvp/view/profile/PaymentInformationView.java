/*
 * Callbacks of one payment account's form: loading and errors, an error given as a string resource
 * and a separate invalid-IBAN error, the account to fill in, and one outcome each for added,
 * updated and removed.
 */
package com.fenmenex.bounty.mvp.view.profile;

import androidx.annotation.StringRes;

import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.user.payment.PaymentInformationModel;

/**
 * The form of one payment account: add, update or delete it.
 */
public interface PaymentInformationView {

    void showLoading();

    void hideLoading();

    void showError(ErrorModel errorModel);

    void hideError();

    void showErrorMessage(@StringRes int message);

    void showIbanNotValidError();

    void showPaymentInformation(PaymentInformationModel paymentInformation);

    void onPaymentAdded();

    void onPaymentUpdated();

    void onPaymentRemoved();
}
