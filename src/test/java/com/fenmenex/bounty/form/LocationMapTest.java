/*
 * Claims task 103 with the user standing at that task's point and opens the location screen for
 * the active submission. The test waits, while the main looper runs, for the task position to
 * arrive from the server. It then checks the footer's address and distance text, and that a footer
 * tap starts a map-view intent whose destination is that point.
 */
package com.fenmenex.bounty.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.StandInSession;
import com.fenmenex.bounty.ui.submission.SubmissionLocationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * C3: the map of the active task shows its address and distance and starts navigation to it.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationMapTest extends StandInSession {

    @Test
    public void showsTheTaskAndNavigatesThere() throws Exception {
        // The permission is granted before sign-in and before the screen is built, so it is in
        // place when the screen first runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        FormTestSupport.signIn(41.043, 29.025);
        FormTestSupport.claim(103);
        // The plain activity is only the context that newIntent needs.
        Activity form = Robolectric.buildActivity(Activity.class).setup().get();
        SubmissionLocationActivity map = Robolectric.buildActivity(SubmissionLocationActivity.class,
                SubmissionLocationActivity.newIntent(form)).setup().get();
        // taskPosition is filled from a REST answer, so the test waits instead of asserting at
        // once.
        FormTestSupport.waitFor(() -> map.taskPosition != null);

        assertEquals(View.VISIBLE, map.linearLayoutLocationFooter.getVisibility());
        assertEquals("Barbaros Blv. 7, Besiktas, Istanbul", map.textViewTaskAddress.getText().toString());
        // Only the unit suffix of the distance is checked, not its number.
        assertTrue(map.textViewDistance.getText().toString().endsWith("KM away"));
        // The footer tap is only tried once the map fragment holds its map.
        FormTestSupport.waitFor(() -> map.mapFragment.map != null);

        map.findViewById(R.id.ll_submission_location_footer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent navigation = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navigation.getAction());
        // The destination equals the coordinates the user was placed at in signIn.
        assertTrue(navigation.getData().toString().contains("destination=41.043,29.025"));
    }
}
