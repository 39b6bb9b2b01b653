/*
 * Flattens a TaskExpiredNotification into an Android Parcel and rebuilds it, acting as the wrapper
 * for one instance. Both writeToParcel and CREATOR.createFromParcel begin with a fresh
 * ParcelIdentityMap and pass it to the static write and read. Those must use the same field order:
 * an identity index, taskTitle as a string, then six nullable base fields accessed through
 * BaseSingleNotification$$PackageHelper. Because the map is shared across one pass, an instance
 * referenced twice is stored once and restored as one object.
 */
package com.fenmenex.bounty.model.notification.single;

import com.fenmenex.bounty.model.notification.BaseSingleNotification$$PackageHelper;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

@SuppressWarnings("unchecked")
public class TaskExpiredNotification$$Parcelable implements android.os.Parcelable, ParcelWrapper<com.fenmenex.bounty.model.notification.single.TaskExpiredNotification> {
  /**
   * The wrapped notification, returned by getParcel and serialised by writeToParcel.
   */
  public com.fenmenex.bounty.model.notification.single.TaskExpiredNotification taskExpiredNotification;

  public TaskExpiredNotification$$Parcelable(com.fenmenex.bounty.model.notification.single.TaskExpiredNotification notification) {
    taskExpiredNotification = notification;
  }

  @Override
  public int describeContents() {
    // There are no file descriptors in the contents, so this returns 0.
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    // Indexes are assigned per write call, starting from an empty map each time.
    write(taskExpiredNotification, parcel, flags, new ParcelIdentityMap());
  }

