/*
 * Checks the validation rules of task-form inputs without the form activity. Each test fetches the
 * first input group of a task from a freshly seeded server and builds each input's view with
 * BaseView.newInput inside a plain AppCompatActivity. It then writes answers into the view or the
 * model and reads isCompleted and getValidationMessage. Text typed into a view reaches the model
 * at once, so setText alone is enough for text and number inputs. Photo and voice lists edited
 * directly on the model need an explicit validate call before the model is read. Some constraints
 * are set in the test itself so that their bounds are known.
 */
package com.fenmenex.bounty.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.fenmenex.bounty.StandInSession;
import com.fenmenex.bounty.model.project.taskform.input.ImageAnswerModel;
import com.fenmenex.bounty.model.project.taskform.input.InputModel;
import com.fenmenex.bounty.model.project.taskform.input.MultipleCaptureModel;
import com.fenmenex.bounty.model.project.taskform.input.OptionModel;
import com.fenmenex.bounty.model.project.taskform.input.OrderModel;
import com.fenmenex.bounty.model.project.taskform.input.VoiceModel;
import com.fenmenex.bounty.model.project.taskform.input.VoiceRecordModel;
import com.fenmenex.bounty.model.project.taskform.input.constraints.LimitModel;
import com.fenmenex.bounty.ui.view.input.BaseView;
import com.fenmenex.bounty.ui.view.input.CheckboxView;
import com.fenmenex.bounty.ui.view.input.MultipleCaptureView;
import com.fenmenex.bounty.ui.view.input.NumberView;
import com.fenmenex.bounty.ui.view.input.OrderView;
import com.fenmenex.bounty.ui.view.input.PhoneNumberView;
import com.fenmenex.bounty.ui.view.input.TextView;
import com.fenmenex.bounty.ui.view.input.TextareaView;
import com.fenmenex.bounty.ui.view.input.VoiceRecordView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The checks the task-form inputs of the stand-in's tasks make on their answers: required answers,
 * text lengths and word counts, formats, number ranges, selection counts and a dragged order.
 */
@RunWith(RobolectricTestRunner.class)
public class InputRulesTest extends StandInSession {

    /**
     * The bare activity gives the views a context and a fragment manager; parent is only the
     * ViewGroup they inflate into and is not placed in the activity's layout.
     */
    private AppCompatActivity activity;
    private FrameLayout parent;


    @Before
    public void signIn() throws Exception {
        // Each test signs in afresh, so the tasks read below are unchanged by earlier tests.
        FormTestSupport.signIn(41.0, 29.0);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        parent = new FrameLayout(activity);
    }

    private static List<InputModel> inputs(int taskId) throws Exception {
        // Only the first input group is read; for example inputs(102).get(2) is the third input of
        // task 102's first group.
        return FormTestSupport.task(taskId).getTaskformModel().getInputGroupModelList().get(0).getInputModelList();
    }

    private BaseView view(InputModel input) {
        BaseView view = BaseView.newInput(activity.getSupportFragmentManager(), parent, input);
        // bind(0) fills the view from its model as the form's adapter would for position 0.
        view.bind(0);
        return view;
    }

    @Test
    public void textLengthsAndWordCounts() throws Exception {
        InputModel name = inputs(102).get(0);
        TextView nameView = (TextView) view(name);
        assertFalse(name.isCompleted());
        // "A" has one character, below the minimum of 2 named in the message, while "Ab" reaches
        // it.
        nameView.inputAnswer.setText("A");
        assertFalse(name.isCompleted());
        assertEquals("Please write at least 2 at most 80 characters.", name.getValidationMessage());
        nameView.inputAnswer.setText("Ab");
        assertTrue(name.isCompleted());

        InputModel conversation = inputs(501).get(1);
        TextareaView conversationView = (TextareaView) view(conversation);
        // The first answer has 5 words (33 characters) and is refused, while the second has 11
        // words (68 characters) and is accepted.
        conversationView.inputAnswer.setText("She explained the account briefly");
        assertFalse(conversation.isCompleted());
        conversationView.inputAnswer.setText("She explained the savings account and its interest rate very clearly");
        assertTrue(conversation.isCompleted());
    }

