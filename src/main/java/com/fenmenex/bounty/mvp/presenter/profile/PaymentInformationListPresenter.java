/*
 * Sets the payment types the view may offer when it is attached, and loads the account list on
 * request; taps go straight back to the view. The types come from the country of the user cached
 * in the session. The profile is fetched only when that user or country is missing, and the fetch
 * also refreshes the session. Results arrive through the base enqueue, so they wait while the
 * screen is paused and are dropped after destroy.
 */
package com.fenmenex.bounty.mvp.presenter.profile;

import com.fenmenex.bounty.controller.AnalyticsController;
import com.fenmenex.bounty.controller.SessionController;
import com.fenmenex.bounty.model.enums.EventType;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.user.UserModel;
import com.fenmenex.bounty.model.user.payment.PaymentInformationModel;
import com.fenmenex.bounty.mvp.view.profile.PaymentInformationListView;
import com.fenmenex.bounty.rest.BountyClient;

import java.util.List;

import javax.inject.Inject;

/**
 * Lists the user's payment accounts; new ones can be of the types the user's country allows.
 */
public class PaymentInformationListPresenter extends BaseProfilePresenter<PaymentInformationListView> {

    public final BountyClient bountyClient;
    public final SessionController sessionController;
    public final AnalyticsController analyticsController;

    @Inject
    public PaymentInformationListPresenter(BountyClient bountyClient, SessionController sessionController, AnalyticsController analyticsController) {
        this.bountyClient = bountyClient;
        this.sessionController = sessionController;
        this.analyticsController = analyticsController;
        viewTakesEvents = true;
    }

    @Override
    public void attachView(PaymentInformationListView view) {
        super.attachView(view);
        analyticsController.trackEvent(EventType.OPENED_PAYMENT_METHODS);
        UserModel user = sessionController.user;
        // Without a cached country, the types are set later when the profile request returns. A
        // profile with no country then sets them to null.
        if (user != null && user.getCountryModel() != null) {
            view.setPaymentTypes(user.getCountryModel().getPaymentTypes());
        } else {
            enqueue(bountyClient.getUserService().getProfile(), response -> {
                sessionController.setUser(response.getUserModel());
                view.setPaymentTypes(response.getUserModel().getCountryModel() == null ? null : response.getUserModel().getCountryModel().getPaymentTypes());
            }, this::showError);
        }
    }

    public void loadPaymentInformationList() {
        view.hideError();
        view.showProgress();
        enqueue(bountyClient.getUserService().getPaymentInformationList(), response -> {
            List<PaymentInformationModel> list = response.getPaymentInformationModels();
            view.hideProgress();
            view.setPaymentInformationList(list);
            // The list reaches setPaymentInformationList before this check, so a null or empty
            // list is still handed over, followed by the no-account message.
            if (list == null || list.isEmpty()) {
                view.showNoPaymentAccount();
            } else {
                view.hideNoPaymentAccount();
            }
        }, this::showError);
    }

    public void addNewPayment() {
        view.onAddNewPaymentClicked();
    }

    public void addPaymentInformation(PaymentInformationModel.Type type) {
        // Tracked at selection time, before the view opens the form for that type.
        analyticsController.trackEvent(EventType.SELECTED_PAYMENT_METHOD);
        view.onPaymentTypeSelected(type);
    }

    public void openPaymentInformation(PaymentInformationModel paymentInformationModel) {
        view.onPaymentInformationClicked(paymentInformationModel);
    }

    public void showError(ErrorModel errorModel) {
        view.hideProgress();
        view.showError(errorModel);
    }

    @Override
    public void destroy() {
        analyticsController.trackEvent(EventType.CLOSED_PAYMENT_METHODS);
        super.destroy();
    }
}
