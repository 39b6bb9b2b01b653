/*
 * Walks the password reset through the welcome activity's fragments. First the empty-email check
 * fires, then a request for a code. The code is read back from the server's outbox and typed in
 * with a mismatched and then a matching new password. The test then proves the server accepts the
 * new password. A second test opens the code screen from a deep link through the splash screen.
 */
package com.fenmenex.bounty.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.welcome.SplashActivity;
import com.fenmenex.bounty.ui.welcome.WelcomeActivity;
import com.fenmenex.bounty.ui.welcome.forgotpassword.ForgotPasswordFragment;
import com.fenmenex.bounty.ui.welcome.forgotpassword.ForgotPasswordValidationFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Forgot password (A8) and the reset with the mailed code (A9), with their field checks.
 */
public class PasswordResetTest extends AuthTestBase {

    /**
     * The fragment currently shown in the welcome activity's container; tests poll it to see which
     * step is on screen.
     */
    static Object screen(WelcomeActivity welcome) {
        return welcome.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void mailedCodeSetsTheNewPassword() throws Exception {
        WelcomeActivity welcome = LoginTest.loginScreen();
        click(welcome, R.id.tv_forgot_password);
        waitFor(() -> screen(welcome) instanceof ForgotPasswordFragment);
        click(welcome, R.id.btn_forgot_password);
        // Pressing the button with the email field empty shows an error dialog and sends nothing.
        assertEquals(welcome.getString(R.string.error_signup_email_missing), dialogText());
        // The dialog is dismissed so the next dialogText() call waits for a new dialog instead of
        // reading this one, which would still be showing.
        ShadowDialog.getLatestDialog().dismiss();

        type(welcome, R.id.et_email, JOHN);
        click(welcome, R.id.btn_forgot_password);
        waitFor(() -> screen(welcome) instanceof ForgotPasswordValidationFragment);
        // The code the server recorded for this address is the one the reset request just
        // produced.
        type(welcome, R.id.et_validation_code, sentCode(JOHN));
        type(welcome, R.id.et_new_password, "secret99");
        type(welcome, R.id.et_new_confirm_password, "secret98");
        click(welcome, R.id.btn_forgot_password);
        // Differing new passwords are caught on the device, before any request is sent.
        assertEquals(welcome.getString(R.string.et_password_mismatch), dialogText());
        ShadowDialog.getLatestDialog().dismiss();

        type(welcome, R.id.et_new_confirm_password, "secret99");
        click(welcome, R.id.btn_forgot_password);
        assertEquals(welcome.getString(R.string.tv_password_changed_information_content), dialogText());
        // A fresh login with the new password must return an access token, which proves the server
        // changed the password.
        assertTrue(http("POST", "mobile_api/v1/tokens", "{\"user\":{\"email\":\"" + JOHN + "\",\"password\":\"secret99\"}}", null)
                .getAsJsonObject().getAsJsonObject("data").has("access_token"));
    }

    @Test
    public void resetLinkOpensTheCodeScreenAfterItsChain() throws Exception {
        // The deep link goes to the splash screen, which must pass it on to the welcome activity.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("bounty://forgot_password_validation"), RuntimeEnvironment.getApplication(), SplashActivity.class);
        launch(SplashActivity.class, link);
        WelcomeActivity welcome = launch(WelcomeActivity.class, started(WelcomeActivity.class));
        waitFor(() -> screen(welcome) instanceof ForgotPasswordValidationFragment);
        // Three back-stack entries show the link builds the chain of screens that lead to the code
        // screen, not the code screen alone.
        assertEquals(3, welcome.getSupportFragmentManager().getBackStackEntryCount());
    }
}
