/*
 * Builds a push notification with the fixed id 8 that holds a submission count, filled from the
 * JSON key submission_count or the constructor. The count is formatted into the body text from the
 * notification_submission_uploading resources. Its intent reopens SplashActivity and carries this
 * instance as a parcelable extra.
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

public class SubmissionUploadingNotification extends BaseSingleNotification {
    /**
     * This id is constant, so every instance shares 8.
     */
    @SerializedName("id")
    public static final Integer NOTIFICATION_ID = 8;

    /**
     * Defaults to 0 when the no-argument constructor is used and nothing sets it afterwards.
     */
    @SerializedName("submission_count")
    public int submissionCount;

    @Override
    public String getContentText(Resources resources) {
        // The count fills the format placeholder, so a count of 3 puts 3 into the text.
        // getContentDetailedText produces the same string.
        return String.format(resources.getString(R.string.notification_submission_uploading_detail), submissionCount);
    }

    @Override
    public Integer getNotificationId() {
        return NOTIFICATION_ID;
    }

    @Override
    public String getContentDetailedText(Resources resources) {
        return String.format(resources.getString(R.string.notification_submission_uploading_detail), submissionCount);
    }

    @Override
    public String getContentTitle(Resources resources) {
        return resources.getString(R.string.notification_submission_uploading_title);
    }

    /**
     * Used when rebuilding from a parcel: it leaves submissionCount at 0 until read() sets it, and
     * the base fields are also set there.
     */
    public SubmissionUploadingNotification() {
    }

    public SubmissionUploadingNotification(int submissionCount) {
        // Passes fixed base-class values, then stores the count that the text methods format.
        super(NOTIFICATION_ID, true, true, true, R.drawable.intercom_push_icon, null);
        this.submissionCount = submissionCount;
    }

    @Override
    public String getColor() {
        // This type supplies no colour.
        return null;
    }

    @Override
    public Intent getIntent(Context context) {
        // Tags the intent with the push action and PUSH_FLAG, and attaches this notification in
        // wrapped form under NOTIFICATION.
        Intent notificationIntent = new Intent(context, SplashActivity.class);
        notificationIntent.setAction(PUSH_ACTION);
        notificationIntent.putExtra(PUSH_FLAG, true);
        notificationIntent.putExtra(NOTIFICATION, Parcels.wrap(this));
        return notificationIntent;
    }
}
