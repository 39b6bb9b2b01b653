/*
 * Callbacks of the payment account list: progress and errors, an empty state shown or hidden, the
 * accounts and the payment type names to offer, and the reactions to tapping an account, the add
 * button or a type. The types arrive as plain strings, while a picked type comes back as a
 * PaymentInformationModel.Type.
 */
package com.fenmenex.bounty.mvp.view.profile;

import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.user.payment.PaymentInformationModel;

import java.util.List;

/**
 * The list of the user's payment accounts with the chooser of payment types to add.
 */
public interface PaymentInformationListView {

    void showProgress();

    void hideProgress();

    void showError(ErrorModel errorModel);

    void hideError();

    void showNoPaymentAccount();

    void hideNoPaymentAccount();

    void setPaymentInformationList(List<PaymentInformationModel> paymentInformationList);

    void setPaymentTypes(List<String> paymentTypes);

    void onPaymentInformationClicked(PaymentInformationModel paymentInformationModel);

    void onAddNewPaymentClicked();

    void onPaymentTypeSelected(PaymentInformationModel.Type type);
}
