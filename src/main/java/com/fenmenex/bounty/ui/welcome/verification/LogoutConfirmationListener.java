/*
 * Reacts to the confirmation dialog: confirming asks the fragment's presenter to log out, and
 * declining does nothing. The dialog's data string is ignored either way.
 */
package com.fenmenex.bounty.ui.welcome.verification;

import com.fenmenex.bounty.ui.fragment.dialog.ConfirmationDialogFragment;

/**
 * "Use another account" on the number screen: a confirmed logout.
 */
public class LogoutConfirmationListener implements ConfirmationDialogFragment.ConfirmationListener {

    public final PhoneVerificationNumberFragment fragment;

    public LogoutConfirmationListener(PhoneVerificationNumberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositive(String data) {
        fragment.presenter.logout();
    }

    @Override
    public void onNegative(String data) {
    }
}
