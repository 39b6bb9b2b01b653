/*
 * Supplies a push notification with the fixed id 9, whose title and body come from the
 * notification_submission_uploaded string resources. Its intent reopens SplashActivity and carries
 * this notification as a parcelable extra. It holds no per-instance fields of its own, so every
 * instance renders the same text.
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

public class SubmissionUploadedNotification extends BaseSingleNotification {

    /**
     * The value is constant, so every instance reports the same id, 9.
     */
    @SerializedName("id")
    public static final Integer NOTIFICATION_ID = 9;

    @Override
    public String getContentText(Resources resources) {
        // getContentText and getContentDetailedText both return this same resource string.
        return resources.getString(R.string.notification_submission_uploaded_detail);
    }

    @Override
    public Integer getNotificationId() {
        return NOTIFICATION_ID;
    }

    @Override
    public String getContentDetailedText(Resources resources) {
        return resources.getString(R.string.notification_submission_uploaded_detail);
    }

    @Override
    public String getContentTitle(Resources resources) {
        return resources.getString(R.string.notification_submission_uploaded_title);
    }

    public SubmissionUploadedNotification() {
        // The base-class values are fixed here. An instance restored from a parcel has them
        // replaced by the parcel's values.
        super(NOTIFICATION_ID, false, false, true, R.drawable.intercom_push_icon, null);
    }

    @Override
    public String getColor() {
        // No colour is supplied by this type.
        return null;
    }

    @Override
    public Intent getIntent(Context context) {
        // Marks the intent with the push action and the PUSH_FLAG extra, and attaches this
        // notification in wrapped form under NOTIFICATION, so the instance travels inside the
        // intent.
        Intent notificationIntent = new Intent(context, SplashActivity.class);
        notificationIntent.setAction(PUSH_ACTION);
        notificationIntent.putExtra(PUSH_FLAG, true);
        notificationIntent.putExtra(NOTIFICATION, Parcels.wrap(this));
        return notificationIntent;
    }
}
