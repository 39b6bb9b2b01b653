/*
 * Loads the user's detailed profile and payment accounts, and posts a withdrawal request naming
 * one account. Loading runs as two chained calls, with the account list requested only after the
 * profile arrives. Each request failure lands in showError, which ends loading and shows the error
 * state. The remaining methods mostly pass clicks on to the view, and a finished withdrawal
 * reloads both the profile and the accounts.
 */
package com.fenmenex.bounty.mvp.presenter.profile;

import com.fenmenex.bounty.controller.AnalyticsController;
import com.fenmenex.bounty.controller.SessionController;
import com.fenmenex.bounty.model.enums.EventType;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.rest.request.PaymentRequest;
import com.fenmenex.bounty.model.user.UserModel;
import com.fenmenex.bounty.model.user.payment.PaymentInformationModel;
import com.fenmenex.bounty.model.user.payment.PaymentRequestModel;
import com.fenmenex.bounty.mvp.view.profile.WithdrawMoneyView;
import com.fenmenex.bounty.rest.BountyClient;

import javax.inject.Inject;

/**
 * Shows the balance and the payment accounts, and requests a withdrawal of the balance to the
 * chosen account. The server keeps the country's minimum.
 */
public class WithdrawMoneyPresenter extends BaseProfilePresenter<WithdrawMoneyView> {

    public final BountyClient bountyClient;
    public final SessionController sessionController;
    public final AnalyticsController analyticsController;

    @Inject
    public WithdrawMoneyPresenter(BountyClient bountyClient, SessionController sessionController, AnalyticsController analyticsController) {
        this.bountyClient = bountyClient;
        this.sessionController = sessionController;
        this.analyticsController = analyticsController;
        viewTakesEvents = true;
    }

    @Override
    public void attachView(WithdrawMoneyView view) {
        super.attachView(view);
        // Recorded on every attach, so a view attached again counts as another opening.
        analyticsController.trackEvent(EventType.OPENED_PAYMENT_REQUEST);
    }

    /**
     * The profile first (balance and the country's payment types), then the accounts.
     */
    public void loadPaymentInformation() {
        view.hideError();
        view.showLoading();
        enqueue(bountyClient.getUserService().getDetailedProfile(), response -> {
            UserModel user = response.getUserModel();
            // The session's user is replaced with the fresh profile before the view is given it.
            sessionController.setUser(user);
            view.setUser(user);
            // With no country on the profile, the view gets null instead of a list of payment
            // types.
            view.setPaymentNames(user.getCountryModel() == null ? null : user.getCountryModel().getPaymentTypes());
            enqueue(bountyClient.getUserService().getPaymentInformationList(), list -> {
                // Loading stays shown across both calls and is hidden only when the list arrives
                // or either call fails.
                view.hideLoading();
                view.setPaymentList(list.getPaymentInformationModels());
            }, this::showError);
        }, this::showError);
    }

    public void onAddPaymentClicked() {
        view.onAddPaymentClicked();
    }

    public void onPaymentTypeSelected(PaymentInformationModel.Type type) {
        view.navigateToPaymentInformation(type);
    }

    /**
     * The model argument is not used; only the position reaches the view.
     */
    public void onPaymentSelected(int position, PaymentInformationModel paymentInformationModel) {
        analyticsController.trackEvent(EventType.SELECTED_PAYMENT_METHOD);
        view.selectPayment(position);
    }

    public void onWithdrawClicked(PaymentInformationModel paymentInformationModel) {
        view.showWithdrawConfirmation();
    }

    public void withdrawMoney(PaymentInformationModel paymentInformationModel) {
        view.hideError();
        view.showLoading();
        // Only the account's id goes into the request; no amount is part of it.
        enqueue(bountyClient.getUserService().sentPaymentRequest(new PaymentRequest(new PaymentRequestModel(paymentInformationModel.getId()))), response -> {
            analyticsController.trackEvent(EventType.SENT_PAYMENT_REQUEST);
            view.hideLoading();
            view.showWithdrawInformation();
        }, this::showError);
    }

    public void onWithdrawalCompleted() {
        view.onWithdrawRequested();
    }

    public void onMoneyWithdrawn() {
        // Reloads the profile and the accounts so the view shows the balance after the withdrawal.
        loadPaymentInformation();
    }

    public void showError(ErrorModel errorModel) {
        view.hideLoading();
        view.showErrorState(errorModel);
    }
}
