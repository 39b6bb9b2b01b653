/*
 * Abstract base for one notification: it holds the id, flags, icon and sound, which Gson fills by
 * their JSON names, and declares the title, text, colour, launch intent and id that each concrete
 * notification must supply. Subclasses pass fixed values through the six-argument constructor,
 * while the empty constructor leaves every field null for Gson and the parcel readers to fill.
 */
package com.fenmenex.bounty.model.notification;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.google.gson.annotations.SerializedName;

public abstract class BaseSingleNotification extends BaseNotification {

  @SerializedName("id")
  public Integer id;

  @SerializedName("is_ongoing")
  public Boolean isOngoing;

  @SerializedName("is_progressing")
  public Boolean isProgressing;

  @SerializedName("is_vibrating")
  public Boolean isVibrating;

  @SerializedName("icon")
  public Integer icon;

  @SerializedName("sound")
  public Integer sound;

  //region Constructor
  public BaseSingleNotification() {
  }

  /**
   * Values are stored without checks, and the boxed types let any of them be null. The getters
   * below then return null too, so a caller that unboxes isOngoing or a similar flag must guard
   * against that.
   */
  public BaseSingleNotification(Integer notificationId, Boolean isOngoing,
      Boolean isProgressing, Boolean isVibrating, Integer icon, Integer sound) {

    this.id = notificationId;
    this.isOngoing = isOngoing;
    this.isProgressing = isProgressing;
    this.isVibrating = isVibrating;
    this.icon = icon;
    this.sound = sound;
  }
  //endregion

  //region Abstracts
  public abstract String getContentTitle(Resources resources);
  public abstract String getContentText(Resources resources);
  public abstract String getContentDetailedText(Resources resources);
  public abstract String getColor();
  public abstract Intent getIntent(Context context);
  public abstract Integer getNotificationId();
  //endregion

  //region Getters
  public Integer getIcon() {
    return icon;
  }

  public Integer getSound() {
    return sound;
  }
  //endregion

  //region Getters
  public Boolean isOngoing() {
    return isOngoing;
  }

  public Boolean isProgressing() {
    return isProgressing;
  }

  public Boolean isVibrating() {
    return isVibrating;
  }
  //endregion
}
