/*
 * Every request goes through the base enqueue, so results reach the view only while it is attached
 * and resumed. Each successful profile load also replaces sessionController's user. verifyProfile
 * and openEarnings read that cached user without a request, so they act on whatever the last load
 * stored. The remaining methods only forward taps to the matching view navigation.
 */
package com.fenmenex.bounty.mvp.presenter.profile;

import com.fenmenex.bounty.controller.AppContextController;
import com.fenmenex.bounty.controller.SessionController;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.status.Personal;
import com.fenmenex.bounty.model.user.UserModel;
import com.fenmenex.bounty.mvp.view.profile.ProfileView2;
import com.fenmenex.bounty.rest.BountyClient;

import javax.inject.Inject;

/**
 * Loads the detailed profile, starts identity verification and decides which page a tap opens.
 */
public class ProfilePresenter extends BaseProfilePresenter<ProfileView2> {

    public final BountyClient bountyClient;
    public final SessionController sessionController;
    public final AppContextController appContextController;

    @Inject
    public ProfilePresenter(BountyClient bountyClient, SessionController sessionController, AppContextController appContextController) {
        this.bountyClient = bountyClient;
        this.sessionController = sessionController;
        this.appContextController = appContextController;
        viewTakesEvents = true;
    }

    public void loadProfile() {
        view.showProgress();
        enqueue(bountyClient.getUserService().getDetailedProfile(), response -> {
            UserModel user = response.getUserModel();
            sessionController.setUser(user);
            view.hideProgress();
            // The session status may be missing; then only a verified user gets the verification
            // entry.
            Personal personal = sessionController.status == null ? null : sessionController.status.getPersonal();
            // Verification is offered where the status shows it, and a verified user keeps the badge
            boolean verificationShown = user.isIdentityVerified() || (personal != null && personal.isIdentityVerificationVisible);
            // A null submission count counts as none.
            boolean hasSubmissions = user.getSubmissionCount() != null && user.getSubmissionCount() > 0;
            // Pending uploads come from the app context controller, not from the server response.
            boolean hasUploadings = !appContextController.getPendingSubmissions().isEmpty();
            view.showProfile(user, hasSubmissions, verificationShown, user.isIdentityVerified(), hasUploadings);
        }, this::showError);
    }

    /**
     * Asks the server whether the profile is verified by now, and marks it when it is.
     */
    public void checkProfileVerification() {
        // No progress is shown or hidden here. Nothing is shown while the profile is still
        // unverified, but errors still go through showError.
        enqueue(bountyClient.getUserService().getDetailedProfile(), response -> {
            sessionController.setUser(response.getUserModel());
            if (response.getUserModel().isIdentityVerified()) {
                view.showProfileVerified();
            }
        }, this::showError);
    }

    /**
     * Fetches the verification form and opens it; a verified user has nothing to verify.
     */
    public void verifyProfile() {
        UserModel user = sessionController.user;
        // A missing cached user does not block; the form is fetched anyway.
        if (user != null && user.isIdentityVerified()) {
            return;
        }
        view.showProgress();
        enqueue(bountyClient.getUserService().getProfileVerificationForm(), response -> {
            view.hideProgress();
            view.startProfileVerification(response.getProfileVerificationModel());
        }, this::showError);
    }

    /**
     * Withdrawal opens only when the balance is above the country's minimum (the barrage amount).
     */
    public void openEarnings() {
        UserModel user = sessionController.user;
        // Missing user, balance or country ends silently. A missing amount inside an existing
        // balance or country takes the error path instead.
        if (user == null || user.getBalance() == null || user.getCountryModel() == null) {
            return;
        }
        Double balance = user.getBalance().getTransactionMoney();
        Double minimum = user.getCountryModel().getBarrageAmount();
        // The comparison is strict: a balance of 50.0 against a minimum of 50.0 shows the barrage
        // error, while 50.01 opens withdrawal.
        if (balance != null && minimum != null && balance > minimum) {
            view.openMoneyWithdrawal();
        } else {
            view.showPaymentBarrageError(user.getEmailAddress());
        }
    }

    public void editProfile() {
        view.openProfileEdit();
    }

    public void openPaymentHistory() {
        view.openPaymentSettings();
    }

    public void openTaskHistory() {
        view.openWallet();
    }

    public void openUploadingSubmissions() {
        view.openUploadings();
    }

    public void openTasks() {
        view.navigateToDashboard();
    }

    public void showError(ErrorModel errorModel) {
        view.hideProgress();
        view.showError(errorModel);
    }
}
