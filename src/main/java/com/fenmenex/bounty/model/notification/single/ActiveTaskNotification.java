/*
 * Notification for a task in progress: its title comes from a string resource and its text from
 * the task title. Tapping it opens SplashActivity carrying this object as a parcel extra. Gson or
 * the parcel reader fills the fields through the empty constructor, while app code uses the title
 * constructor, which fixes the id and flags.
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

public class ActiveTaskNotification extends BaseSingleNotification {

  //region Constants
  @SerializedName("id")
  public static final Integer NOTIFICATION_ID = 5;

  //endregion

  //region Variables
  @SerializedName("color")
  public String color;

  @SerializedName("task_title")
  public String taskTitle;
  //endregion

  //region Constructor
  public ActiveTaskNotification() {
  }

  public ActiveTaskNotification(String taskTitle) {

    // Fixed settings: id 5, ongoing, not progressing, vibrating, the app's push icon and no sound.
    // color is never set here, so getColor returns null for objects built this way.
    super(NOTIFICATION_ID, true, false, true, R.drawable.intercom_push_icon, null);

    this.taskTitle = taskTitle;
  }
  //endregion

  //region Overrides
  @Override
  public String getContentTitle(Resources resources) {
    return resources.getString(R.string.notification_active_task_title);
  }

  @Override
  public String getContentText(Resources resources) {
    return taskTitle;
  }

  @Override
  public String getContentDetailedText(Resources resources) {
    return taskTitle;
  }

  @Override
  public Intent getIntent(Context context) {
    // The action, the flag and the wrapped notification let the receiving activity recognise a
    // launch from a push and rebuild this notification from the extra.
    Intent intent = new Intent(context, SplashActivity.class);
    intent.setAction(PUSH_ACTION);
    intent.putExtra(PUSH_FLAG, true);
    intent.putExtra(NOTIFICATION, Parcels.wrap(this));
    return intent;
  }

  @Override
  public String getColor() {
    return color;
  }

  @Override
  public Integer getNotificationId() {
    return NOTIFICATION_ID;
  }
  //endregion
}
