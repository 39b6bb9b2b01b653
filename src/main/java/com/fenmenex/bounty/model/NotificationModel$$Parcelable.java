/*
 * Writes a NotificationModel into an Android Parcel and rebuilds it from one. A ParcelIdentityMap
 * gives each instance an identity int, so a repeated instance is written once and read back as the
 * same object. write emits the identity and, for a new instance, its fields; read consumes them in
 * that same order, so the two methods must change together. writeToParcel and CREATOR each start
 * with a fresh map, so identities are local to one parcel.
 */
package com.fenmenex.bounty.model;

import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelLoopException;
import unnamed.ParcelWrapper;

/**
 * Parcel layout: identity int, id (flag, value), type by constant name, title, description, then
 * createdAt serialized.
 */
public class NotificationModel$$Parcelable implements Parcelable, ParcelWrapper<NotificationModel> {

    /**
     * The wrapped model; getParcel returns this same reference.
     */
    public NotificationModel notificationModel$$0;

    public NotificationModel$$Parcelable(NotificationModel notificationModel) {
        this.notificationModel$$0 = notificationModel;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(notificationModel$$0, parcel, flags, new ParcelIdentityMap());
    }

    public static void write(NotificationModel notificationModel, android.os.Parcel parcel, int flags, ParcelIdentityMap identityMap) {
        // A result of -1 means this map has not seen the instance yet.
        int identity = identityMap.getKey(notificationModel);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The new identity is the list size before the add: with two instances already
            // written, this one gets 2.
            identity = identityMap.values.size();
            identityMap.values.add(notificationModel);
            parcel.writeInt(identity);
            // A null id is written as a single -1; an id of 7 is written as 1 and then 7.
            if (notificationModel.id == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(notificationModel.id);
            }
            // The constant's Java name is written, not its JSON name: SUBMISSION_ACCEPTED goes out
            // as that text.
            parcel.writeString(notificationModel.type == null ? null : notificationModel.type.name());
            parcel.writeString(notificationModel.title);
            parcel.writeString(notificationModel.description);
            // Date is Serializable, so it goes through Java serialization and comes back through
            // readSerializable and a cast.
            parcel.writeSerializable(notificationModel.createdAt);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public NotificationModel getParcel() {
        return notificationModel$$0;
    }

    public static final Parcelable.Creator<NotificationModel$$Parcelable> CREATOR = new Parcelable.Creator<NotificationModel$$Parcelable>() {

        @Override
        public NotificationModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new NotificationModel$$Parcelable(read(parcel, new ParcelIdentityMap()));
        }

        @Override
        public NotificationModel$$Parcelable[] newArray(int size) {
            return new NotificationModel$$Parcelable[size];
        }
    };

    public static NotificationModel read(android.os.Parcel parcel, ParcelIdentityMap identityMap) {
        int identity = parcel.readInt();
        // A known identity returns the instance already built. If that identity is only reserved,
        // the parcel refers back into an object still being read, and reading stops with
        // ParcelLoopException.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (NotificationModel) identityMap.get(identity);
        }
        // The new instance is stored under a reservation before any field is read.
        int reservation = identityMap.reserve();
        NotificationModel notificationModel = new NotificationModel();
        identityMap.put(reservation, notificationModel);
        // The second readInt runs only after a non-negative marker, which matches the -1, or 1 and
        // then the value, on the write side.
        notificationModel.id = parcel.readInt() < 0 ? null : parcel.readInt();
        String type$name = parcel.readString();
        // Enum.valueOf throws IllegalArgumentException if the name matches no constant, for
        // example after a constant is renamed.
        notificationModel.type = type$name == null ? null : Enum.valueOf(NotificationModel.Type.class, type$name);
        notificationModel.title = parcel.readString();
        notificationModel.description = parcel.readString();
        notificationModel.createdAt = (java.util.Date) parcel.readSerializable();
        // The instance is stored under the writer's identity so that later references to it
        // resolve to this object.
        identityMap.put(identity, notificationModel);
        return notificationModel;
    }
}
