/*
 * Drives the task form through Robolectric to check deletion in the image pager. Each test opens a
 * claimed task's form with TaskformTest.open and answers a photo input by feeding a result to the
 * intent that input started. It then builds the pager activity the form launched and deletes the
 * first photo through deleteTheFirstPhoto. The checks read both the pager's adapter and the form's
 * inputList, so they show the deletion reaching the form's model. The second test uses
 * TaskformTest.screen, the form's lifecycle controller, to stop the form while the pager is in
 * front and to bring it back afterwards.
 */
package com.fenmenex.bounty.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.StandInSession;
import com.fenmenex.bounty.model.project.taskform.input.MultipleImageModel;
import com.fenmenex.bounty.ui.submission.SubmissionImageViewActivity;
import com.fenmenex.bounty.ui.submission.SubmissionTaskformActivity;
import com.fenmenex.bounty.ui.view.input.CaptureView;
import com.fenmenex.bounty.ui.view.input.MultipleImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * C6: the photos of a multiple-photo or photo input open in the pager, and one deleted there is
 * gone from the form's input.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest extends StandInSession {

    @Test
    public void deleteAPhotoInThePager() throws Exception {
        // open signs in afresh, which reseeds the server, and claims task 102 before the form is
        // built.
        SubmissionTaskformActivity form = TaskformTest.open(102, 41.003, 29.004);
        // indexOf gives -1 when no input is a MultipleImageModel, so this test depends on task 102
        // having one.
        int aisles = TaskformTest.indexOf(form, MultipleImageModel.class);
        MultipleImageView view;
        // Two photos are added, one per pass, so the pager later opens with two pages and the
        // deletion leaves one.
        for (int i = 0; i < 2; i++) {
            view = (MultipleImageView) TaskformTest.page(form, aisles);
            view.floatingActionButtonAddPhoto.performClick();
            // Idling runs the click's posted work, so the picker intent has been started before it
            // is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
            // The picker's answer is a real small JPEG from UploadServiceTest.photo, delivered as
            // RESULT_OK with its file Uri as data.
            shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(UploadServiceTest.photo())));
            shadowOf(Looper.getMainLooper()).idle();
        }
        view = (MultipleImageView) TaskformTest.page(form, aisles);
        // A tap on the first thumbnail makes the form start the pager activity that
        // deleteTheFirstPhoto picks up.
        view.inputAnswer.findViewHolderForAdapterPosition(0).itemView.performClick();

        SubmissionImageViewActivity viewer = deleteTheFirstPhoto(form, 2);

        // The second assertion checks the same count in the form's model, so the deletion made in
        // the pager is carried back to the input.
        assertEquals(1, viewer.pagerAdapter.getCount());
        assertEquals(1, ((MultipleImageModel) form.inputList.get(aisles)).getImageAnswerModelList().size());
    }

    /** The only photo of a photo input, deleted in the pager, is gone from the form's input too, which then must be answered. */
    @Test
    public void deleteTheOnlyPhotoOfAPhotoInput() throws Exception {
        // Task 201's first input, at position 0, is a single-photo input.
        SubmissionTaskformActivity form = TaskformTest.open(201, 41.036, 28.985);
        CaptureView view = (CaptureView) TaskformTest.page(form, 0);
        view.floatingActionButtonTakePhoto.performClick();
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        // The camera's answer is given as a file Uri, just as the picker's is.
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(UploadServiceTest.photo())));
        shadowOf(Looper.getMainLooper()).idle();
        view = (CaptureView) TaskformTest.page(form, 0);
        // The tap on the answered photo starts the pager, and the form is then paused and stopped,
        // as it would be with the pager covering it.
        view.inputAnswer.performClick();
        TaskformTest.screen.pause().stop();

        SubmissionImageViewActivity viewer = deleteTheFirstPhoto(form, 1);
        // With its only photo gone, the pager has nothing left to show and finishes itself.
        assertTrue(viewer.isFinishing());
        assertFalse(form.inputList.get(0).isAnswered());
        // shown again, the form refuses to send the emptied input
        TaskformTest.screen.restart().resume();
        // Idling after the resume lets the form refresh before the submit tap, which must then be
        // refused with the missing-answer toast.
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(form.getString(R.string.error_missing_question_message), ShadowToast.getTextOfLatestToast());
    }

    /** Opens the pager the form started, which shows count photos, and deletes the first. */
    static SubmissionImageViewActivity deleteTheFirstPhoto(SubmissionTaskformActivity form, int count) {
        Intent open = shadowOf(form).getNextStartedActivity();
        // The viewer is built from the very intent the form started, so it reads the photos the
        // form put into it.
        SubmissionImageViewActivity viewer = Robolectric.buildActivity(SubmissionImageViewActivity.class, open).setup().get();
        ViewPager pager = viewer.findViewById(R.id.viewpager_image_preview);
        // count checks that the pager shows every photo of the input before one is deleted.
        assertEquals(count, pager.getAdapter().getCount());
        ArrayList<View> delete = new ArrayList<>();
        ((ViewGroup) pager.getChildAt(0)).findViewsWithText(delete, viewer.getString(R.string.btn_delete_photo), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // The delete control is found by its content description inside the pager's first child,
        // which is the first photo's page.
        delete.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Deleting asks for confirmation in a dialog fragment tagged ConfirmationDialogFragment;
        // tapping its OK icon and idling lets the deletion run, and for a last photo the finish
        // too.
        DialogFragment dialog = (DialogFragment) viewer.getSupportFragmentManager().findFragmentByTag("ConfirmationDialogFragment");
        dialog.getDialog().findViewById(R.id.iv_confirmation_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return viewer;
    }
}
