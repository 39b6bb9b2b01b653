/*
 * Wraps one UserPaypalInformationModel so it can cross an Android Parcel. write() records each
 * instance in a ParcelIdentityMap and emits its index; only the first sighting is followed by the
 * email string, so a repeated instance becomes a bare back-reference. read() mirrors this: a known
 * index returns the earlier object, while a new index creates a model, reads the email and
 * registers it under that index. writeToParcel and CREATOR each start a fresh map, so identities
 * span only one top-level parcel operation.
 */
package com.fenmenex.bounty.model.user.payment.types;

import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelLoopException;
import unnamed.ParcelWrapper;

/**
 * Parcel layout: identity int, then emailAddress.
 */
public class UserPaypalInformationModel$$Parcelable implements Parcelable, ParcelWrapper<UserPaypalInformationModel> {

    public UserPaypalInformationModel userPaypalInformationModel$$0;

    public UserPaypalInformationModel$$Parcelable(UserPaypalInformationModel userPaypalInformationModel) {
        this.userPaypalInformationModel$$0 = userPaypalInformationModel;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(userPaypalInformationModel$$0, parcel, flags, new ParcelIdentityMap());
    }

    /**
     * The identity index is the map's size before adding, so the first model written gets 0 and
     * the next new one gets 1. A getKey result of -1 marks an instance not yet in this map.
     */
    public static void write(UserPaypalInformationModel userPaypalInformationModel, android.os.Parcel parcel, int flags, ParcelIdentityMap identityMap) {
        int identity = identityMap.getKey(userPaypalInformationModel);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            identity = identityMap.values.size();
            identityMap.values.add(userPaypalInformationModel);
            parcel.writeInt(identity);
            parcel.writeString(userPaypalInformationModel.emailAddress);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public UserPaypalInformationModel getParcel() {
        return userPaypalInformationModel$$0;
    }

    public static final Parcelable.Creator<UserPaypalInformationModel$$Parcelable> CREATOR = new Parcelable.Creator<UserPaypalInformationModel$$Parcelable>() {

        @Override
        public UserPaypalInformationModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new UserPaypalInformationModel$$Parcelable(read(parcel, new ParcelIdentityMap()));
        }

        @Override
        public UserPaypalInformationModel$$Parcelable[] newArray(int size) {
            return new UserPaypalInformationModel$$Parcelable[size];
        }
    };

    public static UserPaypalInformationModel read(android.os.Parcel parcel, ParcelIdentityMap identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (UserPaypalInformationModel) identityMap.get(identity);
        }
        // The model is parked under a reserved slot while its field is read, and only afterwards
        // stored under the written identity. If the identity read is still marked reserved, the
        // check above throws ParcelLoopException instead of returning a half-built object.
        int reservation = identityMap.reserve();
        UserPaypalInformationModel userPaypalInformationModel = new UserPaypalInformationModel();
        identityMap.put(reservation, userPaypalInformationModel);
        userPaypalInformationModel.emailAddress = parcel.readString();
        identityMap.put(identity, userPaypalInformationModel);
        return userPaypalInformationModel;
    }
}
