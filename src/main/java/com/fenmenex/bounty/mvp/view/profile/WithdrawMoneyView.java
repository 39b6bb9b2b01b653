/*
 * Callbacks of the withdrawal screen: loading and error state, the user, the payment accounts with
 * their display names in a separate list and the one selected by position, and adding an account
 * of a given type. The request itself goes through a confirmation, an information notice and
 * onWithdrawRequested.
 */
package com.fenmenex.bounty.mvp.view.profile;

import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.user.UserModel;
import com.fenmenex.bounty.model.user.payment.PaymentInformationModel;

import java.util.List;

/**
 * The withdrawal screen: balance, the account to pay to, and the request.
 */
public interface WithdrawMoneyView {

    void showLoading();

    void hideLoading();

    void showErrorState(ErrorModel errorModel);

    void hideError();

    void setUser(UserModel userModel);

    void setPaymentList(List<PaymentInformationModel> paymentInformationModelList);

    void setPaymentNames(List<String> paymentNames);

    void selectPayment(int position);

    void onAddPaymentClicked();

    void navigateToPaymentInformation(PaymentInformationModel.Type paymentType);

    void showWithdrawConfirmation();

    void showWithdrawInformation();

    void onWithdrawRequested();
}
