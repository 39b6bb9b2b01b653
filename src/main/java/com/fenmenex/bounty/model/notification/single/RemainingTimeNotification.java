/*
 * Notification showing how much time is left on a task: the title is the task title and the text
 * is a resource format string filled with remainingTime. Tapping it opens SplashActivity carrying
 * this object as a parcel extra. The empty constructor serves Gson and the parcel reader, while
 * the two-argument constructor fixes the id and flags.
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

public class RemainingTimeNotification extends BaseSingleNotification {

  //region Constants
  @SerializedName("id")
  public static final Integer NOTIFICATION_ID = 7;
  //endregion

  @SerializedName("task_title")
  public String taskTitle;

  @SerializedName("remaining_time")
  public int remainingTime;

  //region Constructor
  public RemainingTimeNotification() {
  }

  public RemainingTimeNotification(String taskTitle, int remainingTime) {

    // Fixed settings: id 7, ongoing, not progressing, vibrating, the app's push icon and no sound.
    super(NOTIFICATION_ID, true, false, true, R.drawable.intercom_push_icon, null);

    this.taskTitle = taskTitle;
    this.remainingTime = remainingTime;
  }
  //endregion

  //region Overrides
  @Override
  public String getContentTitle(Resources resources) {
    return taskTitle;
  }

  @Override
  public String getContentText(Resources resources) {
    // remainingTime is inserted into the resource string with the default locale. For example, a
    // value of 15 replaces the string's format placeholder. The detailed text below uses the same
    // string and value.
    return String.format(resources.getString(R.string.notification_remaining_time_title), remainingTime);
  }

  @Override
  public String getContentDetailedText(Resources resources) {
    return String.format(resources.getString(R.string.notification_remaining_time_title), remainingTime);
  }

  @Override
  public String getColor() {
    // No colour is carried for this type, so callers always get null.
    return null;
  }

  @Override
  public Intent getIntent(Context context) {
    Intent intent = new Intent(context, SplashActivity.class);
    intent.setAction(PUSH_ACTION);
    intent.putExtra(PUSH_FLAG, true);
    intent.putExtra(NOTIFICATION, Parcels.wrap(this));
    return intent;
  }

  @Override
  public Integer getNotificationId() {
    return NOTIFICATION_ID;
  }
  //endregion
}