  /**
   * Writes the identity index first. For a first-seen instance it then writes taskTitle, and each
   * base field as a -1 marker if null, or a 1 marker followed by the value. Example: title "X"
   * with sound 2 begins idx, "X", 1, 2.
   */
  public static void write(com.fenmenex.bounty.model.notification.single.TaskExpiredNotification notification, android.os.Parcel parcel, int flags, ParcelIdentityMap identityMap) {
    int identity = identityMap.getId(notification);
    // Known instances are written as their index only, and read() resolves that back to the object
    // it built earlier.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      identityMap.instances.add(notification);
      // The index is the position just appended, which is list size minus one.
      parcel.writeInt(identityMap.instances.size() - 1);
      // writeString accepts null and readString returns null for it, so a missing title
      // round-trips without a marker.
      parcel.writeString(notification.taskTitle);
      // The base fields are written in the order sound, isOngoing, icon, id, isProgressing,
      // isVibrating, and read() consumes the same sequence.
      if (BaseSingleNotification$$PackageHelper.accessBaseSingleNotification$FG$sound(notification) == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(BaseSingleNotification$$PackageHelper.accessBaseSingleNotification$FG$sound(notification));
      }
      if (BaseSingleNotification$$PackageHelper.accessBaseSingleNotification$FG$isOngoing(notification) == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        // Booleans are written as 1 or 0.
        parcel.writeInt(BaseSingleNotification$$PackageHelper.accessBaseSingleNotification$FG$isOngoing(notification) ? 1 : 0);
      }
      if (BaseSingleNotification$$PackageHelper.accessBaseSingleNotification$FG$icon(notification) == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(BaseSingleNotification$$PackageHelper.accessBaseSingleNotification$FG$icon(notification));
      }
      if (BaseSingleNotification$$PackageHelper.accessBaseSingleNotification$FG$id(notification) == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(BaseSingleNotification$$PackageHelper.accessBaseSingleNotification$FG$id(notification));
      }
      if (BaseSingleNotification$$PackageHelper.accessBaseSingleNotification$FG$isProgressing(notification) == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(BaseSingleNotification$$PackageHelper.accessBaseSingleNotification$FG$isProgressing(notification) ? 1 : 0);
      }
      if (BaseSingleNotification$$PackageHelper.accessBaseSingleNotification$FG$isVibrating(notification) == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(BaseSingleNotification$$PackageHelper.accessBaseSingleNotification$FG$isVibrating(notification) ? 1 : 0);
      }
    }
  }

  @Override
  public com.fenmenex.bounty.model.notification.single.TaskExpiredNotification getParcel() {
    return taskExpiredNotification;
  }

  /**
   * The static CREATOR field is how Android rebuilds the wrapper, and each use starts a new
   * identity map.
   */
  public static final android.os.Parcelable.Creator<com.fenmenex.bounty.model.notification.single.TaskExpiredNotification$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.fenmenex.bounty.model.notification.single.TaskExpiredNotification$$Parcelable>() {
    @Override
    public com.fenmenex.bounty.model.notification.single.TaskExpiredNotification$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new com.fenmenex.bounty.model.notification.single.TaskExpiredNotification$$Parcelable(read(parcel, new ParcelIdentityMap()));
    }

    @Override
    public com.fenmenex.bounty.model.notification.single.TaskExpiredNotification$$Parcelable[] newArray(int size) {
      return new com.fenmenex.bounty.model.notification.single.TaskExpiredNotification$$Parcelable[size];
    }
  };

  /**
   * Mirrors write(). The leading identity resolves to an instance already restored, or else a new
   * instance is filled with taskTitle and the base fields in write's order.
   */
  public static com.fenmenex.bounty.model.notification.single.TaskExpiredNotification read(android.os.Parcel parcel, ParcelIdentityMap identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A known identity that is still being built means the data loops back into an unfinished
      // object, so ParcelLoopException stops the read.
      if (identityMap.isInProgress(identity)) {
        throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.fenmenex.bounty.model.notification.single.TaskExpiredNotification) identityMap.getObject(identity);
    }
    // Registering the bare instance under a reserved id before reading lets the map track it while
    // its fields are incomplete.
    int reservedId = identityMap.reserveId();
    com.fenmenex.bounty.model.notification.single.TaskExpiredNotification notification = new com.fenmenex.bounty.model.notification.single.TaskExpiredNotification();
    identityMap.put(reservedId, notification);
    java.lang.Integer sound = null;
    java.lang.Boolean isOngoing = null;
    java.lang.Integer icon = null;
    java.lang.Integer id = null;
    java.lang.Boolean isProgressing = null;
    java.lang.Boolean isVibrating = null;
    // The title is read immediately after the identity, matching where write() placed it.
    notification.taskTitle = parcel.readString();
    int soundFlag = parcel.readInt();
    // Negative markers mean null, with no value int following.
    if (soundFlag < 0) {
      sound = null;
    } else {
      sound = parcel.readInt();
    }
    BaseSingleNotification$$PackageHelper.accessBaseSingleNotification$FS$sound(notification, sound);
    int isOngoingFlag = parcel.readInt();
    if (isOngoingFlag < 0) {
      isOngoing = null;
    } else {
      // Only a stored 1 becomes true.
      isOngoing = parcel.readInt() == 1;
    }
    BaseSingleNotification$$PackageHelper.accessBaseSingleNotification$FS$isOngoing(notification, isOngoing);
    int iconFlag = parcel.readInt();
    if (iconFlag < 0) {
      icon = null;
    } else {
      icon = parcel.readInt();
    }
    BaseSingleNotification$$PackageHelper.accessBaseSingleNotification$FS$icon(notification, icon);
    int idFlag = parcel.readInt();
    if (idFlag < 0) {
      id = null;
    } else {
      id = parcel.readInt();
    }
    BaseSingleNotification$$PackageHelper.accessBaseSingleNotification$FS$id(notification, id);
    int isProgressingFlag = parcel.readInt();
    if (isProgressingFlag < 0) {
      isProgressing = null;
    } else {
      isProgressing = parcel.readInt() == 1;
    }
    BaseSingleNotification$$PackageHelper.accessBaseSingleNotification$FS$isProgressing(notification, isProgressing);
    int isVibratingFlag = parcel.readInt();
    if (isVibratingFlag < 0) {
      isVibrating = null;
    } else {
      isVibrating = parcel.readInt() == 1;
    }
    BaseSingleNotification$$PackageHelper.accessBaseSingleNotification$FS$isVibrating(notification, isVibrating);
    // The completed instance is filed under the parcel identity, so later references with that
    // index return this object.
    identityMap.put(identity, notification);
    return notification;
  }
}
