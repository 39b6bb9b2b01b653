/*
 * A started, unbound service that goes into the foreground with an ongoing notification on its
 * first start command. AudioSessionManager starts it when recording begins and stops it when
 * recording ends.
 */
package com.fenmenex.bounty.audiomanager.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.audiomanager.AudioSessionManager;

/**
 * Keeps the app in the foreground while a voice answer is being recorded, with a notification that
 * opens AudioSessionManager.launchActivity.
 */
public class AudioManagerService extends Service {

    public static final int NOTIFICATION_ID = 21;
    public static final String CHANNEL_ID = "voice_recording";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist from Android O on and must be made before a notification is
        // posted there. Creating an existing channel again with the same values has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.notification_voice_recording_channel), NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.intercom_push_icon)
                .setContentTitle(getString(R.string.notification_voice_recording_title))
                .setOngoing(true);
        // Without a launchActivity the notification opens nothing when tapped. NOTIFICATION_ID
        // also serves as the PendingIntent request code.
        if (AudioSessionManager.launchActivity != null) {
            builder.setContentIntent(PendingIntent.getActivity(this, NOTIFICATION_ID,
                    new Intent(this, AudioSessionManager.launchActivity), PendingIntent.FLAG_IMMUTABLE));
        }
        startForeground(NOTIFICATION_ID, builder.build());
        // Not restarted after the system kills it, since a recording cannot be resumed.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
