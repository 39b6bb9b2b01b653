/*
 * Exercises the open mic screens under Robolectric: browsing the question list, answering single
 * and multiple choice questions, reporting a question, and creating text and image questions. Each
 * screen is built directly, and intents captured from Robolectric's shadows are fed into the next
 * activity, so navigation is checked without a real launcher. After each UI action the tests poll
 * with waitFor until the asynchronous result appears. They then read the outcome back through the
 * REST client from the signed-in session. Repeated sends through the same intent show that the
 * server accepts an answer or a report only once per question.
 */
package com.fenmenex.bounty.openmic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.CompoundButton;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.openmic.OMChoiceModel;
import com.fenmenex.bounty.model.openmic.OMQuestionModel;
import com.fenmenex.bounty.model.rest.response.MyAnswerListResponse;
import com.fenmenex.bounty.ui.openmic.OMAnswerActivity;
import com.fenmenex.bounty.ui.openmic.OMCreateQuestionActivity;
import com.fenmenex.bounty.ui.openmic.OMReportActivity;
import com.fenmenex.bounty.ui.openmic.OpenMicActivity;
import com.fenmenex.bounty.ui.openmic.OpenMicCreateFragment;
import com.fenmenex.bounty.ui.openmic.choices.EditTextChoicesListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OpenMicTest extends StandInServerTest {

    /** Opens the list and taps the row of the question with this title; returns the Intent it starts. */
    Intent openQuestion(String title) throws Exception {
        // A fresh list activity per call, so each caller sees the questions as the server returns
        // them now.
        OpenMicActivity list = Robolectric.buildActivity(OpenMicActivity.class).setup().get();
        waitFor(() -> list.questions.size() == 2);
        // Only the first row's title is compared; any title that does not match it selects row 1,
        // so the title must belong to one of the two loaded questions.
        int row = list.questions.get(0).getTitle().equals(title) ? 0 : 1;
        list.questionsRecyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
        // The tapped row starts the answer screen; the shadow hands back that intent instead of
        // launching anything.
        return shadowOf(list).getNextStartedActivity();
    }

    OMAnswerActivity answerScreen(String title) throws Exception {
        return Robolectric.buildActivity(OMAnswerActivity.class, openQuestion(title)).setup().get();
    }

    void check(OMAnswerActivity screen, int... choices) {
        // The choice buttons live in the first child of choiceList; each index picks a button by
        // position, so check(screen, 0, 2) ticks the first and third.
        ViewGroup buttons = (ViewGroup) screen.choiceList.getChildAt(0);
        for (int choice : choices) ((CompoundButton) buttons.getChildAt(choice)).setChecked(true);
    }

    MyAnswerListResponse myAnswers() throws Exception {
        // Asks the server for the current user's answers, passing null as the only argument.
        return client.getOpenMicService().getMyAnswers(null).execute().body();
    }

    @Test
    public void listShowsOthersQuestionsAndTabsSwitchLists() throws Exception {
        OpenMicActivity list = Robolectric.buildActivity(OpenMicActivity.class).setup().get();
        waitFor(() -> list.questions.size() == 2);
        assertEquals(0, list.questionSwitcher.getDisplayedChild());
        list.questionsRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent answer = shadowOf(list).getNextStartedActivity();
        assertEquals(OMAnswerActivity.class.getName(), answer.getComponent().getClassName());

        list.tabLayout.getTabAt(1).select();
        // Selecting the second tab flips the switcher to child 1, which is then shown with an
        // empty question list.
        waitFor(() -> list.questionSwitcher.getDisplayedChild() == 1);
        assertTrue(list.questions.isEmpty());
    }

    @Test
    public void singleChoiceAnswerIsSentAndScreenCloses() throws Exception {
        OMAnswerActivity screen = answerScreen("Which snack do you prefer?");
        // Index 1 ticks the second choice, which the server then reports as selected with the
        // label "Nuts".
        check(screen, 1);
        screen.sendButton.performClick();
        waitFor(screen::isFinishing);
        MyAnswerListResponse answers = myAnswers();
        // One ticked choice in a single choice question is stored as exactly one answer.
        assertEquals(1, answers.getSubmissionList().get(0).getAnswers().size());
        assertEquals("Nuts", answers.getQuestions().get(0).getChoices().stream().filter(OMChoiceModel::isSelected).findFirst().get().getLabel());
    }

    @Test
    public void multipleChoiceSendsEverySelectedChoice() throws Exception {
        OMAnswerActivity screen = answerScreen("Which apps do you use every day?");
        // Ticking positions 0 and 2 must yield two stored answers, one per selected choice.
        check(screen, 0, 2);
        screen.sendButton.performClick();
        waitFor(screen::isFinishing);
        assertEquals(2, myAnswers().getSubmissionList().get(0).getAnswers().size());
    }

    @Test
    public void answerNeedsAChoiceAndIsTakenOncePerQuestion() throws Exception {
        OMAnswerActivity first = answerScreen("Which snack do you prefer?");
        // Sending with nothing ticked is stopped on the client with a warning dialog, and nothing
        // reaches the server.
        first.sendButton.performClick();
        waitFor(() -> dialogText(first.getSupportFragmentManager()) != null);
        assertEquals(first.getString(R.string.om_min_choose_warning), dialogText(first.getSupportFragmentManager()));
        assertTrue(myAnswers().getSubmissionList().isEmpty());
        check(first, 0);
        first.sendButton.performClick();
        waitFor(first::isFinishing);

        // Rebuilds the answer screen from the same intent, so the second send targets the question
        // just answered.
        OMAnswerActivity again = Robolectric.buildActivity(OMAnswerActivity.class, first.getIntent()).setup().get();
        check(again, 2);
        again.sendButton.performClick();
        waitFor(() -> dialogText(again.getSupportFragmentManager()) != null);
        // This text comes from the server's rejection, and the screen stays open rather than
        // finishing.
        assertEquals("You already answered this question", dialogText(again.getSupportFragmentManager()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void reportIsSentOncePerQuestion() throws Exception {
        OMAnswerActivity answer = answerScreen("Which snack do you prefer?");
        answer.onOptionsItemSelected(new RoboMenuItem(R.id.action_report));
        Intent reportIntent = shadowOf(answer).getNextStartedActivity();
        // Runs the same report twice through one intent: null stands for the app's own success
        // message, and the string is the server's refusal of the second report.
        for (String expected : new String[]{null, "You already reported this question"}) {
            OMReportActivity report = Robolectric.buildActivity(OMReportActivity.class, reportIntent).setup().get();
            // The report subjects arrive asynchronously; four radio buttons must be present before
            // one is tapped.
            waitFor(() -> report.subjectsRadioGroup.getChildCount() == 4);
            report.subjectsRadioGroup.getChildAt(1).performClick();
            // Choosing a subject switches to the description page, where send stays disabled until
            // some description text is entered.
            assertEquals(1, report.switcher.getDisplayedChild());
            assertFalse(report.sendButton.isEnabled());
            report.descEditText.setText("Looks like an advert");
            assertTrue(report.sendButton.isEnabled());
            report.sendButton.performClick();
            waitFor(() -> dialogText(report.getSupportFragmentManager()) != null);
            if (expected == null) {
                assertEquals(report.getString(R.string.om_report_feedback_message), dialogText(report.getSupportFragmentManager()));
            } else {
                assertEquals(expected, dialogText(report.getSupportFragmentManager()));
            }
        }
    }

    OpenMicCreateFragment createScreen() throws Exception {
        OMCreateQuestionActivity screen = Robolectric.buildActivity(OMCreateQuestionActivity.class).setup().get();
        // The form fragment is attached to the container asynchronously, so it is waited for
        // before being cast.
        waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        return (OpenMicCreateFragment) screen.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static EditText choiceText(EditTextChoicesListView choices, int row) {
        // Each choice row holds its own choice_edit_text; row counts from 0 among the list's
        // children.
        return choices.getChildAt(row).findViewById(R.id.choice_edit_text);
    }

    List<OMQuestionModel> myQuestions() throws Exception {
        return client.getOpenMicService().getMyQuestions(null).execute().body().getQuestionModelList();
    }

    @Test
    public void textQuestionIsPublished() throws Exception {
        OpenMicCreateFragment form = createScreen();
        form.titleEditText.setText("Tea or coffee?");
        // The multiple choice answer type with text choices is stored as TYPE_MULTIPLE_TEXT.
        form.answerTypeGroup.check(R.id.multiple_choice_radio);
        choiceText(form.textChoices, 0).setText("Tea");
        choiceText(form.textChoices, 1).setText("Coffee");
        form.publishButton.performClick();
        waitFor(form.requireActivity()::isFinishing);
        // Publishing finishes the activity with RESULT_OK for whoever started it.
        assertEquals(Activity.RESULT_OK, shadowOf(form.requireActivity()).getResultCode());
        OMQuestionModel question = myQuestions().get(0);
        assertEquals("Tea or coffee?", question.getTitle());
        assertEquals(OMQuestionModel.QuestionType.TYPE_MULTIPLE_TEXT, question.getQuestionType());
        // The form starts with two text rows, both filled here, so two choices are stored.
        assertEquals(2, question.getChoices().size());
    }

    @Test
    public void imageQuestionUploadsItsImages() throws Exception {
        OpenMicCreateFragment form = createScreen();
        form.titleEditText.setText("Which logo?");
        form.choiceTypeGroup.check(R.id.image_choice_radio);
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            ((OMCreateQuestionActivity) form.requireActivity()).onActivityResult(OpenMicCreateFragment.REQUEST_IMAGE, Activity.RESULT_OK, new Intent().setData(jpegFile(name)));
        }
        assertTrue(form.publishButton.isEnabled());
        form.publishButton.performClick();
        waitFor(form.requireActivity()::isFinishing);
        OMQuestionModel question = myQuestions().get(0);
        assertEquals(OMQuestionModel.QuestionType.TYPE_SINGLE_IMAGE, question.getQuestionType());
        // The image URL must point at the server under test, which shows that the picked file was
        // uploaded rather than kept as a local path.
        assertTrue(question.getChoices().get(1).getImageUrl().startsWith(server.baseUrl()));
    }

    @Test
    public void choiceCountsAndPublishButton() throws Exception {
        OpenMicCreateFragment form = createScreen();
        EditTextChoicesListView choices = form.textChoices;
        // Three children at the start: two choice rows plus the add button.
        assertEquals(3, choices.getChildCount());
        choices.findViewById(R.id.add_new_button).performClick();
        choices.findViewById(R.id.add_new_button).performClick();
        assertEquals(4, choices.getChoices().size());
        // Two adds give four choices, and at four the add button leaves the list.
        assertNull(choices.findViewById(R.id.add_new_button));
        choices.getChildAt(3).findViewById(R.id.remove_button).performClick();
        assertEquals(3, choices.getChoices().size());
        // Removing a row gives three choices, and the add button returns as the fourth child.
        assertEquals(R.id.add_new_button, choices.getChildAt(3).getId());

        form.titleEditText.setText("Best day?");
        for (int i = 0; i < 2; i++) choiceText(choices, i).setText("Day " + i);
        // Two of the three choices filled keeps publish disabled; filling the third enables it.
        assertFalse(form.publishButton.isEnabled());
        choiceText(choices, 2).setText("Day 2");
        assertTrue(form.publishButton.isEnabled());

        form.choiceTypeGroup.check(R.id.image_choice_radio);
        // Switching to image choices disables publish, since no images have been added yet.
        assertFalse(form.publishButton.isEnabled());
        for (int i = 0; i < 4; i++) {
            ((OMCreateQuestionActivity) form.requireActivity()).onActivityResult(OpenMicCreateFragment.REQUEST_IMAGE, Activity.RESULT_OK, new Intent().setData(jpegFile(i + ".jpg")));
        }
        // After four images the add image button is hidden.
        assertEquals(View.GONE, form.addImageButton.getVisibility());
    }
}
