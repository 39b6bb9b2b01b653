/*
 * Flattens a SubmissionUploadingNotification into an Android Parcel and rebuilds it, wrapping one
 * instance. writeToParcel and CREATOR.createFromParcel each create a fresh ParcelIdentityMap and
 * delegate to the static write and read. Those must agree on one int sequence: an identity index,
 * the plain submissionCount, then six nullable base fields reached through
 * BaseSingleNotification$$PackageHelper. The shared map lets an instance that appears twice in one
 * pass be stored once and come back as the same object.
 */
package com.fenmenex.bounty.model.notification.single;

import com.fenmenex.bounty.model.notification.BaseSingleNotification$$PackageHelper;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

@SuppressWarnings("unchecked")
public class SubmissionUploadingNotification$$Parcelable implements android.os.Parcelable, ParcelWrapper<com.fenmenex.bounty.model.notification.single.SubmissionUploadingNotification> {
  /**
   * The notification this wrapper carries. getParcel hands it back, and writeToParcel serialises
   * it.
   */
  public com.fenmenex.bounty.model.notification.single.SubmissionUploadingNotification submissionUploadingNotification;

  public SubmissionUploadingNotification$$Parcelable(com.fenmenex.bounty.model.notification.single.SubmissionUploadingNotification notification) {
    submissionUploadingNotification = notification;
  }

  @Override
  public int describeContents() {
    // No file descriptors are carried, so no content flags are set.
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    // Each top-level write numbers its objects with its own map, so indexes mean nothing outside
    // this parcel.
    write(submissionUploadingNotification, parcel, flags, new ParcelIdentityMap());
  }

  /**
   * Writes the identity index, then, for an instance not yet in the map, submissionCount followed
   * by six marker-prefixed base fields. Example: count 3, sound null and isOngoing true start as
   * idx, 3, -1, 1, 1.
   */
  public static void write(com.fenmenex.bounty.model.notification.single.SubmissionUploadingNotification notification, android.os.Parcel parcel, int flags, ParcelIdentityMap identityMap) {
    int identity = identityMap.getId(notification);
    // A repeat instance costs one int, which read() maps back to the object it already built.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      identityMap.instances.add(notification);
      // Appending and then writing size minus one gives each new object its list position as its
      // index.
      parcel.writeInt(identityMap.instances.size() - 1);
      // submissionCount is a primitive int, so it cannot be null and gets no marker, unlike the
      // base fields that follow.
      parcel.writeInt(notification.submissionCount);
      // The base fields are written in the order sound, isOngoing, icon, id, isProgressing,
      // isVibrating, and read() expects exactly this order.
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
        // true is written as 1 and false as 0.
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
  public com.fenmenex.bounty.model.notification.single.SubmissionUploadingNotification getParcel() {
    return submissionUploadingNotification;
  }

  /**
   * Android rebuilds the wrapper through this static CREATOR field, which reads with a fresh
   * identity map.
   */
  public static final android.os.Parcelable.Creator<com.fenmenex.bounty.model.notification.single.SubmissionUploadingNotification$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.fenmenex.bounty.model.notification.single.SubmissionUploadingNotification$$Parcelable>() {
    @Override
    public com.fenmenex.bounty.model.notification.single.SubmissionUploadingNotification$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new com.fenmenex.bounty.model.notification.single.SubmissionUploadingNotification$$Parcelable(read(parcel, new ParcelIdentityMap()));
    }

    @Override
    public com.fenmenex.bounty.model.notification.single.SubmissionUploadingNotification$$Parcelable[] newArray(int size) {
      return new com.fenmenex.bounty.model.notification.single.SubmissionUploadingNotification$$Parcelable[size];
    }
  };

  /**
   * Reverses write(). A known identity returns the existing object, while a new one gets a fresh
   * instance, then submissionCount and the base fields are read in write's order.
   */
  public static com.fenmenex.bounty.model.notification.single.SubmissionUploadingNotification read(android.os.Parcel parcel, ParcelIdentityMap identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A known identity that is still in progress means the stream refers back into an object not
      // yet complete, so deserialisation stops with ParcelLoopException.
      if (identityMap.isInProgress(identity)) {
        throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.fenmenex.bounty.model.notification.single.SubmissionUploadingNotification) identityMap.getObject(identity);
    }
    // The instance goes into the map under a reserved id before its fields are read, so the map
    // already tracks it while it is incomplete.
    int reservedId = identityMap.reserveId();
    com.fenmenex.bounty.model.notification.single.SubmissionUploadingNotification notification = new com.fenmenex.bounty.model.notification.single.SubmissionUploadingNotification();
    identityMap.put(reservedId, notification);
    java.lang.Integer sound = null;
    java.lang.Boolean isOngoing = null;
    java.lang.Integer icon = null;
    java.lang.Integer id = null;
    java.lang.Boolean isProgressing = null;
    java.lang.Boolean isVibrating = null;
    // This must be read first, right after the identity, because write() puts the count before the
    // base-field markers.
    notification.submissionCount = parcel.readInt();
    int soundFlag = parcel.readInt();
    // A negative marker means null with no value int after it, and write() emits only -1 or 1.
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
      // Only 1 is read as true, and any other value is read as false.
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
    // Filing the finished instance under the parcel's identity lets later references with that
    // index resolve to it.
    identityMap.put(identity, notification);
    return notification;
  }
}
