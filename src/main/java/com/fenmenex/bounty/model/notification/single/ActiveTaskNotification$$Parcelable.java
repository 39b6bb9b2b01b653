/*
 * Converts an ActiveTaskNotification to and from an Android Parcel, field by field. writeToParcel
 * and CREATOR.createFromParcel each start a fresh ParcelIdentityMap and pass the work to the
 * static write and read. Those two methods must visit the fields in exactly the same order: color,
 * taskTitle, sound, isOngoing, icon, id, isProgressing, isVibrating. Any change to one sequence
 * without the other shifts every later read. The identity map lets an instance already seen in
 * this parcel be written and read as just its id.
 */
package com.fenmenex.bounty.model.notification.single;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelLoopException;
import unnamed.ParcelWrapper;

public class ActiveTaskNotification$$Parcelable implements Parcelable, ParcelWrapper<com.fenmenex.bounty.model.notification.single.ActiveTaskNotification> {

	//region Variables
	public com.fenmenex.bounty.model.notification.single.ActiveTaskNotification activeTaskNotification;
	//endregion

	//region Constructor
	public ActiveTaskNotification$$Parcelable(com.fenmenex.bounty.model.notification.single.ActiveTaskNotification notification) {
		this.activeTaskNotification = notification;
	}
	//endregion

	//region Getters
	@Override
	public com.fenmenex.bounty.model.notification.single.ActiveTaskNotification getParcel() {
		return activeTaskNotification;
	}
	//endregion

	//region Overrides
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// A new identity map per call means ids are only meaningful within this one parcel.
		write(activeTaskNotification, parcel, flags, new ParcelIdentityMap());
	}

	@Override
	public int describeContents() {
		return 0;
	}
	//endregion

	//region Static Writer
	public static void write(com.fenmenex.bounty.model.notification.single.ActiveTaskNotification notification, Parcel parcel, int flags, ParcelIdentityMap identityMap) {
		// An id of -1 means the instance has not been written yet. Otherwise only its earlier id
		// is written and no fields follow.
		int identity = identityMap.getId(notification);
		if ( -1 != identity ) {
			parcel.writeInt(identity);
		} else {
			identityMap.instances.add(notification);
			// The id is the instance's position in the list. For example, the first object written
			// into an empty map is added at size 1 and gets id 0.
			parcel.writeInt(identityMap.instances.size() - 1);
			parcel.writeString(notification.color);
			parcel.writeString(notification.taskTitle);
			// Boxed fields use a marker: a null sound writes one int, -1, while a sound of 3
			// writes two ints, 1 then 3. The reader depends on this to know whether a value
			// follows.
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
				// Booleans travel as 1 for true and 0 for false after the 1 marker. The reader
				// treats anything other than 1 as false.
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
	public static final Creator<ActiveTaskNotification$$Parcelable> CREATOR = new Creator<ActiveTaskNotification$$Parcelable>() {

		@Override
		public ActiveTaskNotification$$Parcelable createFromParcel(Parcel parcel) {
			// Each read starts with an empty identity map, matching the fresh map that
			// writeToParcel uses.
			return new ActiveTaskNotification$$Parcelable(read(parcel, new ParcelIdentityMap()));
		}

		@Override
		public ActiveTaskNotification$$Parcelable[] newArray(int size) {
			return new ActiveTaskNotification$$Parcelable[size];
		}
		
	};
	//endregion

	//region Read Static
	public static com.fenmenex.bounty.model.notification.single.ActiveTaskNotification read(Parcel parcel, ParcelIdentityMap identityMap) {
		// The first int is always the id that write emitted, whether it is a back-reference or a
		// new instance.
		int parcelId = parcel.readInt();
		if ( identityMap.contains(parcelId) ) {
			// The id is known but its object is still being filled, so returning it would hand
			// back a half-built instance; reading stops with ParcelLoopException instead.
			if ( identityMap.isInProgress(parcelId) ) {
				throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (com.fenmenex.bounty.model.notification.single.ActiveTaskNotification) identityMap.get(parcelId);
		} else {
			// The blank instance is registered under a reserved id before any field is read, so
			// the map already holds it while its fields are filled.
			int reservation = identityMap.reserveId();
			com.fenmenex.bounty.model.notification.single.ActiveTaskNotification activeTaskNotification = new com.fenmenex.bounty.model.notification.single.ActiveTaskNotification();
			identityMap.put(reservation, activeTaskNotification);
			activeTaskNotification.color = parcel.readString();
			activeTaskNotification.taskTitle = parcel.readString();
			// Each nullable field is preceded by a marker: negative means null, otherwise the value follows
			int soundMarker = parcel.readInt();
			activeTaskNotification.sound = soundMarker < 0 ? null : parcel.readInt();
			boolean ongoingMissing = parcel.readInt() < 0;
			activeTaskNotification.isOngoing = ongoingMissing ? null :  1 == parcel.readInt();
			int iconMarker = parcel.readInt();
			activeTaskNotification.icon = iconMarker < 0 ? null : parcel.readInt();
			int idMarker = parcel.readInt();
			activeTaskNotification.id = idMarker < 0 ? null : parcel.readInt();
			boolean progressingMissing = parcel.readInt() < 0;
			activeTaskNotification.isProgressing = progressingMissing ? null :  1 == parcel.readInt();
			boolean vibratingMissing = parcel.readInt() < 0;
			activeTaskNotification.isVibrating = vibratingMissing ? null :  1 == parcel.readInt();
			// After all fields are read, the instance is stored again under the id taken from the
			// parcel, so later back-references to that id find it.
			identityMap.put(parcelId, activeTaskNotification);
			return activeTaskNotification;
		} 
	}
	//endregion
	
}