    @Test
    public void formatsAndRanges() throws Exception {
        InputModel phone = inputs(102).get(2);
        // The format is set here so that the rule is known: an optional plus, then 90, then ten
        // digits. "12345" fails it, while "+905321112233" is +90 followed by the ten digits
        // 5321112233.
        phone.getConstraintModel().setFormat("^\\+?90\\d{10}$");
        PhoneNumberView phoneView = (PhoneNumberView) view(phone);
        assertFalse(phone.isCompleted());
        phoneView.inputAnswer.setText("12345");
        assertFalse(phone.isCompleted());
        assertEquals("The answer is not in the expected format.", phone.getValidationMessage());
        phoneView.inputAnswer.setText("+905321112233");
        assertTrue(phone.isCompleted());

        InputModel count = inputs(101).get(5);
        // Bounds 1 to 100 are set on the model, with the third limit value left null, so 101 lies
        // above the range and 12 inside it.
        count.getConstraintModel().limitModel = new LimitModel(1.0, 100.0, null);
        NumberView countView = (NumberView) view(count);
        countView.inputAnswer.setText("101");
        assertFalse(count.isCompleted());
        countView.inputAnswer.setText("12");
        assertTrue(count.isCompleted());
    }

    @Test
    public void selectionCounts() throws Exception {
        InputModel payments = inputs(102).get(4);
        CheckboxView paymentsView = (CheckboxView) view(payments);
        assertFalse(payments.isCompleted());
        ((android.widget.CheckBox) paymentsView.inputAnswer.getChildAt(0)).setChecked(true);
        assertTrue(payments.isCompleted());

        MultipleCaptureModel tags = (MultipleCaptureModel) inputs(101).get(4);
        MultipleCaptureView tagsView = (MultipleCaptureView) view(tags);
        // With no photos the input already counts as completed; it is the 4 photos added below
        // that break the 1-to-3 limit in the message.
        assertTrue(tags.isCompleted());
        for (int i = 0; i < 4; i++) {
            tags.getImageAnswerModelList().add(new ImageAnswerModel("file:///tag" + i + ".jpg"));
        }
        // validate is needed because the list was changed on the model directly, not through the
        // view.
        tagsView.validate();
        assertFalse(tags.isCompleted());
        assertEquals("Please take at least 1 at most 3 photos.", tags.getValidationMessage());
        // Removing one photo leaves 3, the upper bound, which passes.
        tags.getImageAnswerModelList().remove(0);
        tagsView.validate();
        assertTrue(tags.isCompleted());

        VoiceRecordModel voices = (VoiceRecordModel) inputs(301).get(4);
        // The voice view is made without bind; validate then reads only the model's local path
        // list.
        VoiceRecordView voicesView = (VoiceRecordView) BaseView.newInput(activity.getSupportFragmentManager(), parent, voices);
        voices.getLocalPathList().add(new VoiceModel("file:///voice0.m4a", 1000L));
        voicesView.validate();
        // One recording is accepted and three are refused, so the upper limit is one or two.
        assertTrue(voices.isCompleted());
        voices.getLocalPathList().add(new VoiceModel("file:///voice1.m4a", 1000L));
        voices.getLocalPathList().add(new VoiceModel("file:///voice2.m4a", 1000L));
        voicesView.validate();
        assertFalse(voices.isCompleted());
    }

    @Test
    public void aDraggedOrderIsTheOneAnswered() throws Exception {
        OrderModel order = (OrderModel) inputs(301).get(3);
        OrderView orderView = (OrderView) view(order);
        // visibleOptions is copied, so the reversed list handed to onItemMove is a separate list
        // in the new order.
        List<OptionModel> dragged = new ArrayList<>(orderView.visibleOptions);
        Collections.reverse(dragged);
        orderView.onItemMove(dragged);
        // The option now in first place carries payload "1", so the rank written by the move
        // starts at 1, not 0.
        assertEquals("Service", dragged.get(0).getLabel());
        assertEquals("1", dragged.get(0).getExtraPayload());
    }
}
