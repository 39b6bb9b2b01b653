/*
 * Runs a countdown of reminder notifications for an active task through a chain of alarms.
 * createIntent, or the previous alarm, supplies the title, submission id and remaining minutes.
 * onReceive shows a remaining-time notification and schedules itself again with a smaller
 * remaining value. When the value reaches 0 it shows the expired notification, posts a
 * WithdrawSubmissionEvent and cancels the active-task notification. Every alarm uses request code
 * 1, so each new alarm replaces the pending one.
 */
package com.fenmenex.bounty.service;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenmenex.bounty.model.event.submission.WithdrawSubmissionEvent;
import com.fenmenex.bounty.model.notification.single.ActiveTaskNotification;
import com.fenmenex.bounty.model.notification.single.RemainingTimeNotification;
import com.fenmenex.bounty.model.notification.single.TaskExpiredNotification;
import com.fenmenex.bounty.mvp.event.EventBusProvider;
import com.fenmenex.bounty.util.factory.AppStartInfoFactory;

public class BountyTimerReceiver extends BroadcastReceiver {

    /**
     * Builds the first alarm intent; minute is the number of minutes remaining when it fires.
     */
    public static Intent createIntent(Context context, String title, Integer id, int minute){
        Intent intent = new Intent(context, BountyTimerReceiver.class);
        intent.putExtra("task_title", title);
        intent.putExtra("submission_id", id);
        intent.putExtra("remaining_minute", minute);
        return intent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Intents without a task title are ignored.
        if(intent.hasExtra("task_title")) {


            // A missing minute extra defaults to 60, and a missing id defaults to 0.
            int minute = intent.getIntExtra("remaining_minute", 60);
            String taskTitle = intent.getStringExtra("task_title");
            Integer submissionId = intent.getIntExtra("submission_id", 0);

            // Zero remaining minutes ends the chain, and no further alarm is scheduled.
            if(minute == 0) {
                AppStartInfoFactory.showNotification(context, new TaskExpiredNotification(taskTitle));
                EventBusProvider.getInstance().bus.post(new WithdrawSubmissionEvent(submissionId));

                NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel(ActiveTaskNotification.NOTIFICATION_ID);
            }else{
                AppStartInfoFactory.showNotification(context, new RemainingTimeNotification(taskTitle, minute));

                // These reread the same extras, so they hold the same values as minute and
                // taskTitle above.
                int newMinute = intent.getIntExtra("remaining_minute", minute);
                String newTaskTitle = intent.getStringExtra("task_title");

                // Above 30 the remaining time is halved with integer division, and the next alarm
                // fires after that many minutes: 120 schedules 60 in 60 minutes, then 60 schedules
                // 30 in 30 minutes.
                if(newMinute > 30) {

                    int nextInterval = newMinute/2;

                    Intent activityIntent = new Intent(context, BountyTimerReceiver.class);
                    activityIntent.putExtra("remaining_minute", nextInterval);
                    activityIntent.putExtra("task_title", newTaskTitle);
                    activityIntent.putExtra("submission_id", submissionId);

                    // Request code 1 with FLAG_UPDATE_CURRENT makes each step reuse one pending
                    // intent with the new extras, so only one countdown alarm is pending at a
                    // time.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    // RTC counts in wall-clock time and does not wake the device.
                    manager.set(AlarmManager.RTC, System.currentTimeMillis() + 1000 * 60 * nextInterval, pendingIntent);
                } else if(newMinute == 30) {
                    // Exactly 30 schedules the 15-minute reminder 15 minutes later.
                    Intent activityIntent = new Intent(context, BountyTimerReceiver.class);
                    activityIntent.putExtra("remaining_minute", 15);
                    activityIntent.putExtra("task_title", newTaskTitle);
                    activityIntent.putExtra("submission_id", submissionId);

                    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    manager.set(AlarmManager.RTC, System.currentTimeMillis() + 1000 * 60 * 15, pendingIntent);

                } else if(newMinute == 15) {
                    // At 15 the next alarm, 15 minutes later, carries 0 and produces the expired
                    // notification.
                    Intent activityIntent = new Intent(context, BountyTimerReceiver.class);
                    activityIntent.putExtra("remaining_minute", 0);
                    activityIntent.putExtra("task_title", newTaskTitle);
                    activityIntent.putExtra("submission_id", submissionId);

                    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    manager.set(AlarmManager.RTC, System.currentTimeMillis() + 1000 * 60 * 15, pendingIntent);
                } else {

                    // Other values, such as 22 from halving 45, schedule the final 0 alarm after
                    // that many minutes.
                    Intent activityIntent = new Intent(context, BountyTimerReceiver.class);
                    activityIntent.putExtra("remaining_minute", 0);
                    activityIntent.putExtra("task_title", newTaskTitle);
                    activityIntent.putExtra("submission_id", submissionId);

                    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    manager.set(AlarmManager.RTC, System.currentTimeMillis() + 1000 * 60 * newMinute, pendingIntent);
                }
            }
        }
    }
}
