/*
 * Drives the sign-up pager page by page. Each step page sits over its question and is dismissed
 * with Next, after which the pager scrolls. The first test fills in name, phone, location and
 * credentials, checks the empty-email error, then expects phone verification for SIGN_UP and a
 * user on the server with a normalized number. The other tests check that a sign-up with location
 * permission but no fix lets the main looper go idle with the progress hidden, and that the
 * location permission screen continues only once the permission is granted.
 */
package com.fenmenex.bounty.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.welcome.LocationPermissionActivity;
import com.fenmenex.bounty.ui.welcome.signup.SignUpActivity;
import com.fenmenex.bounty.ui.welcome.verification.PhoneVerificationActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The sign-up steps (A10) and the location question of the Facebook sign-up (A11).
 */
public class SignUpTest extends AuthTestBase {

    /** Next on the step page shown over the questions, then lets the pages scroll to the next one. */
    static void nextStep(SignUpActivity activity) throws Exception {
        // The step page is added asynchronously, so the test waits for its button first.
        waitFor(() -> activity.findViewById(R.id.btn_step_next) != null);
        click(activity, R.id.btn_step_next);
        // Moves the looper clock two seconds ahead, so the delayed tasks of the page scroll run
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The next question is ready only when the step page is gone and the activity has cleared
        // its navigating flag.
        waitFor(() -> activity.findViewById(R.id.btn_step_next) == null && !activity.navigating);
    }

    @Test
    public void stepsSendTheSignUpAndOpenPhoneVerification() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignUpActivity.class);
        SignUpActivity activity = launch(SignUpActivity.class, intent);
        // The questions are hidden until the first step page is passed.
        assertEquals(View.GONE, activity.questionLayout.getVisibility());
        nextStep(activity);
        type(activity, R.id.et_first_name, "Elif");
        type(activity, R.id.et_last_name, "Demir");
        click(activity, R.id.btn_name_continue);
        nextStep(activity);
        // The country code plus the national number are sent as one international number, which is
        // checked below as the user's new_phone_number.
        type(activity, R.id.et_country_code, "TR");
        type(activity, R.id.et_phone_number, "5321234567");
        click(activity, R.id.btn_phone_continue);
        nextStep(activity);
        click(activity, R.id.btn_location_continue);
        nextStep(activity);
        // After four steps the pager is on its last page, index 3, where the email and password
        // are entered.
        assertEquals(3, activity.currentPosition);
        click(activity, R.id.btn_sign_up);
        assertEquals(activity.getString(R.string.error_signup_email_missing), dialogText());
        type(activity, R.id.et_sign_up_email, "elif.demir@example.com");
        type(activity, R.id.et_sign_up_password, "secret99");
        click(activity, R.id.btn_sign_up);

        // The started verification screen is told it was opened from sign-up through its source
        // extra.
        assertEquals("SIGN_UP", started(PhoneVerificationActivity.class).getStringExtra("activity.phone.verification.source"));
        JsonObject user = admin("GET", "users?email=elif.demir@example.com", null).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("Elif", user.get("first_name").getAsString());
        assertEquals("+905321234567", user.get("new_phone_number").getAsString());
        assertTrue(session().loggedIn);
    }

    @Test
    public void signUpWithoutALocationFixStopsAsking() throws Exception {
        // Both location permissions are granted, so the sign-up goes on to look for a location
        // fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        SignUpActivity activity = launch(SignUpActivity.class, new Intent(RuntimeEnvironment.getApplication(), SignUpActivity.class));
        // The credentials step is entered directly, without paging through the questions.
        activity.onCredentialsEntered("no.fix@example.com", "secret99");
        // an endless retry would never let the main looper go idle
        assertTrue(idleAfter(3000));
        // Once it stops asking for a location, the sign-up also hides its progress indicator.
        assertFalse(activity.bountyProgress.isProgressVisible());
    }

    @Test
    public void locationStepGoesOnOnlyWithThePermission() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Started for a result, so the code and result the permission screen sets are recorded on
        // it.
        caller.startActivityForResult(new Intent(caller, LocationPermissionActivity.class), 2016);
        ActivityController<LocationPermissionActivity> controller =
                Robolectric.buildActivity(LocationPermissionActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        LocationPermissionActivity activity = controller.get();
        waitFor(() -> activity.findViewById(R.id.btn_step_next) != null);
        click(activity, R.id.btn_step_next);
        waitFor(() -> activity.findViewById(R.id.question_layout).isShown());
        // Without the permission, Next on the question is disabled.
        assertFalse(activity.nextButton.isEnabled());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Pausing and resuming makes the screen check the permission again, now granted, and
        // enable Next.
        controller.pause().resume();
        assertTrue(activity.nextButton.isEnabled());
        activity.nextButton.performClick();
        assertTrue(activity.isFinishing());
        // Next finishes the screen with result code 1 set.
        assertEquals(1, shadowOf(activity).getResultCode());
    }
}
