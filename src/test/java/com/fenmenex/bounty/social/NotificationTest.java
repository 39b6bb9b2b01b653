/*
 * Seeds one notification for the signed-in user through the test server's admin endpoint and opens
 * the notification list. It then checks the first row's title, and checks that tapping the row's
 * arrow opens the profile screen on the task-history page.
 */
package com.fenmenex.bounty.social;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fenmenex.bounty.controller.SessionController;
import com.fenmenex.bounty.ui.activity.NotificationActivity;
import com.fenmenex.bounty.ui.adapter.NotificationAdapter;
import com.fenmenex.bounty.ui.profile.ProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest extends SocialTest {

    @Test
    public void listsNotificationsAndOpeningOneOpensTheTaskHistory() throws Exception {
        SessionController session = logIn("mehmet.kaya@example.com");
        // The JSON carries the logged-in user's id, so the seeded notification belongs to the
        // account whose list the screen will load.
        String body = "{\"user_id\":" + session.currentUser.getId() + ",\"type\":\"submission_accepted\",\"title\":\"Task accepted\",\"description\":\"Well done\"}";
        // execute() is synchronous and the response is closed at once, so the notification exists
        // before the screen is built and no response body is left open.
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "__admin/notifications")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute().close();

        Activity source = Robolectric.buildActivity(Activity.class).get();
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class, NotificationActivity.createIntent(source)).setup().get();
        // Both conditions are needed because the data list can hold the notification before the
        // RecyclerView has laid out a holder for row 0.
        waitFor(() -> activity.notifications.size() == 1 && activity.recyclerView.findViewHolderForAdapterPosition(0) != null);
        NotificationAdapter.ItemHolder row = (NotificationAdapter.ItemHolder) activity.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("Task accepted", row.bountyTextViewNotificationTitle.getText().toString());

        row.imageViewArrowRight.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("TASK_HISTORY", opened.getStringExtra("profile.opening.page"));
    }
}
