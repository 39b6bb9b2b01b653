/*
 * Drives the phone verification activity for a signed-in demo user. The sign-up path goes from the
 * overview to the number entry and its confirmation dialog, then to the code entry. There the
 * verify button stays disabled until the whole texted code is typed, and a correct code opens the
 * dashboard with the number stored on the session's user. The login path offers a logout link,
 * which clears the token and returns to the start screen.
 */
package com.fenmenex.bounty.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.home.DashboardActivity;
import com.fenmenex.bounty.ui.welcome.StartFragment;
import com.fenmenex.bounty.ui.welcome.WelcomeActivity;
import com.fenmenex.bounty.ui.welcome.verification.PhoneVerificationActivity;
import com.fenmenex.bounty.ui.welcome.verification.PhoneVerificationCodeFragment;
import com.fenmenex.bounty.ui.welcome.verification.PhoneVerificationNumberFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Phone verification (A13): overview, number and the texted code, and logging out from the
 * number screen.
 */
public class PhoneVerificationTest extends AuthTestBase {

    /**
     * A plain activity is set up first and passed to createIntent as the caller context; the
     * resulting intent then opens the verification screen.
     */
    static PhoneVerificationActivity open(PhoneVerificationActivity.Source source) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        return launch(PhoneVerificationActivity.class, PhoneVerificationActivity.createIntent(caller, source));
    }

    static Object screen(PhoneVerificationActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void signUpSourceGoesFromOverviewThroughNumberAndCodeToDashboard() throws Exception {
        signIn(JOHN);
        PhoneVerificationActivity activity = open(PhoneVerificationActivity.Source.SIGN_UP);
        // The screen's fragments attach after launch, so the test waits for the button before
        // clicking it.
        waitFor(() -> activity.findViewById(R.id.next_button) != null);
        click(activity, R.id.next_button);
        waitFor(() -> screen(activity) instanceof PhoneVerificationNumberFragment && activity.findViewById(R.id.et_phone) != null);
        // A national number is typed. The code is later looked up under the same number with a +1
        // prefix, so the app adds the country code before sending.
        type(activity, R.id.et_phone, "2025550147");
        click(activity, R.id.btn_verify);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // Sending the number first asks for confirmation; the next screen appears only after OK.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_confirmation_ok).performClick();
        waitFor(() -> screen(activity) instanceof PhoneVerificationCodeFragment && activity.findViewById(R.id.et_code) != null);

        String code = sentCode("+12025550147");
        EditText codeField = activity.findViewById(R.id.et_code);
        // Five characters, one short of the full code, leave the verify button disabled.
        codeField.setText(code.substring(0, 5));
        assertFalse(activity.findViewById(R.id.btn_verify).isEnabled());
        codeField.setText(code);
        assertTrue(activity.findViewById(R.id.btn_verify).isEnabled());
        click(activity, R.id.btn_verify);
        started(DashboardActivity.class);
        // On success the verified number, in full international form, is stored on the session's
        // user.
        assertEquals("+12025550147", session().user.getPhoneNumber());
    }

    @Test
    public void anotherAccountLogsOutToTheStartScreen() throws Exception {
        signIn(JOHN);
        PhoneVerificationActivity activity = open(PhoneVerificationActivity.Source.LOGIN);
        // The logout link is on the screen opened for the LOGIN source; the test waits for it to
        // attach.
        waitFor(() -> activity.findViewById(R.id.tv_log_out) != null);
        click(activity, R.id.tv_log_out);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_confirmation_ok).performClick();
        // After logout the welcome activity opens on the start fragment rather than the login
        // fragment, and the token is gone.
        assertEquals(StartFragment.class.getSimpleName(), started(WelcomeActivity.class).getStringExtra("activity.home.opening.fragment"));
        assertNull(session().token);
    }
}
