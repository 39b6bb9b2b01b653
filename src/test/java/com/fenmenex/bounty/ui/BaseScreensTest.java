/*
 * Exercises BaseActivity and three shared dialog fragments on a minimal subclass. Back goes to a
 * listener until it is cleared, and the confirmation dialog reports its type from the OK button
 * and then closes. The information dialog shows its button text and reports its type on dismissal,
 * and the date picker is shown through showDialog. The dialog tests idle the main looper after
 * each show or click, so fragment commits and dismissals finish before the asserts.
 */
package com.fenmenex.bounty.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.activity.BaseActivity;
import com.fenmenex.bounty.ui.fragment.dialog.ConfirmationDialogFragment;
import com.fenmenex.bounty.ui.fragment.dialog.DatePickerFragment;
import com.fenmenex.bounty.ui.fragment.dialog.InformationDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The base screen routes Back to its listener, and the shared dialogs bind their layouts and
 * report the chosen button.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseScreensTest {

    /**
     * The smallest concrete BaseActivity: it only supplies a layout, taken from the about dialog,
     * so the base class's setup can run.
     */
    public static class PlainActivity extends BaseActivity {
        @Override
        public int getLayoutResId() {
            return R.layout.fragment_about_bounty_dialog;
        }
    }

    private static PlainActivity start() {
        return Robolectric.buildActivity(PlainActivity.class).setup().get();
    }

    @Test
    public void backGoesToTheListenerUntilItIsCleared() {
        PlainActivity activity = start();
        assertNotNull(activity.getAppComponent());
        List<BaseActivity> calls = new ArrayList<>();
        // calls::add records whatever the listener is handed, so the next assertions can confirm
        // it receives the activity itself.
        activity.backPressListener = calls::add;

        activity.onBackPressed();
        assertEquals(1, calls.size());
        assertSame(activity, calls.get(0));
        // While a listener is set, Back does not finish the activity.
        assertFalse(activity.isFinishing());

        activity.backPressListener = null;
        activity.onBackPressed();
        // With the listener cleared, Back falls through to the default behaviour and finishes the
        // activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void confirmationReportsPositiveWithItsType() {
        PlainActivity activity = start();
        List<String> positive = new ArrayList<>();
        // Only onPositive records anything, so a click routed to onNegative would leave the list
        // empty and fail the equality check below.
        ConfirmationDialogFragment dialog = ConfirmationDialogFragment.show(activity.getSupportFragmentManager(),
                "Title", "Content", true, "logout", new ConfirmationDialogFragment.ConfirmationListener() {
                    @Override
                    public void onPositive(String type) {
                        positive.add(type);
                    }

                    @Override
                    public void onNegative(String type) {
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();
        Dialog shown = dialog.getDialog();
        assertTrue(shown.isShowing());

        shown.findViewById(R.id.iv_confirmation_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("logout"), positive);
        assertFalse(shown.isShowing());
    }

    @Test
    public void informationShowsTextButtonAndReportsDismissal() {
        PlainActivity activity = start();
        List<String> dismissed = new ArrayList<>();
        InformationDialogFragment dialog = InformationDialogFragment.show(activity.getSupportFragmentManager(),
                null, "Content", false, "info", "Got it", dismissed::add);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Got it", dialog.textViewOK.getText().toString());
        dialog.getDialog().findViewById(R.id.ll_information_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("info"), dismissed);
    }

    @Test
    public void datePickerIsShownThroughShowDialog() {
        PlainActivity activity = start();
        // An empty listener is enough, since the test only checks that the dialog is shown.
        DatePickerFragment picker = DatePickerFragment.newInstance(2000, 0, 1, (year, month, day) -> {
        });
        picker.showDialog(activity.getSupportFragmentManager(), picker, "DatePickerFragment");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picker.getDialog().isShowing());
    }
}
