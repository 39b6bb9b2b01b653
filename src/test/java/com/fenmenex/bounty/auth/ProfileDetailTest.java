/*
 * Completes the profile of an account that has neither gender nor birth date. The account is
 * created through the API, then the profile screen is opened. The test checks that Next stays
 * disabled until both values are given, and that submitting them stores both on the session's user
 * and opens the dashboard.
 */
package com.fenmenex.bounty.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.home.DashboardActivity;
import com.fenmenex.bounty.ui.profile.ProfileDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Completing the profile with gender and birth date (A12).
 */
public class ProfileDetailTest extends AuthTestBase {

    @Test
    public void genderAndBirthDateAreSent() throws Exception {
        // The account is created with only name, email and password, so its profile is incomplete.
        http("POST", "mobile_api/v1/users", "{\"user\":{\"email\":\"kerem@example.com\",\"password\":\"password1\",\"first_name\":\"Kerem\",\"last_name\":\"Ak\"}}", null);
        signIn("kerem@example.com");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ProfileDetailActivity activity = launch(ProfileDetailActivity.class, ProfileDetailActivity.createIntent(caller, session().user));
        waitFor(() -> activity.findViewById(R.id.btn_step_next) != null);
        click(activity, R.id.btn_step_next);
        waitFor(() -> activity.findViewById(R.id.question_layout).isShown());
        // Next stays disabled while gender and birth date are missing.
        assertFalse(activity.nextButton.isEnabled());

        // Spinner position 2 is the entry that ends up sent as "female".
        activity.spinnerGender.setSelection(2);
        // Months are zero-based here: (1990, 0, 15) is 15 January 1990.
        activity.onDateSelected(1990, 0, 15);
        waitFor(() -> activity.nextButton.isEnabled());
        activity.nextButton.performClick();
        started(DashboardActivity.class);
        assertEquals("female", session().user.getGender());
        // Formatting uses the default time zone, the same zone the date was picked in, so the
        // calendar day comes back unchanged.
        assertEquals("1990-01-15", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(session().user.getBirthdate()));
        assertTrue(activity.isFinishing());
    }
}
