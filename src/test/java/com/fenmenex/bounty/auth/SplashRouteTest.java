/*
 * Drives SplashActivity through each way it can start and checks which screen it opens next: no
 * session, maintenance switched on through the server's admin endpoint, a stored access token, and
 * link or notification intents for a signed-in user. Each test launches the splash with a crafted
 * intent, then reads the intent it started through the inherited started helper. Where the next
 * screen's own behaviour matters, the test builds that screen from the captured intent. Tests that
 * build dashboards or stop activities destroy them before returning, so their background loads
 * finish inside the test.
 */
package com.fenmenex.bounty.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.notification.single.SubmissionUploadingNotification;
import com.fenmenex.bounty.model.project.ProjectModel;
import com.fenmenex.bounty.model.project.SubmissionModel;
import com.fenmenex.bounty.ui.activity.ProjectActivity;
import com.fenmenex.bounty.ui.activity.ServiceUnavailableActivity;
import com.fenmenex.bounty.ui.home.DashboardActivity;
import com.fenmenex.bounty.ui.profile.ProfileActivity;
import com.fenmenex.bounty.ui.welcome.SplashActivity;
import com.fenmenex.bounty.ui.welcome.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.Parcels;

/**
 * The routes out of the splash screen (A1) and back from the maintenance screen (A2).
 */
public class SplashRouteTest extends AuthTestBase {

    @Test
    public void notSignedInGoesToWelcome() throws Exception {
        // Nothing is stored in the preferences here, so the splash has no session to restore and
        // must hand over to the welcome screen and finish itself.
        SplashActivity splash = launch(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        Intent welcome = started(WelcomeActivity.class);
        assertTrue(splash.isFinishing());
        // This route asks the welcome screen for no particular opening fragment.
        assertEquals(null, welcome.getStringExtra("activity.home.opening.fragment"));
        // Reading buildEnvironment from the application confirms the test run uses the "stub"
        // environment.
        assertEquals("stub", ((com.fenmenex.bounty.BountyApp) splash.getApplication()).buildEnvironment);
    }

    @Test
    public void maintenanceShowsServerMessageUntilTheServerAnswers() throws Exception {
        // Maintenance is switched on before launch, so the splash's status check sees it and
        // passes the server's message on in the "update.message" extra.
        admin("POST", "maintenance", "{\"enabled\":true,\"message\":\"Back at noon\"}");
        SplashActivity splash = launch(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        Intent unavailable = started(ServiceUnavailableActivity.class);
        assertEquals("Back at noon", unavailable.getStringExtra("update.message"));
        assertTrue(splash.isFinishing());

        // The maintenance screen is built from the very intent the splash started, so it gets the
        // same extras a real launch would.
        ActivityController<ServiceUnavailableActivity> controller = Robolectric.buildActivity(ServiceUnavailableActivity.class, unavailable).setup();
        ServiceUnavailableActivity screen = controller.get();
        // Waiting until statusRequestPending clears keeps the text assertion from racing the
        // screen's own status request.
        waitFor(() -> !screen.statusRequestPending);
        assertEquals("Back at noon", screen.bountyTextViewErrorMessage.getText().toString());
        admin("POST", "maintenance", "{\"enabled\":false}");
        // After maintenance is switched off, a pause and resume makes the screen ask again; it
        // then starts the splash and finishes, which is the route back.
        controller.pause().resume();
        started(SplashActivity.class);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void storedTokenIsExchangedAndProfileReadBeforeTheSignedInRoute() throws Exception {
        // A valid token for the test user is written under USER_ACCESS_TOKEN_V3 in the app's
        // private preferences before the splash starts, so the splash finds it at startup.
        String oldToken = token(AYSE);
        RuntimeEnvironment.getApplication().getSharedPreferences("com.fenmenex.bounty", Context.MODE_PRIVATE)
                .edit().putString("USER_ACCESS_TOKEN_V3", oldToken).commit();
        SplashActivity splash = launch(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        // While the token is being exchanged, the progress dialog shows the migration message.
        assertEquals(splash.getString(R.string.tv_migration_progress), org.robolectric.Shadows.shadowOf(splash.progressDialog).getMessage().toString());
        started(DashboardActivity.class);
        assertTrue(session().loggedIn);
        // The session holds a different token from the stored one, so the stored token was
        // exchanged and not reused. The email shows the profile was read before the dashboard was
        // opened.
        assertNotEquals(oldToken, session().token);
        assertEquals(AYSE, session().user.getEmailAddress());
    }

    @Test
    public void aTokenRefusedWhileStoppedLeavesNoProgressOnScreen() throws Exception {
        // The server does not accept this token, which sends the splash down the refusal path.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.fenmenex.bounty", Context.MODE_PRIVATE)
                .edit().putString("USER_ACCESS_TOKEN_V3", "stale-token").commit();
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)).create().start().resume();
        SplashActivity splash = controller.get();
        android.app.ProgressDialog first = splash.progressDialog;
        // the user leaves before the server refuses the token, and comes back after
        controller.pause().stop();
        // The refusal arrives while the activity is stopped, the case the test targets.
        waitFor(() -> !splash.tokenRequestInFlight);
        controller.restart().resume();
        // After the restart a new progress dialog replaces the first one, and the first must no
        // longer be showing.
        assertNotEquals(first, splash.progressDialog);
        assertFalse(first.isShowing());
        // Any request started again on resume is awaited before teardown, so it cannot finish
        // during the next test.
        waitFor(() -> !splash.tokenRequestInFlight);
        controller.pause().stop().destroy();
    }

    @Test
    public void linkOfASignedInUserOpensItsScreen() throws Exception {
        signIn(AYSE);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("bounty://projects/3"), RuntimeEnvironment.getApplication(), SplashActivity.class);
        launch(SplashActivity.class, link);
        Intent project = started(ProjectActivity.class);
        // The project screen is told the link opened it, and its parcelled ProjectModel carries id
        // 3.
        assertEquals("DEEPLINK", project.getStringExtra("project.source"));
        assertEquals(3, ((ProjectModel) Parcels.unwrap(project.getParcelableExtra("project.detail"))).getId().intValue());
    }

    @Test
    public void uploadingNoticeAndSubmissionLinkOpenTheirProfilePagesOverTheDashboard() throws Exception {
        signIn(AYSE);
        // A notification intent for 2 uploading submissions goes through the splash to the
        // dashboard. The dashboard is built from its captured intent because the dashboard is what
        // opens the profile page.
        launch(SplashActivity.class, new SubmissionUploadingNotification(2).getIntent(RuntimeEnvironment.getApplication()));
        ActivityController<DashboardActivity> home = Robolectric.buildActivity(DashboardActivity.class, started(DashboardActivity.class)).setup();
        assertEquals("UPLOADING_SUBMISSIONS", started(ProfileActivity.class).getStringExtra("profile.opening.page"));
        // The dashboard is stopped, as it would be while it sits under the profile page.
        home.pause().stop(); // under the profile page

        launch(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("bounty://submissions/rejected/7"), RuntimeEnvironment.getApplication(), SplashActivity.class));
        ActivityController<DashboardActivity> again = Robolectric.buildActivity(DashboardActivity.class, started(DashboardActivity.class)).setup();
        Intent history = started(ProfileActivity.class);
        assertEquals("TASK_HISTORY", history.getStringExtra("profile.opening.page"));
        assertEquals(7, ((SubmissionModel) Parcels.unwrap(history.getParcelableExtra("profile.submission"))).getId().intValue());
        // their project loads end with them, not in the next test
        home.destroy();
        again.pause().stop().destroy();
    }
}
