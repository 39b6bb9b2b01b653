/*
 * Exercises WelcomeActivity's ways into the app: the intro leading to the start fragment and on to
 * login, Google and Facebook sign-in, the location step for a new Facebook account, and the invite
 * code dialog whose checked code goes with sign-up. The startScreen helper opens the activity
 * straight on StartFragment. The start and dialog helpers look fragments up again on each call, so
 * waits see the fragment that is live after each transaction. Sign-in results are handed back with
 * receiveResult against the intent the activity itself started, which sends them into the
 * activity's result handling.
 */
package com.fenmenex.bounty.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginManager;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.fragment.dialog.InviteCodeDialogFragment;
import com.fenmenex.bounty.ui.home.DashboardActivity;
import com.fenmenex.bounty.ui.profile.ProfileDetailActivity;
import com.fenmenex.bounty.ui.welcome.LocationPermissionActivity;
import com.fenmenex.bounty.ui.welcome.LoginFragment;
import com.fenmenex.bounty.ui.welcome.StartFragment;
import com.fenmenex.bounty.ui.welcome.WelcomeActivity;
import com.fenmenex.bounty.ui.welcome.signup.SignUpActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.signin.GoogleSignInStandIn;

/**
 * The welcome screen (A4): intro, start screen, Google and Facebook sign-in through their
 * stand-ins, and the invite code dialog (A7).
 */
public class WelcomeStartTest extends AuthTestBase {

    /**
     * Asks for StartFragment in the creation intent, skipping the intro page.
     */
    static WelcomeActivity startScreen() {
        return launch(WelcomeActivity.class, WelcomeActivity.createIntent(RuntimeEnvironment.getApplication(), StartFragment.class));
    }

    /**
     * Returns null before any fragment is attached to R.id.container, and throws
     * ClassCastException if a different fragment holds the container.
     */
    static StartFragment start(WelcomeActivity activity) {
        return (StartFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void introLeadsToStartAndStartToLogin() throws Exception {
        WelcomeActivity welcome = launch(WelcomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class));
        click(welcome, R.id.btn_get_started);
        // The start fragment is added asynchronously, so the test waits for its view before
        // clicking login_button.
        waitFor(() -> start(welcome) != null && start(welcome).getView() != null);
        click(welcome, R.id.login_button);
        waitFor(() -> welcome.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LoginFragment);
        // The login page shows the toolbar's navigation button, unlike the intro.
        assertTrue(welcome.toolbarNavigationVisible);
    }

    @Test
    public void googleAccountSignsIn() throws Exception {
        WelcomeActivity welcome = startScreen();
        click(welcome, R.id.google_button);
        Intent signIn = shadowOf(welcome).getNextStartedActivityForResult().intent;
        // The Google sign-in result is returned with RESULT_OK against the exact intent the
        // activity started; the activity must then open the dashboard and finish.
        shadowOf(welcome).receiveResult(signIn, Activity.RESULT_OK, GoogleSignInStandIn.result(AYSE));
        started(DashboardActivity.class);
        assertEquals(AYSE, session().user.getEmailAddress());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void newFacebookAccountGoesThroughLocationStepToProfile() throws Exception {
        WelcomeActivity welcome = startScreen();
        click(welcome, R.id.facebook_button);
        Intent login = shadowOf(welcome).getNextStartedActivityForResult().intent;
        // An account id the server has not seen before takes the new-user path, which leads to the
        // location permission step.
        shadowOf(welcome).receiveResult(login, Activity.RESULT_OK, LoginManager.standInResult("fb-42", "new.fb@example.com", "Deniz", "Acar"));
        Intent location = started(LocationPermissionActivity.class);
        // Answering the location screen lets the flow go on to the profile details screen.
        shadowOf(welcome).receiveResult(location, 1, null);
        Intent profile = started(ProfileDetailActivity.class);
        assertNotNull(profile);
        assertEquals("new.fb@example.com", session().user.getEmailAddress());
        assertEquals("Deniz", session().user.getFirstName());
    }

    @Test
    public void facebookSignInWithoutALocationFixStopsAsking() throws Exception {
        // With location permissions already granted, the flow asks for a fix instead of showing
        // the permission screen, and here no fix arrives.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        WelcomeActivity welcome = startScreen();
        click(welcome, R.id.facebook_button);
        Intent login = shadowOf(welcome).getNextStartedActivityForResult().intent;
        shadowOf(welcome).receiveResult(login, Activity.RESULT_OK, LoginManager.standInResult("fb-43", "no.fix@example.com", "Ece", "Sahin"));
        // an endless retry would never let the main looper go idle
        assertTrue(idleAfter(3000));
        // After the flow gives up, the start fragment's progress indicator must be hidden.
        assertFalse(start(welcome).bountyProgress.isProgressVisible());
    }

    @Test
    public void inviteCodeIsCheckedAndGoesWithSignUp() throws Exception {
        // A real referral code is created on the server for the test user, so the later check can
        // accept it.
        String code = http("POST", "mobile_api/v1/referral_codes", "{}", token(AYSE))
                .getAsJsonObject().getAsJsonObject("data").get("referral_code").getAsString();
        WelcomeActivity welcome = startScreen();
        StartFragment start = start(welcome);

        click(welcome, R.id.invite_code_button);
        waitFor(() -> dialog(start) != null && dialog(start).codeEditText != null);
        // An unknown code closes the dialog, and the start fragment shows the wrong-code
        // description.
        dialog(start).codeEditText.editText.setText("ZZZZZZ");
        waitFor(() -> dialog(start) == null);
        assertEquals(welcome.getString(R.string.tv_refer_a_friend_code_wrong_description), start.bountyProgress.errorInfo.getText().toString());

        click(welcome, R.id.invite_code_button);
        waitFor(() -> dialog(start) != null && dialog(start).codeEditText != null);
        InviteCodeDialogFragment dialog = dialog(start);
        dialog.codeEditText.editText.setText(code);
        // With the valid code entered, the test waits until the code field has no child views,
        // then dismisses the dialog itself.
        waitFor(() -> dialog.codeEditText.getChildCount() == 0);
        dialog.dismiss();
        // The invite button's label ends with the accepted code, which shows the code was kept.
        waitFor(() -> start.inviteCodeButton.getText().toString().endsWith(code));

        click(welcome, R.id.sign_up_button);
        // The kept code travels to the sign-up screen in the "invite.code" extra.
        assertEquals(code, started(SignUpActivity.class).getStringExtra("invite.code"));
    }

    /**
     * Returns null while the dialog is not shown, which the waits use to detect that it has
     * closed.
     */
    static InviteCodeDialogFragment dialog(StartFragment start) {
        return (InviteCodeDialogFragment) start.getChildFragmentManager().findFragmentByTag("");
    }
}
