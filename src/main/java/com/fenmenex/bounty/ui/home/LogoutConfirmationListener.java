package com.fenmenex.bounty.ui.home;

import android.content.Intent;

import com.fenmenex.bounty.BountyApp;
import com.fenmenex.bounty.mvp.injection.component.ApplicationComponent;
import com.fenmenex.bounty.mvp.presenter.LogoutPresenter;
import com.fenmenex.bounty.ui.fragment.dialog.ConfirmationDialogFragment;
import com.fenmenex.bounty.ui.welcome.StartFragment;
import com.fenmenex.bounty.ui.welcome.WelcomeActivity;

/**
 * Logout from the side menu, once confirmed: the device is signed out, the session cleared and
 * the welcome screen opened in a new task.
 */
public class LogoutConfirmationListener implements ConfirmationDialogFragment.ConfirmationListener {

    public final DashboardActivity activity;

    public LogoutConfirmationListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive(String data) {
        ApplicationComponent component = ((BountyApp) activity.getApplication()).appComponent;
        new LogoutPresenter(component.bountyClient(), component.sessionController()).logout(() -> {
            activity.startActivity(WelcomeActivity.createIntent(activity, StartFragment.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            activity.finish();
        });
    }

    @Override
    public void onNegative(String data) {
    }
}
