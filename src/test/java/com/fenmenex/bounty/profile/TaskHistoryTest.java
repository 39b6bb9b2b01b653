/*
 * Checks the task history page against the test server. One coffee-survey submission is accepted
 * through the admin endpoint and a second one is started and left active. The active one must
 * appear alone in the waiting list and the accepted one in the first pager tab. Tapping the
 * waiting row and confirming must empty that list and leave the submission WITHDRAWN on the
 * server.
 */
package com.fenmenex.bounty.profile;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.project.SubmissionModel;
import com.fenmenex.bounty.ui.fragment.profile.TaskHistoryFragment;
import com.fenmenex.bounty.ui.fragment.profile.history.SubmissionHistoryListFragment;
import com.fenmenex.bounty.ui.profile.ProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskHistoryTest extends ProfileServerTest {

    @Test
    public void historyShowsTabsAndWaitingSubmissionIsWithdrawn() throws Exception {
        int accepted = submitCoffeeSurvey();
        http("POST", "__admin/submissions/" + accepted + "/accept", null);
        // Starts a second submission through the mobile API and takes its id from the response's
        // data.id.
        int active = http("POST", "mobile_api/v1/submissions", "{\"submission\":{\"task_id\":302}}").getAsJsonObject().getAsJsonObject("data").get("id").getAsInt();
        // Refreshes the session user from the server so the history page works from the current
        // profile.
        component.sessionController().setUser(client.getUserService().getProfile().execute().body().getUserModel());

        ProfileActivity activity = open(ProfileActivity.OpeningPage.TASK_HISTORY);
        TaskHistoryFragment history = page(activity, TaskHistoryFragment.class);
        waitFor(() -> history.submissions.size() == 1 && history.recyclerView.findViewHolderForAdapterPosition(0) != null);
        assertEquals(Integer.valueOf(active), history.submissions.get(0).getId());
        assertEquals(View.VISIBLE, history.linearLayoutWaitingTasksContainer.getVisibility());
        // The first pager tab lists accepted submissions and loads on its own, so it is waited on
        // separately.
        SubmissionHistoryListFragment acceptedTab = history.pagerAdapter.fragments[0];
        waitFor(() -> acceptedTab.submissions.size() == 1);
        assertEquals(Integer.valueOf(accepted), acceptedTab.submissions.get(0).getId());

        // Tapping the waiting row opens a confirmation dialog, and confirming it sends the
        // withdrawal.
        history.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        tapDialog(history.getChildFragmentManager(), "ConfirmationDialogFragment", R.id.iv_confirmation_ok);
        waitFor(history.submissions::isEmpty);
        assertEquals(SubmissionModel.Status.WITHDRAWN, client.getSubmissionService().getSubmission(active).execute().body().getSubmissionModel().getStatus());
    }
}
