/*
 * Opens the task form the way the app's task page does and drives it through Robolectric. open
 * signs in, claims the task through TaskDetailPresenter with a view that does nothing, and waits
 * for the active submission. It then builds SubmissionTaskformActivity and keeps its controller in
 * the static screen, which ImageViewerTest also uses to pause and resume the form. page and
 * confirm are the shared steps: page selects an input and returns its view holder, and confirm
 * taps OK on the confirmation dialog. indexOf and uploadInput find inputs by type, and preview
 * answers an upload input and opens its preview. The tests cover submitting, aborting, the detail
 * panel, picking a location, previewing and deleting a photo, and recording a voice answer.
 */
package com.fenmenex.bounty.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.Manifest;
import android.net.Uri;
import android.view.View;

import com.fenmenex.bounty.audiomanager.NewAudioView;
import com.fenmenex.bounty.audiomanager.service.AudioManagerService;
import com.fenmenex.bounty.model.project.taskform.input.ImageModel;
import com.fenmenex.bounty.model.project.taskform.input.LocationStampModel;
import com.fenmenex.bounty.model.project.taskform.input.VoiceRecordModel;
import com.fenmenex.bounty.ui.fragment.submission.ImagePreviewFragment;
import com.fenmenex.bounty.ui.submission.DetailFragment;
import com.fenmenex.bounty.ui.view.input.ImageView;
import com.fenmenex.bounty.ui.view.input.LocationStampView;
import com.fenmenex.bounty.ui.view.input.VoiceRecordView;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.StandInSession;
import com.fenmenex.bounty.model.notification.single.ActiveTaskNotification;
import com.fenmenex.bounty.model.project.SubmissionModel;
import com.fenmenex.bounty.mvp.presenter.TaskDetailPresenter;
import com.fenmenex.bounty.mvp.view.TaskDetailView;
import com.fenmenex.bounty.ui.home.DashboardActivity;
import com.fenmenex.bounty.ui.submission.SubmissionTaskformActivity;
import com.fenmenex.bounty.ui.view.input.RadioView;
import com.fenmenex.bounty.ui.view.input.TextView;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * The task form of a claimed task, opened the way the task page opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskformTest extends StandInSession {

    /** The lifecycle of the form open last. */
    static ActivityController<SubmissionTaskformActivity> screen;

    /**
     * latitude and longitude place the user before the claim; open is also used by
     * ImageViewerTest.
     */
    static SubmissionTaskformActivity open(int taskId, double latitude, double longitude) throws Exception {
        FormTestSupport.signIn(latitude, longitude);
        // Claimed as the task page claims it (the countdown starts)
        TaskDetailPresenter claim = new TaskDetailPresenter(FormTestSupport.component().bountyClient(), FormTestSupport.component().appContextController(),
                FormTestSupport.component().locationController(), FormTestSupport.component().analyticsController());
        // Every call on the proxy view returns null, so the presenter has a view to report to
        // without a screen, and the test learns of the claim only through the active submission.
        claim.attachView((TaskDetailView) Proxy.newProxyInstance(TaskformTest.class.getClassLoader(), new Class<?>[]{TaskDetailView.class}, (p, m, a) -> null));
        claim.claimTask(FormTestSupport.task(taskId));
        // The claim's answer arrives on an OkHttp thread, so the main looper is run until the
        // active submission is set.
        FormTestSupport.waitFor(() -> FormTestSupport.component().appContextController().activeSubmission != null);
        // The plain activity is only the context that newIntent needs.
        Activity task = Robolectric.buildActivity(Activity.class).setup().get();
        screen = Robolectric.buildActivity(SubmissionTaskformActivity.class, SubmissionTaskformActivity.newIntent(task)).setup();
        // Idling after setup lets work the form posted while starting run before it is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return screen.get();
    }

    static RecyclerView.ViewHolder page(SubmissionTaskformActivity form, int position) {
        // Selecting and idling first matters because findViewHolderForAdapterPosition returns null
        // for a position that has not been laid out.
        form.selectInput(position);
        shadowOf(Looper.getMainLooper()).idle();
        return form.questionRecyclerView.findViewHolderForAdapterPosition(position);
    }

    static void confirm(SubmissionTaskformActivity form) {
        // Idling first lets the dialog fragment be added before it is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("ConfirmationDialogFragment");
        dialog.getDialog().findViewById(R.id.iv_confirmation_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** C1: answer each input, submit; the submission goes uploading and waits for the upload service. */
    @Test
    public void fillAndSubmit() throws Exception {
        SubmissionTaskformActivity form = open(103, 41.043, 29.025);
        // Task 103 has two inputs: a radio input at 0 and a text input at 1.
        assertEquals(2, form.inputList.size());

        RadioView open = (RadioView) page(form, 0);
        ((RadioButton) open.inputAnswer.getChildAt(0)).performClick();
        assertTrue(form.inputList.get(0).isCompleted());

        // Submitting with input 1 unanswered shows the toast and moves the indicator to position
        // 1, the unanswered input.
        form.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please answer this question.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, form.indicatorAdapter.selectedPosition);

        TextView hours = (TextView) page(form, 1);
        // With both inputs answered, the submit tap asks for confirmation, and the form finishes
        // once it is given.
        hours.inputAnswer.setText("09:00-21:00");
        form.findViewById(R.id.btn_submit).performClick();
        confirm(form);
        FormTestSupport.waitFor(form::isFinishing);

        // The submission now waits in the pending list, and the server holds it as UPLOADING until
        // the upload service sends its files.
        SubmissionModel submission = FormTestSupport.component().appContextController().getPendingSubmissions().get(0);
        assertEquals(SubmissionModel.Status.UPLOADING, FormTestSupport.component().bountyClient().getSubmissionService()
                .getSubmission(submission.getId()).execute().body().getSubmissionModel().getStatus());
        assertNull(FormTestSupport.component().appContextController().activeSubmission);
        // The form also clears the active submission and starts DashboardActivity.
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        JobScheduler jobs = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // This scheduler holds only this test's jobs, because signIn cleared JobIntentService's
        // enqueuer map.
        assertFalse(jobs.getAllPendingJobs().isEmpty());
        assertCountdownStopped();
    }

    /** The claim's countdown is over: no active-task notice, no reminder alarm. */
    static void assertCountdownStopped() {
        // Both checks cover what the claim in open started: the notice with
        // ActiveTaskNotification.NOTIFICATION_ID and the reminder alarm.
        Context app = RuntimeEnvironment.getApplication();
        assertNull(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(ActiveTaskNotification.NOTIFICATION_ID));
        assertNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm());
    }

    /** C1: abort gives the task back after a confirmation. */
    @Test
    public void abortWithdrawsTheTask() throws Exception {
        SubmissionTaskformActivity form = open(103, 41.043, 29.025);
        // The id is kept now because the active submission is null after the abort.
        Integer id = form.submission.getId();
        form.findViewById(R.id.btn_abort).performClick();
        confirm(form);
        FormTestSupport.waitFor(form::isFinishing);
        // A WITHDRAWN status on the server shows that the abort reached the server, not only the
        // local state.
        assertEquals(SubmissionModel.Status.WITHDRAWN, FormTestSupport.component().bountyClient().getSubmissionService()
                .getSubmission(id).execute().body().getSubmissionModel().getStatus());
        assertNull(FormTestSupport.component().appContextController().activeSubmission);
        assertCountdownStopped();
    }

    /**
     * Returns the first input that is an instance of type, subclasses included, or -1 when none
     * matches.
     */
    static int indexOf(SubmissionTaskformActivity form, Class<?> type) {
        for (int i = 0; i < form.inputList.size(); i++) {
            if (type.isInstance(form.inputList.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /** C2: the header opens the task detail panel with the task's description. */
    @Test
    public void detailPanelShowsTheTaskDescription() throws Exception {
        SubmissionTaskformActivity form = open(103, 41.043, 29.025);
        // The header tap adds DetailFragment into fl_submission_detail; its web view gets the
        // description only after a REST answer, hence the wait.
        form.findViewById(R.id.ll_taskform_header).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DetailFragment detail = (DetailFragment) form.getSupportFragmentManager().findFragmentById(R.id.fl_submission_detail);
        FormTestSupport.waitFor(() -> shadowOf(detail.webViewTaskDetail).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(detail.webViewTaskDetail).getLastLoadDataWithBaseURL().data.contains("Check the opening hours on the door."));
    }

    /** C4: a location-stamp input takes the user's place from the pick screen. */
    @Test
    public void pickLocationForAStampInput() throws Exception {
        SubmissionTaskformActivity form = open(101, 41.0, 29.0);
        int stamp = indexOf(form, LocationStampModel.class);
        LocationStampView view = (LocationStampView) page(form, stamp);
        // The pick screen opens inside the form; its pick button answers the input with the user's
        // current point (41.0, 29.0 from signIn) and closes the screen, as the null container
        // check shows.
        view.fabPickLocation.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.ll_submission_pick_location).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        LocationStampModel input = (LocationStampModel) form.inputList.get(stamp);
        // The 1e-9 tolerance allows only rounding error in the stored latitude.
        assertEquals(41.0, input.getLocationModel().getLatitude(), 1e-9);
        assertTrue(input.isAnswered());
        assertNull(form.getSupportFragmentManager().findFragmentById(R.id.fl_taskform_fragment_container));
    }

    /** C7: a photo picked for an upload input is shown full size and can be deleted there. */
    @Test
    public void previewAndDeleteAnUploadedPhoto() throws Exception {
        SubmissionTaskformActivity form = open(102, 41.003, 29.004);
        // uploadInput matches the exact class, so a MultipleImageModel, if present, is not taken
        // for the single-photo input.
        int upload = uploadInput(form);
        ImagePreviewFragment preview = preview(form, upload);
        // This confirmation dialog lives in the preview's child fragment manager, not the form's,
        // so confirm cannot be used here.
        preview.getView().findViewById(R.id.btn_delete_photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) preview.getChildFragmentManager().findFragmentByTag("ConfirmationDialogFragment");
        dialog.getDialog().findViewById(R.id.iv_confirmation_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(((ImageModel) form.inputList.get(upload)).isAnswered());
    }

    /** Closed with a tap before its photo has loaded, the preview takes no late answer from the image loader. */
    @Test
    public void closeThePreviewBeforeItsPhotoLoads() throws Exception {
        SubmissionTaskformActivity form = open(102, 41.003, 29.004);
        ImagePreviewFragment preview = preview(form, uploadInput(form));
        // The tap closes the preview and executePendingTransactions removes it at once;
        // runFor(1000) then gives any late image-loader answer time to arrive, and the fragment's
        // view must stay null.
        preview.imagePreviewContainer.performClick();
        form.getSupportFragmentManager().executePendingTransactions();
        runFor(1000);
        assertNull(preview.getView());
    }

    /** The position of the form's single-photo upload input. */
    static int uploadInput(SubmissionTaskformActivity form) {
        // Classes are compared with ==, so subclasses of ImageModel are skipped, unlike in
        // indexOf; get() throws NoSuchElementException when the form has no such input.
        return form.inputList.indexOf(form.inputList.stream().filter(i -> i.getClass() == ImageModel.class).findFirst().get());
    }

    /** Answers the upload input with a photo from the picker and opens its preview. */
    static ImagePreviewFragment preview(SubmissionTaskformActivity form, int upload) throws Exception {
        ImageView view = (ImageView) page(form, upload);
        view.floatingActionButtonAddPhoto.performClick();
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        // The picker's answer is a real JPEG from UploadServiceTest.photo, given as the result's
        // data Uri.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(UploadServiceTest.photo())));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.inputList.get(upload).isAnswered());

        // The holder is looked up again after the answer, and a tap on its image opens the preview
        // in fl_taskform_fragment_container.
        view = (ImageView) page(form, upload);
        view.inputAnswer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ImagePreviewFragment preview = (ImagePreviewFragment) form.getSupportFragmentManager().findFragmentById(R.id.fl_taskform_fragment_container);
        assertEquals(View.VISIBLE, preview.imagePreviewContainer.getVisibility());
        return preview;
    }

    /**
     * C9: a voice answer is recorded into a new file and listed; recording keeps the audio service
     * on. Its row plays it, and a tap on the row deletes it after a confirmation.
     */
    @Test
    public void recordPlayAndDeleteAVoiceAnswer() throws Exception {
        // RECORD_AUDIO is granted before the form opens, so recording is allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        SubmissionTaskformActivity form = open(301, 41.0, 29.0);
        int voice = indexOf(form, VoiceRecordModel.class);
        // The record button selects the voice input by itself, as the indicator check shows.
        form.findViewById(R.id.fab_active_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(voice, form.indicatorAdapter.selectedPosition);
        VoiceRecordView view = (VoiceRecordView) form.questionRecyclerView.findViewHolderForAdapterPosition(voice);

        // The first tap starts recording; the loop skips services started before
        // AudioManagerService, and getNextStartedService returning null would end it with a
        // NullPointerException.
        view.audioView.recordButton.performClick();
        Intent service;
        do {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!service.getComponent().getClassName().equals(AudioManagerService.class.getName()));
        // The second tap stops recording and lists the file; the listed Uri differs from the
        // input's getLocalPath, so each recording goes into a new file.
        view.audioView.recordButton.performClick();
        VoiceRecordModel input = (VoiceRecordModel) form.inputList.get(voice);
        assertEquals(1, input.getLocalPathList().size());
        assertTrue(input.isAnswered());
        assertFalse(input.getLocalPathList().get(0).getLocalUri().equals(input.getLocalPath()));

        // ShadowMediaPlayer needs media info for a data source before it can prepare it: here a
        // duration of 1000 and a preparation delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(input.getLocalPathList().get(0).getLocalUri()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The list's first child is the row for the one recording.
        NewAudioView row = (NewAudioView) view.inputAnswer.getChildAt(0);
        row.playButton.performClick();
        assertTrue(view.audioView.audioSessionManager.player.isPlaying());
        // A tap on the row itself, not on its play button, asks to delete the recording.
        row.performClick();
        confirm(form);
        assertTrue(((VoiceRecordModel) form.inputList.get(voice)).getLocalPathList().isEmpty());
    }
}
