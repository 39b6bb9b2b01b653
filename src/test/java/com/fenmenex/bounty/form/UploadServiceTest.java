/*
 * Tests the background upload service by writing a claimed, answered submission straight into the
 * app's store. Each test then runs BountySubmissionService.onHandleWork on a worker thread while
 * the main looper is idled. answered builds the stored submission for task 201, photo writes a
 * real JPEG into the cache dir, runUpload runs one pass of the service, and alarms reads the
 * scheduled alarms. The first test checks that a complete submission ends SUBMITTED, with its
 * photo answer pointing at an uploaded file. The second checks that a refused submission, and one
 * whose photo file is gone, both stay pending with an error.
 */
package com.fenmenex.bounty.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.fenmenex.bounty.StandInSession;
import com.fenmenex.bounty.controller.AppContextController;
import com.fenmenex.bounty.model.project.SubmissionModel;
import com.fenmenex.bounty.model.project.taskform.input.ImageAnswerModel;
import com.fenmenex.bounty.model.project.taskform.input.ImageModel;
import com.fenmenex.bounty.model.project.taskform.input.InputModel;
import com.fenmenex.bounty.model.project.taskform.input.RadioModel;
import com.fenmenex.bounty.service.BountySubmissionService;
import com.fenmenex.bounty.service.BountySubmissionTimerReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * J2: the background upload of stored submissions: files through pre-signed posts, then the
 * answers; a refused or broken submission keeps its error and a retry alarm is set.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadServiceTest extends StandInSession {

    /** Claims the bus-stop task (a photo and a yes/no) and answers the photo, and the yes/no if asked. */
    private static SubmissionModel answered(File photo, boolean answerYesNo) throws Exception {
        // The user stands at task 201's point; claim also makes the submission active.
        FormTestSupport.signIn(41.036, 28.985);
        SubmissionModel submission = FormTestSupport.claim(201);
        List<InputModel> inputs = submission.getTask().getTaskformModel().getInputGroupModelList().get(0).getInputModelList();
        ((ImageModel) inputs.get(0)).setResponse(new ImageAnswerModel(Uri.fromFile(photo).toString()));
        inputs.get(0).setCompleted(true);
        RadioModel yesNo = (RadioModel) inputs.get(1);
        // Leaving the yes/no unanswered is what makes the server refuse the submission in the
        // second test.
        if (answerYesNo) {
            yesNo.setChoice(yesNo.getOptionGroupModel().get(0).getOptionModelList().get(0));
            yesNo.setCompleted(true);
        }
        submission.setLocation(FormTestSupport.component().locationController().location);
        // The submission is saved to the store, where the service finds it among the pending
        // submissions.
        FormTestSupport.component().appContextController().store.save(List.of(submission));
        return submission;
    }

    private static void runUpload() throws Exception {
        BountySubmissionService service = Robolectric.setupService(BountySubmissionService.class);
        // onHandleWork runs on its own thread so that waitFor can keep idling the main looper
        // until the worker ends; waitFor throws after 500 passes.
        Thread worker = new Thread(() -> service.onHandleWork(BountySubmissionService.newIntent(RuntimeEnvironment.getApplication())));
        worker.start();
        FormTestSupport.waitFor(() -> !worker.isAlive());
    }

    static File photo() throws Exception {
        // An 8x8 JPEG at quality 90 is a real, decodable image file, kept in the app's cache dir.
        File photo = File.createTempFile("photo", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo;
    }

    private static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void uploadsThePhotoAndSubmits() throws Exception {
        SubmissionModel submission = answered(photo(), true);
        runUpload();

        AppContextController store = FormTestSupport.component().appContextController();
        assertTrue(store.getPendingSubmissions().isEmpty());
        SubmissionModel sent = FormTestSupport.component().bountyClient().getSubmissionService()
                .getSubmission(submission.getId()).execute().body().getSubmissionModel();
        assertEquals(SubmissionModel.Status.SUBMITTED, sent.getStatus());
        // After the upload the photo answer holds an address containing "/uploads/" instead of the
        // local file Uri.
        assertTrue(sent.getAnswerResponseModelList().get(0).getValue().contains("/uploads/"));
        // A successful pass leaves no retry alarm and posts a single notice, titled "Submission
        // uploaded".
        assertEquals(null, alarms().peekNextScheduledAlarm());
        List<Notification> notices = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, notices.size());
        assertEquals("Submission uploaded", shadowOf(notices.get(0)).getContentTitle());
    }

    @Test
    public void refusedOrBrokenSubmissionsKeepTheirErrorAndRetry() throws Exception {
        answered(photo(), false);
        runUpload();
        SubmissionModel refused = FormTestSupport.component().appContextController().getPendingSubmissions().get(0);
        // The stored error is the server's refusal text for the missing yes/no answer.
        assertEquals("[Is the timetable readable? is required]", refused.getError());
        assertFalse(refused.isUploading());
        ShadowAlarmManager.ScheduledAlarm retry = alarms().peekNextScheduledAlarm();
        assertNotNull(retry);
        // The retry alarm's PendingIntent is checked through its saved intent, which targets
        // BountySubmissionTimerReceiver.
        Intent timer = shadowOf(retry.operation).getSavedIntent();
        assertEquals(BountySubmissionTimerReceiver.class.getName(), timer.getComponent().getClassName());

        // The file is made and then deleted, so its name is real but the file no longer exists;
        // the photo answer is pointed at it and the submission saved back.
        File missing = photo();
        SubmissionModel broken = FormTestSupport.component().appContextController().getPendingSubmissions().get(0);
        missing.delete();
        ((ImageModel) broken.getTask().getTaskformModel().getInputGroupModelList().get(0).getInputModelList().get(0))
                .setResponse(new ImageAnswerModel(Uri.fromFile(missing).toString()));
        FormTestSupport.component().appContextController().store.save(List.of(broken));
        runUpload();
        // The second pass records the missing file's name in the submission's error.
        assertTrue(FormTestSupport.component().appContextController().getPendingSubmissions().get(0).getError().contains(missing.getName()));
    }
}
