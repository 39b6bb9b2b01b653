/*
 * showNotification turns a BaseSingleNotification into a platform notification. It makes sure the
 * channel exists, then fills the content from the notification's own getters against the app
 * resources. It adds optional progress, vibration, sound and colour, and posts the result under
 * the notification's id. cancelNotification removes a notification by that same id, so the id is
 * what pairs a post with its later cancel. No state is kept between calls.
 */
package com.fenmenex.bounty.util.factory;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.notification.BaseSingleNotification;

/**
 * Posts and removes the app's local notifications. Each is shown under its own id, and a tap
 * starts the intent the notification builds (SplashActivity with the notification in its extras).
 */
public class AppStartInfoFactory {

    /**
     * Every notification here goes to this one channel. On Android 8 and later a channel must
     * exist before notify, and showNotification creates it on each call for that reason.
     */
    public static final String CHANNEL_ID = "bounty";

    public static void showNotification(Context context, BaseSingleNotification notification) {
        Resources resources = context.getResources();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    resources.getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The id serves as both the notify id and the PendingIntent request code. Different ids
        // therefore keep separate pending intents, and FLAG_UPDATE_CURRENT only replaces the
        // extras when a notification is reposted under the same id.
        int id = notification.getNotificationId();
        // isOngoing is a Boolean that may be null, and Boolean.TRUE.equals reads null as false. An
        // ongoing notification is not auto-cancelled when tapped; any other notification is
        // removed by a tap.
        boolean ongoing = Boolean.TRUE.equals(notification.isOngoing());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(notification.getIcon())
                .setContentTitle(notification.getContentTitle(resources))
                .setContentText(notification.getContentText(resources))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notification.getContentDetailedText(resources)))
                .setContentIntent(PendingIntent.getActivity(context, id, notification.getIntent(context),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .setOngoing(ongoing)
                .setAutoCancel(!ongoing);
        if (Boolean.TRUE.equals(notification.isProgressing())) {
            // A max of 0 with indeterminate set to true shows a bar that moves without a fixed
            // amount.
            builder.setProgress(0, 0, true);
        }
        if (Boolean.TRUE.equals(notification.isVibrating())) {
            builder.setDefaults(Notification.DEFAULT_VIBRATE);
        }
        if (notification.getSound() != null) {
            // The sound value is appended after the package name as the path of an
            // android.resource uri.
            builder.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + notification.getSound()));
        }
        if (notification.getColor() != null) {
            // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB". Any other form, such as "#12",
            // throws IllegalArgumentException.
            builder.setColor(Color.parseColor(notification.getColor()));
        }
        // Posting under an id that is already shown replaces that notification.
        manager.notify(id, builder.build());
    }

    /**
     * notificationId is unboxed for cancel, so passing null throws NullPointerException.
     */
    public static void cancelNotification(Context context, Integer notificationId) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
    }
}
