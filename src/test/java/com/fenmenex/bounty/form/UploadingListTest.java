/*
 * Drives the uploading-submissions list inside a minimal profile host against the session's
 * server. Two claimed submissions, one carrying an error, are saved to the store, and the list
 * fragment is then attached. The test opens the error dialog from the first row, starts an upload
 * from that row, and withdraws the second row through its confirmation dialog. Main-looper idles
 * between steps let posted dialogs and list updates land before each lookup. The final checks read
 * back the toast, the pending count, the first notification's text and the server's own status for
 * the withdrawn submission.
 */
package com.fenmenex.bounty.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.facebook.internal.FacebookInitProvider;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.StandInSession;
import com.fenmenex.bounty.model.project.SubmissionModel;
import com.fenmenex.bounty.mvp.injection.HasComponent;
import com.fenmenex.bounty.mvp.injection.component.ComponentBuilderProvider;
import com.fenmenex.bounty.mvp.injection.component.ProfileComponent;
import com.fenmenex.bounty.mvp.injection.module.ActivityModule;
import com.fenmenex.bounty.ui.activity.BaseActivity;
import com.fenmenex.bounty.ui.fragment.dialog.InformationDialogFragment;
import com.fenmenex.bounty.ui.fragment.profile.UploadingSubmissionsFragment;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * C10: the submissions waiting for upload: a row shows its error, starts an upload run, and is
 * withdrawn on the server after a confirmation; the notice then counts the submissions left.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadingListTest extends StandInSession {

    /** A profile screen with a toolbar and a container, as the uploading list's host provides them. */
    public static class Host extends BaseActivity implements HasComponent<ProfileComponent> {
        /**
         * Set in onCreate and returned by getComponent, so anything hosted here that asks
         * HasComponent for its ProfileComponent gets this instance.
         */
        ProfileComponent component;

        @Override
        public int getLayoutResId() {
            // The layout supplies fl_submission_location_map_container, the view the list fragment
            // is added into below.
            return R.layout.fragment_submission_location;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            // The component is built before super.onCreate, so it already exists if the base
            // activity's creation calls getComponent.
            ComponentBuilderProvider.Builder builder = ComponentBuilderProvider.builder();
            builder.activityModule = new ActivityModule(this);
            component = builder.applicationComponent(FormTestSupport.component()).build();
            super.onCreate(savedInstanceState);
        }

        @Override
        public ProfileComponent getComponent() {
            return component;
        }
    }


    @Test
    public void showErrorUploadAndWithdraw() throws Exception {
        // Sign-in comes first, so both claims below are made for a signed-in user at these
        // coordinates.
        FormTestSupport.signIn(41.043, 29.025);
        SubmissionModel submission = FormTestSupport.claim(103);
        // Only this submission carries an error, and a tap on the first row later shows it in a
        // dialog.
        submission.setError("Upload failed");
        // Its time runs out on the server (30 minutes), which frees the claim for a second task.
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "__admin/clock/advance")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"seconds\":1860}")).build()).execute().close();
        SubmissionModel other = FormTestSupport.claim(202);
        // The list is created after this save, so it starts with both submissions.
        FormTestSupport.component().appContextController().store.save(List.of(submission, other));

        // The Facebook SDK's start-up, as a device runs it with the app (its context posts the notice)
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.fenmenex.bounty.FacebookInitProvider");
        // setup takes the host through create, start and resume before the fragment is added.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        UploadingSubmissionsFragment list = new UploadingSubmissionsFragment();
        // commitNow attaches the fragment synchronously; the idle then runs the work it posted
        // while loading.
        host.getSupportFragmentManager().beginTransaction().add(R.id.fl_submission_location_map_container, list).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // The adapter reports three rows for the two saved submissions, while list.submissions is
        // checked separately after the withdrawal.
        assertEquals(3, list.adapter.getItemCount());

        // A tap on the whole row, not on one of its icons, opens the error dialog.
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is found by tag in the list's child fragment manager, which works only after
        // the idle above has run its transaction.
        InformationDialogFragment error = (InformationDialogFragment) list.getChildFragmentManager().findFragmentByTag("InformationDialogFragment");
        assertTrue(error.getDialog().isShowing());
        error.dismiss();

        // The upload tap is checked through the JobScheduler: at least one job must be pending
        // afterwards.
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_upload).performClick();
        JobScheduler jobs = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertFalse(jobs.getAllPendingJobs().isEmpty());

        // The withdraw icon is on the second row, the submission claimed second.
        list.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_withdraw).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) list.getChildFragmentManager().findFragmentByTag("ConfirmationDialogFragment");
        // Confirming sends the withdrawal, and the wait polls until the list holds a single
        // submission.
        confirm.getDialog().findViewById(R.id.iv_confirmation_ok).performClick();
        FormTestSupport.waitFor(() -> list.submissions.size() == 1);

        assertEquals("The submission has been withdrawn.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, FormTestSupport.component().appContextController().getPendingSubmissions().size());
        // Only the first notification is read, and it must be the upload notice counting what is
        // left.
        Notification notice = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("Uploading 1 submissions", shadowOf(notice).getContentText());
        // The server is asked for the second submission directly, so this checks that the
        // withdrawal reached it and not just the local list.
        assertEquals(SubmissionModel.Status.WITHDRAWN, FormTestSupport.component().bountyClient().getSubmissionService()
                .getSubmission(other.getId()).execute().body().getSubmissionModel().getStatus());
    }
}
