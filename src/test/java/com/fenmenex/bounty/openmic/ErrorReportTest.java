/*
 * Drives the error report flow for a freshly claimed submission through its subject, description
 * and review steps with Robolectric, then checks the dialogs it shows and what the server has
 * recorded. Each test starts from the activity built in the @Before method, once the subject radio
 * group has been filled. Each step's fragment is found by a tag equal to its class's simple name.
 * Server state is read back through the same REST client the app uses, so the assertions reflect
 * what was really sent.
 */
package com.fenmenex.bounty.openmic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.errorreport.ErrorReportSubjectModel;
import com.fenmenex.bounty.model.rest.request.CreateSubmissionRequest;
import com.fenmenex.bounty.ui.error.ErrorReportActivity;
import com.fenmenex.bounty.ui.error.ErrorReportDescriptionFragment;
import com.fenmenex.bounty.ui.error.ErrorReportReviewFragment;
import com.fenmenex.bounty.ui.error.ErrorReportSubjectFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ErrorReportTest extends StandInServerTest {

    Integer submissionId;
    ErrorReportActivity screen;

    @Before
    public void openReportOfClaimedTask() throws Exception {
        // Claims task 602 through the REST client rather than the UI and keeps the new
        // submission's id, which keys the intent and every later server read.
        submissionId = client.getSubmissionService().claimTask(new CreateSubmissionRequest(602, null)).execute().body().getSubmissionModel().getId();
        // The bare Activity only serves as the context for building the intent.
        Intent intent = ErrorReportActivity.createIntent(Robolectric.buildActivity(Activity.class).get(), submissionId);
        screen = Robolectric.buildActivity(ErrorReportActivity.class, intent).setup().get();
        // The subjects load asynchronously; clicking a subject before its radio buttons exist
        // would find no view.
        waitFor(() -> subjectStep().errorSubjectsRadioGroup.getChildCount() > 0);
    }

    <T extends Fragment> T step(Class<T> type) {
        // Yields null until that step has been added, which the waits below poll for; the cast
        // throws if the tag belongs to a fragment of another class.
        return type.cast(screen.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()));
    }

    ErrorReportSubjectFragment subjectStep() {
        return step(ErrorReportSubjectFragment.class);
    }

    List<ErrorReportSubjectModel> subjects() throws Exception {
        // Reads the subjects the server still offers for this submission, not what the screen
        // shows.
        return client.getSubmissionService().getErrorReportSubjects(submissionId).execute().body().getErrorReportSubjectModelList();
    }

    @Test
    public void reportWithPhotoGoesThroughSubjectDescriptionAndReview() throws Exception {
        // Selects the radio button whose view id is 11 before moving on to the description step.
        subjectStep().getView().findViewById(11).performClick();
        subjectStep().getView().findViewById(R.id.btn_next).performClick();
        waitFor(() -> step(ErrorReportDescriptionFragment.class) != null && step(ErrorReportDescriptionFragment.class).getView() != null);
        ErrorReportDescriptionFragment description = step(ErrorReportDescriptionFragment.class);
        description.bountyEditTextDescription.setText("The address leads to an empty lot.");
        description.getView().findViewById(R.id.btn_next).performClick();
        waitFor(() -> step(ErrorReportReviewFragment.class) != null && step(ErrorReportReviewFragment.class).getView() != null);

        // Hands the photo straight to the activity's result handler with REQUEST_MEDIA, skipping
        // any picker, as if one had been chosen on the review step.
        screen.onActivityResult(ErrorReportReviewFragment.REQUEST_MEDIA, Activity.RESULT_OK, new Intent().setData(jpegFile("lot.jpg")));
        step(ErrorReportReviewFragment.class).getView().findViewById(R.id.btn_send).performClick();
        waitFor(() -> dialogText(screen.getSupportFragmentManager()) != null);
        assertEquals(screen.getString(R.string.error_report_sent), dialogText(screen.getSupportFragmentManager()));
        // subject 11 may be reported once per submission
        assertEquals(1, subjects().get(0).getChildren().size());
        // After the send, the only child left under the first subject is the one with id 12.
        assertEquals(Integer.valueOf(12), subjects().get(0).getChildren().get(0).getId());
    }

    @Test
    public void subjectMustBeChosenAndDescriptionReachItsMinimum() throws Exception {
        FragmentManager fragments = screen.getSupportFragmentManager();
        // Next with no subject chosen is refused with a dialog carrying the subject title text.
        subjectStep().getView().findViewById(R.id.btn_next).performClick();
        waitFor(() -> dialogText(fragments) != null);
        assertEquals(screen.getString(R.string.tv_error_report_subject_title), dialogText(fragments));

        subjectStep().getView().findViewById(22).performClick();
        subjectStep().getView().findViewById(R.id.btn_next).performClick();
        waitFor(() -> step(ErrorReportDescriptionFragment.class) != null && step(ErrorReportDescriptionFragment.class).getView() != null);
        ErrorReportDescriptionFragment description = step(ErrorReportDescriptionFragment.class);
        description.bountyEditTextDescription.setText("Bad");
        description.getView().findViewById(R.id.btn_next).performClick();
        // "Bad" has 3 characters, under the minimum of 5 this message is formatted with, so next
        // shows the message instead of advancing.
        String minimum = String.format(screen.getString(R.string.tv_error_reporting_fill_description), 5);
        waitFor(() -> minimum.equals(dialogText(fragments)));
        // The review step was never added, so the lookup by tag yields null.
        assertNull(step(ErrorReportReviewFragment.class));
    }
}
