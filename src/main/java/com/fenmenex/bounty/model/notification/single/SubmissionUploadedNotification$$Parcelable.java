/*
 * Flattens a SubmissionUploadedNotification into an Android Parcel and rebuilds it from one,
 * wrapping a single instance. writeToParcel and CREATOR.createFromParcel each start a fresh
 * ParcelIdentityMap and pass it to the static write and read. Those two must handle the same ints
 * in the same order: an identity index, then six nullable base-class fields that are read and set
 * through BaseSingleNotification$$PackageHelper. The map is passed in as a parameter, so an
 * instance met twice in one pass is written once and restored as one object.
 */
package com.fenmenex.bounty.model.notification.single;

import com.fenmenex.bounty.model.notification.BaseSingleNotification$$PackageHelper;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

@SuppressWarnings("unchecked")
public class SubmissionUploadedNotification$$Parcelable implements android.os.Parcelable, ParcelWrapper<com.fenmenex.bounty.model.notification.single.SubmissionUploadedNotification> {
  /**
   * The wrapped notification. writeToParcel serialises it, getParcel returns it as is, and when
   * the wrapper comes from CREATOR it holds the object that read() built.
   */
  public com.fenmenex.bounty.model.notification.single.SubmissionUploadedNotification submissionUploadedNotification;

  public SubmissionUploadedNotification$$Parcelable(com.fenmenex.bounty.model.notification.single.SubmissionUploadedNotification notification) {
    submissionUploadedNotification = notification;
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no special content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    // A new identity map for each top-level write means identity indexes only refer to objects
    // within this one parcel.
    write(submissionUploadedNotification, parcel, flags, new ParcelIdentityMap());
  }

  /**
   * Writes an int identity first, and writes the fields after it only the first time an instance
   * is met in this map. Each nullable field is a marker int, -1 for null or 1 for present,
   * followed by the value when it is present. Example: sound 5 and isOngoing null give the ints
   * idx, 1, 5, -1, and so on.
   */
  public static void write(com.fenmenex.bounty.model.notification.single.SubmissionUploadedNotification notification, android.os.Parcel parcel, int flags, ParcelIdentityMap identityMap) {
    int identity = identityMap.getId(notification);
    // An instance seen before is written as its index alone, and read() turns that index back into
    // the same object rather than a copy.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      identityMap.instances.add(notification);
      // The index written is the position just appended, size minus one, so the first object added
      // to an empty instance list gets 0.
      parcel.writeInt(identityMap.instances.size() - 1);
      // The base fields follow in a fixed order: sound, isOngoing, icon, id, isProgressing,
      // isVibrating. read() consumes them in that sequence, so reordering one side alone shifts
      // every later int.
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
        // Booleans are stored as 1 for true and 0 for false, and read() treats only 1 as true.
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
  public com.fenmenex.bounty.model.notification.single.SubmissionUploadedNotification getParcel() {
    return submissionUploadedNotification;
  }

  public static final android.os.Parcelable.Creator<com.fenmenex.bounty.model.notification.single.SubmissionUploadedNotification$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.fenmenex.bounty.model.notification.single.SubmissionUploadedNotification$$Parcelable>() {
    @Override
    public com.fenmenex.bounty.model.notification.single.SubmissionUploadedNotification$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new com.fenmenex.bounty.model.notification.single.SubmissionUploadedNotification$$Parcelable(read(parcel, new ParcelIdentityMap()));
    }

    @Override
    public com.fenmenex.bounty.model.notification.single.SubmissionUploadedNotification$$Parcelable[] newArray(int size) {
      return new com.fenmenex.bounty.model.notification.single.SubmissionUploadedNotification$$Parcelable[size];
    }
  };

  /**
   * Mirrors write(). The leading identity either resolves to an instance already restored in this
   * map, or it starts a new instance whose fields are then read in write's order.
   */
  public static com.fenmenex.bounty.model.notification.single.SubmissionUploadedNotification read(android.os.Parcel parcel, ParcelIdentityMap identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // An identity that is known but still being built points back into an unfinished object,
      // which cannot be resolved, so reading stops with ParcelLoopException.
      if (identityMap.isInProgress(identity)) {
        throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.fenmenex.bounty.model.notification.single.SubmissionUploadedNotification) identityMap.getObject(identity);
    }
    // The new instance is registered under a reserved id before any field is read, so the map
    // already knows of it while its fields are being filled.
    int reservedId = identityMap.reserveId();
    // Whatever base values the no-argument constructor sets are overwritten below from the parcel,
    // including with null.
    com.fenmenex.bounty.model.notification.single.SubmissionUploadedNotification notification = new com.fenmenex.bounty.model.notification.single.SubmissionUploadedNotification();
    identityMap.put(reservedId, notification);
    java.lang.Integer sound = null;
    java.lang.Boolean isOngoing = null;
    java.lang.Integer icon = null;
    java.lang.Integer id = null;
    java.lang.Boolean isProgressing = null;
    java.lang.Boolean isVibrating = null;
    int soundFlag = parcel.readInt();
    // Any negative marker means null, and no value int follows it. write() only ever emits -1 or 1
    // here.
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
    // Once every field is set, the instance is filed under the identity from the parcel, so a
    // later index equal to it returns this same object.
    identityMap.put(identity, notification);
    return notification;
  }
}
