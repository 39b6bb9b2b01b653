/*
 * Converts a RemainingTimeNotification to and from an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel each start a fresh ParcelIdentityMap and pass the work to the static
 * write and read. Those two methods must keep the same field order: taskTitle, remainingTime,
 * sound, isOngoing, icon, id, isProgressing, isVibrating. An instance already written in this
 * parcel is sent as just its id, and the reader resolves that id back to the same object.
 */
package com.fenmenex.bounty.model.notification.single;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelLoopException;
import unnamed.ParcelWrapper;

public class RemainingTimeNotification$$Parcelable implements Parcelable, ParcelWrapper<com.fenmenex.bounty.model.notification.single.RemainingTimeNotification> {

	//region Variables
	public com.fenmenex.bounty.model.notification.single.RemainingTimeNotification remainingTimeNotification;
	//endregion

	//region Constructor
	public RemainingTimeNotification$$Parcelable(com.fenmenex.bounty.model.notification.single.RemainingTimeNotification notification) {
		this.remainingTimeNotification = notification;
	}
	//endregion

	//region Getters
	@Override
	public com.fenmenex.bounty.model.notification.single.RemainingTimeNotification getParcel() {
		return remainingTimeNotification;
	}
	//endregion

	//region Overrides
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Ids written here are only meaningful within this one parcel, because each call starts
		// with an empty map.
		write(remainingTimeNotification, parcel, flags, new ParcelIdentityMap());
	}

	@Override
	public int describeContents() {
		return 0;
	}
	//endregion

	//region Static Writer
	public static void write(com.fenmenex.bounty.model.notification.single.RemainingTimeNotification notification, Parcel parcel, int flags, ParcelIdentityMap identityMap) {
		// -1 means the instance is new to this map. Any other value is its earlier id and is
		// written alone, with no fields.
		int identity = identityMap.getId(notification);
		if ( -1 != identity ) {
			parcel.writeInt(identity);
		} else {
			identityMap.instances.add(notification);
			// The id is the list position, so the first object written into an empty map gets id
			// 0.
			parcel.writeInt(identityMap.instances.size() - 1);
			parcel.writeString(notification.taskTitle);
			// remainingTime is a primitive int, so it is written bare, without a marker. The
			// reader likewise reads exactly one int for it.
			parcel.writeInt(notification.remainingTime);
			// A null boxed field writes only -1; a set one writes 1 and then its value. For
			// example, an id of 7 writes 1, 7.
			if ( null == notification.sound ) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeInt((int)notification.sound);
			}
			if ( null == notification.isOngoing ) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				// A true flag becomes 1 and a false one becomes 0. On reading, only 1 maps back to
				// true.
				parcel.writeInt(notification.isOngoing ? 1 : 0);
			}
			if ( null == notification.icon ) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeInt((int)notification.icon);
			}
			if ( null == notification.id ) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeInt((int)notification.id);
			}
			if ( null== notification.isProgressing ) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeInt(notification.isProgressing ? 1 : 0);
			}
			if ( null == notification.isVibrating ) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeInt(notification.isVibrating ? 1 : 0);
			}
		}
	}
	//endregion
	
	//region Create Static
	public static final Creator<RemainingTimeNotification$$Parcelable> CREATOR = new Creator<RemainingTimeNotification$$Parcelable>() {

		@Override
		public RemainingTimeNotification$$Parcelable createFromParcel(Parcel parcel) {
			// A fresh identity map here mirrors the one writeToParcel created, so the ids read
			// match those written.
			return new RemainingTimeNotification$$Parcelable(read(parcel, new ParcelIdentityMap()));
		}

		@Override
		public RemainingTimeNotification$$Parcelable[] newArray(int size) {
			return new RemainingTimeNotification$$Parcelable[size];
		}
		
	};
	//endregion

	//region Read Static
	public static com.fenmenex.bounty.model.notification.single.RemainingTimeNotification read(Parcel parcel, ParcelIdentityMap identityMap) {
		// The leading int is either a back-reference or the id assigned to a new instance by
		// write.
		int parcelId = parcel.readInt();
		if ( identityMap.contains(parcelId) ) {
			// A known id whose object is still being filled cannot be returned safely, so reading
			// fails with ParcelLoopException.
			if ( identityMap.isInProgress(parcelId) ) {
				throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (com.fenmenex.bounty.model.notification.single.RemainingTimeNotification) identityMap.get(parcelId);
		} else {
			// The empty instance is registered under a reserved id first, so the map holds it
			// while the fields below are read.
			int reservation = identityMap.reserveId();
			com.fenmenex.bounty.model.notification.single.RemainingTimeNotification remainingTimeNotification = new com.fenmenex.bounty.model.notification.single.RemainingTimeNotification();
			identityMap.put(reservation, remainingTimeNotification);
			remainingTimeNotification.taskTitle = parcel.readString();
			remainingTimeNotification.remainingTime = parcel.readInt();
			// Each nullable field is preceded by a marker: negative means null, otherwise the value follows
			int soundMarker = parcel.readInt();
			remainingTimeNotification.sound = soundMarker < 0 ? null : parcel.readInt();
			boolean ongoingMissing = parcel.readInt() < 0;
			remainingTimeNotification.isOngoing = ongoingMissing ? null :  1 == parcel.readInt();
			int iconMarker = parcel.readInt();
			remainingTimeNotification.icon = iconMarker < 0 ? null : parcel.readInt();
			int idMarker = parcel.readInt();
			remainingTimeNotification.id = idMarker < 0 ? null : parcel.readInt();
			boolean progressingMissing = parcel.readInt() < 0;
			remainingTimeNotification.isProgressing = progressingMissing ? null :  1 == parcel.readInt();
			boolean vibratingMissing = parcel.readInt() < 0;
			remainingTimeNotification.isVibrating = vibratingMissing ? null :  1 == parcel.readInt();
			// It is stored again under the id from the parcel, so later back-references to that id
			// resolve to this object.
			identityMap.put(parcelId, remainingTimeNotification);
			return remainingTimeNotification;
		} 
	}
	//endregion
	
}
