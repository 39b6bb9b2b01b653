package com.fenmenex.bounty.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.fenmenex.bounty.BountyApp;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.home.DashboardActivity;
import com.fenmenex.bounty.ui.welcome.WelcomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Logout from the dashboard's side menu (A14): once confirmed the device is signed out on the
 * server, the session is cleared and the welcome screen opens.
 */
public class LogoutTest extends AuthTestBase {

    @Test
    public void confirmedLogoutEndsTheSessionOnBothSides() throws Exception {
        signIn(AYSE);
        String token = session().token;
        ((BountyApp) RuntimeEnvironment.getApplication()).appComponent.bountyClient().syncDeviceInformation(null);
        waitFor(() -> session().device != null);
        DashboardActivity dashboard = launch(DashboardActivity.class, new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class));
        click(dashboard, R.id.ll_sidebar_logout);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_confirmation_ok).performClick();
        started(WelcomeActivity.class);
        assertFalse(session().loggedIn);
        assertEquals("Unauthorized", http("GET", "mobile_api/v1/users/me", null, token).getAsJsonObject().getAsJsonObject("data").get("title").getAsString());
    }

    /** Answers asked for just before the logout arrive after it: none reaches the session or the closing dashboard's list. */
    @Test
    public void answersArrivingAfterLogoutAreDropped() throws Exception {
        signIn(AYSE);
        DashboardActivity dashboard = launch(DashboardActivity.class, new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class));
        waitFor(() -> dashboard.projects != null);
        dashboard.presenter.loadStatus();
        dashboard.applyFilter();
        dashboard.presenter.loggedOut();
        started(WelcomeActivity.class);
        runFor(1000);
        assertNull(session().status);
    }
}
