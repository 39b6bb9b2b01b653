/*
 * Drives the e-mail login screen through its views and checks where the app goes next, based on
 * the server's answer. The cases are a wrong password, a normal login, a user blocked through the
 * admin API, and a token the server has revoked while the app still holds it. Each test waits on
 * dialogs or started activities, because the answers are handled on the main looper.
 */
package com.fenmenex.bounty.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.activity.BlockedUserActivity;
import com.fenmenex.bounty.ui.home.DashboardActivity;
import com.fenmenex.bounty.ui.welcome.LoginFragment;
import com.fenmenex.bounty.ui.welcome.WelcomeActivity;
import com.fenmenex.bounty.ui.welcome.verification.PhoneVerificationActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * E-mail login (A5), the blocked-user screen (A3) and the session-expired path of BountyProgress
 * (A6).
 */
public class LoginTest extends AuthTestBase {

    /**
     * Opens the welcome activity with the login fragment as its first screen.
     */
    static WelcomeActivity loginScreen() {
        return launch(WelcomeActivity.class, WelcomeActivity.createIntent(RuntimeEnvironment.getApplication(), LoginFragment.class));
    }

    /**
     * Fills in the fields and presses the button as a user would, unlike StandInSession.logIn,
     * which calls the API directly.
     */
    static void logIn(WelcomeActivity welcome, String email, String password) {
        type(welcome, R.id.et_email, email);
        type(welcome, R.id.et_password, password);
        click(welcome, R.id.login_button);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        logIn(loginScreen(), AYSE, "wrong-password");
        // The dialog shows the server's own error text, and the session stays logged out.
        assertEquals("Invalid email or password", dialogText());
        assertFalse(session().loggedIn);
    }

    @Test
    public void loginOpensTheDashboard() throws Exception {
        WelcomeActivity welcome = loginScreen();
        logIn(welcome, AYSE, PASSWORD);
        started(DashboardActivity.class);
        assertTrue(session().loggedIn);
        // After a successful login the welcome screen finishes, so Back cannot return to it.
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void blockedUserGetsTheBlockedScreen() throws Exception {
        // The user is blocked on the server before logging in, so the status the app reads marks
        // them as blocked.
        admin("POST", "users/" + userId(JOHN) + "/block", "{}");
        logIn(loginScreen(), JOHN, PASSWORD);
        // The intent the app recorded is used to create the blocked screen, so its views can be
        // checked.
        BlockedUserActivity blocked = launch(BlockedUserActivity.class, started(BlockedUserActivity.class));
        assertTrue(blocked.findViewById(R.id.btn_help).isShown());
    }

    @Test
    public void expiredSessionEndsAndOpensLogin() throws Exception {
        signIn(AYSE);
        // The server ends the session after signIn, so the token the app still holds is refused by
        // the next request the screen makes.
        admin("POST", "users/" + userId(AYSE) + "/sign_out", "{}");
        PhoneVerificationActivity screen = launch(PhoneVerificationActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), PhoneVerificationActivity.class));
        assertEquals(screen.getString(R.string.error_authorization_message), dialogText());
        // The token is cleared as soon as the authorization error is shown, before the user
        // confirms the dialog.
        assertNull(session().token);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_information_ok).performClick();
        // Confirming the dialog opens the welcome activity on the login fragment, which is named
        // in the intent extra.
        assertEquals(LoginFragment.class.getSimpleName(), started(WelcomeActivity.class).getStringExtra("activity.home.opening.fragment"));
    }
}
