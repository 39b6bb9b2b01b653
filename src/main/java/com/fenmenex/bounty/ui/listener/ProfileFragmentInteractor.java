package com.fenmenex.bounty.ui.listener;

import com.fenmenex.bounty.model.user.payment.PaymentInformationModel;
import com.fenmenex.bounty.ui.fragment.profile.PaymentInformationFragment;

/**
 * Navigation between the profile screens, implemented by their host activity. The screens call
 * the open* names, which lead to the host's show* pages.
 */
public interface ProfileFragmentInteractor {

    void showEditProfile();

    void showTaskHistory();

    void showUploadingSubmissions();

    void showChangePassword();

    void showPaymentInformationList();

    void showWithdrawMoney();

    void showNewPaymentInformation(PaymentInformationModel.Type type, PaymentInformationFragment.Source source);

    void showPaymentInformation(PaymentInformationModel paymentInformation);

    void navigateBack();

    void onBackPressed();

    default void openProfileEdit() {
        showEditProfile();
    }

    /**
     * The wallet is the task history, which shows the total balance.
     */
    default void openWallet() {
        showTaskHistory();
    }

    default void openUploadings() {
        showUploadingSubmissions();
    }

    default void openChangePassword() {
        showChangePassword();
    }

    default void openPaymentSettings() {
        showPaymentInformationList();
    }

    default void openMoneyWithdrawal() {
        showWithdrawMoney();
    }

    default void openNewPaymentInformation(PaymentInformationModel.Type type, PaymentInformationFragment.Source source) {
        showNewPaymentInformation(type, source);
    }

    default void openPaymentInformation(PaymentInformationModel.Type type, PaymentInformationFragment.Source source) {
        showNewPaymentInformation(type, source);
    }

    default void openPaymentInformation(PaymentInformationModel paymentInformation) {
        showPaymentInformation(paymentInformation);
    }

    /**
     * A finished withdrawal request goes back to the page it was opened from.
     */
    default void onWithdrawRequested() {
        navigateBack();
    }
}
