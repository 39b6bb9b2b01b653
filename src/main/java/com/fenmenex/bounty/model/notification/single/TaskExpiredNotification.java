/*
 * Builds the push notification with the fixed id 6 for one task, holding a task title filled from
 * the JSON key task_title or the constructor. The title is shown directly as the notification
 * title and is also formatted into the body from the notification_task_expired_title resource. Its
 * intent reopens SplashActivity with this instance attached as a parcelable extra.
 */
package com.fenmenex.bounty.model.notification.single;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.notification.BaseSingleNotification;
import com.fenmenex.bounty.ui.welcome.SplashActivity;

import unnamed.Parcels;

public class TaskExpiredNotification extends BaseSingleNotification {
    /**
     * Constant, so every instance reports 6.
     */
    @SerializedName("id")
    public static final Integer NOTIFICATION_ID = 6;

    @SerializedName("task_title")
    public String taskTitle;

    @Override
    public String getContentText(Resources resources) {
        // taskTitle fills the resource's format placeholder, and getContentDetailedText returns
        // the same string.
        return String.format(resources.getString(R.string.notification_task_expired_title), taskTitle);
    }

    @Override
    public Integer getNotificationId() {
        return NOTIFICATION_ID;
    }

    @Override
    public String getContentDetailedText(Resources resources) {
        return String.format(resources.getString(R.string.notification_task_expired_title), taskTitle);
    }

    @Override
    public String getContentTitle(Resources resources) {
        // Returns the raw field, which is null when the no-argument constructor was used and
        // nothing set it.
        return taskTitle;
    }

    /**
     * read() uses this constructor and then sets taskTitle and the base fields from the parcel.
     */
    public TaskExpiredNotification() {
    }

    public TaskExpiredNotification(String taskTitle) {
        // Fixed base-class values are passed here, and the title is stored for the text methods.
        super(NOTIFICATION_ID, false, false, true, R.drawable.intercom_push_icon, null);
        this.taskTitle = taskTitle;
    }

    @Override
    public String getColor() {
        return null;
    }

    @Override
    public Intent getIntent(Context context) {
        // Adds the push action, PUSH_FLAG and this notification in wrapped form under
        // NOTIFICATION, so the instance travels inside the intent.
        Intent notificationIntent = new Intent(context, SplashActivity.class);
        notificationIntent.setAction(PUSH_ACTION);
        notificationIntent.putExtra(PUSH_FLAG, true);
        notificationIntent.putExtra(NOTIFICATION, Parcels.wrap(this));
        return notificationIntent;
    }
}
