/*
 * Claims a task through TaskDetailPresenter against the server and then drives the alarm chain by
 * hand. Each scheduled alarm's remaining_minute is recorded, the alarm is fired, and the main
 * looper runs the receiver's work. The reminder text is read after each firing. An EventBus
 * subscriber, registered only while the alarms run, records withdrawals. At the end the minutes,
 * the single withdrawal, the expiry notice and the removed active-task notification are checked.
 */
package com.fenmenex.bounty.background;

import org.greenrobot.eventbus.Subscribe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.fenmenex.bounty.BountyApp;
import com.fenmenex.bounty.StandInSession;
import com.fenmenex.bounty.model.LocationModel;
import com.fenmenex.bounty.model.event.submission.WithdrawSubmissionEvent;
import com.fenmenex.bounty.model.notification.single.ActiveTaskNotification;
import com.fenmenex.bounty.model.notification.single.RemainingTimeNotification;
import com.fenmenex.bounty.model.notification.single.TaskExpiredNotification;
import com.fenmenex.bounty.model.project.SubmissionModel;
import com.fenmenex.bounty.model.project.TaskModel;
import com.fenmenex.bounty.mvp.event.EventBusProvider;
import com.fenmenex.bounty.mvp.injection.component.ApplicationComponent;
import com.fenmenex.bounty.mvp.presenter.TaskDetailPresenter;
import com.fenmenex.bounty.mvp.view.TaskDetailView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;


/** J4: claiming a task starts the countdown; each alarm posts its reminder and sets the next, until the task expires. */
@RunWith(RobolectricTestRunner.class)
public class BountyTimerReceiverTest extends StandInSession {

    /**
     * EventBus subscriber that keeps the submission ids of every WithdrawSubmissionEvent it
     * receives, in arrival order.
     */
    public static class Withdrawals {
        final List<Integer> ids = new ArrayList<>();

        @Subscribe
        public void onWithdraw(WithdrawSubmissionEvent event) {
            // EventBus finds this method through @Subscribe, so it must stay public.
            ids.add(event.getSubmissionId());
        }
    }

    @Test
    public void claimStartsRemindersUntilTheTaskExpires() throws Exception {
        BountyApp app = (BountyApp) RuntimeEnvironment.getApplication();
        ApplicationComponent component = app.appComponent;
        ServerSession.signIn(app);
        // The claim reads location from this controller, so a fixed point is set before the
        // presenter is built with it.
        component.locationController().location = new LocationModel(41.0, 29.0);
        // Task 101 is fetched synchronously from the server so the claim works on real task data.
        TaskModel task = component.bountyClient().getTaskService().getTaskDetail(101).execute().body().getTaskModel();
        TaskDetailPresenter presenter = new TaskDetailPresenter(component.bountyClient(), component.appContextController(),
                component.locationController(), component.analyticsController());
        // The proxy view returns null for every call; that suits void and object-returning
        // methods, but a method returning a primitive would throw NullPointerException on
        // unboxing.
        presenter.attachView((TaskDetailView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{TaskDetailView.class}, (p, m, a) -> null));
        presenter.claimTask(task);
        // The claim completes asynchronously, and activeSubmission is set once it does.
        StandInSession.waitFor(() -> component.appContextController().activeSubmission != null);
        SubmissionModel submission = component.appContextController().activeSubmission;

        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertEquals(task.getName(), notifications.getNotification(ActiveTaskNotification.NOTIFICATION_ID).extras.getString(Notification.EXTRA_TEXT));
        Withdrawals withdrawals = new Withdrawals();
        EventBusProvider.getInstance().register(withdrawals);
        List<Integer> minutes = new ArrayList<>();
        List<String> reminders = new ArrayList<>();
        // Each round takes the earliest scheduled alarm and fires it; the loop ends only when
        // peekNextScheduledAlarm returns null.
        for (ShadowAlarmManager.ScheduledAlarm alarm; (alarm = alarms.peekNextScheduledAlarm()) != null; ) {
            // The minute is read from the PendingIntent before firing; -1 marks an alarm without
            // the extra.
            minutes.add(shadowOf(alarm.operation).getSavedIntent().getIntExtra("remaining_minute", -1));
            alarms.fireAlarm(alarm);
            // Idling runs the main-looper work the fired receiver posted, including the reminder
            // notification.
            shadowOf(Looper.getMainLooper()).idle();
            Notification reminder = notifications.getNotification(RemainingTimeNotification.NOTIFICATION_ID);
            reminders.add(reminder.extras.getString(Notification.EXTRA_TEXT));
        }
        EventBusProvider.getInstance().unregister(withdrawals);

        // Four alarms fire, in the order 60, 30, 15 and 0 minutes left.
        assertEquals(List.of(60, 30, 15, 0), minutes);
        assertEquals("15 minutes left to finish the task", reminders.get(3));
        // Reaching zero withdraws the claimed submission exactly once.
        assertEquals(List.of(submission.getId()), withdrawals.ids);
        assertEquals("Time is up for the task: " + task.getName(),
                notifications.getNotification(TaskExpiredNotification.NOTIFICATION_ID).extras.getString(Notification.EXTRA_TEXT));
        // Expiry removes the active-task notification.
        assertNull(notifications.getNotification(ActiveTaskNotification.NOTIFICATION_ID));
    }
}
