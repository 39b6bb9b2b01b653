package com.fenmenex.bounty.ui.home;

import com.fenmenex.bounty.ui.fragment.dialog.ConfirmationDialogFragment;

/**
 * The answer to the side menu's logout question: yes logs the user out.
 */
public class LogoutConfirmationListener implements ConfirmationDialogFragment.ConfirmationListener {

    public final DashboardActivity activity;

    public LogoutConfirmationListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive(String type) {
        activity.presenter.logout();
    }

    @Override
    public void onNegative(String type) {
    }
}
