/*
 * Static accessors that read and write each of the six BaseSingleNotification fields from outside
 * the class, with the target notification as the first argument. Getters return the stored wrapper
 * value as it is, so a field that was never set comes back null. Setters assign directly, with no
 * validation.
 */
package com.fenmenex.bounty.model.notification;

public class BaseSingleNotification$$PackageHelper {

  //region Getters
  public static Integer accessBaseSingleNotification$FG$icon(BaseSingleNotification notification) {
    // Reads the field directly rather than through getIcon, so a subclass that overrides getIcon
    // does not change what this accessor returns.
    return notification.icon;
  }

  public static Integer accessBaseSingleNotification$FG$id(BaseSingleNotification notification) {
    return notification.id;
  }

  public static Boolean accessBaseSingleNotification$FG$isOngoing(BaseSingleNotification notification) {
    return notification.isOngoing;
  }

  public static Boolean accessBaseSingleNotification$FG$isProgressing(BaseSingleNotification notification) {
    return notification.isProgressing;
  }

  public static Boolean accessBaseSingleNotification$FG$isVibrating(BaseSingleNotification notification) {
    return notification.isVibrating;
  }

  public static Integer accessBaseSingleNotification$FG$sound(BaseSingleNotification notification) {
    return notification.sound;
  }
  //endregion

  //region Setters
  public static void accessBaseSingleNotification$FS$icon(BaseSingleNotification notification, Integer icon) {
    // Null is accepted; the parcel writers in this package encode a null field as a single -1
    // marker.
    notification.icon = icon;
  }

  public static void accessBaseSingleNotification$FS$id(BaseSingleNotification notification, Integer id) {
    notification.id = id;
  }

  public static void accessBaseSingleNotification$FS$isOngoing(BaseSingleNotification notification,
      Boolean isOngoing) {
    notification.isOngoing = isOngoing;
  }

  public static void accessBaseSingleNotification$FS$isProgressing(BaseSingleNotification notification,
      Boolean isProgressing) {
    notification.isProgressing = isProgressing;
  }

  public static void accessBaseSingleNotification$FS$isVibrating(BaseSingleNotification notification,
      Boolean isVibrating) {
    notification.isVibrating = isVibrating;
  }

  public static void accessBaseSingleNotification$FS$sound(BaseSingleNotification notification, Integer sound) {
    notification.sound = sound;
  }
  //endregion
}
