/*
 * Moves a UserIninalInformationModel through an Android Parcel as an identity number followed by
 * three strings. writeToParcel and createFromParcel each start with a new ParcelIdentityMap and
 * delegate to the static write and read. Those two can also share a caller's map when the model is
 * nested elsewhere. Within one map, an instance written twice is stored once and then referenced
 * by number, so reading restores a single shared object.
 */
package com.fenmenex.bounty.model.user.payment.types;

import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class UserIninalInformationModel$$Parcelable implements Parcelable, ParcelWrapper<com.fenmenex.bounty.model.user.payment.types.UserIninalInformationModel> {

    public com.fenmenex.bounty.model.user.payment.types.UserIninalInformationModel userIninalInformationModel$$0;

    public UserIninalInformationModel$$Parcelable(com.fenmenex.bounty.model.user.payment.types.UserIninalInformationModel userIninalInformationModel$$2) {
        userIninalInformationModel$$0 = userIninalInformationModel$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(userIninalInformationModel$$0, parcel$$0, flags, new ParcelIdentityMap());
    }

    /**
     * Known instances cost one int. New ones take the map's size as their number, so a fresh map
     * gives 0. They are registered before their strings are written.
     */
    public static void write(com.fenmenex.bounty.model.user.payment.types.UserIninalInformationModel userIninalInformationModel$$1, android.os.Parcel parcel$$1, int flags, ParcelIdentityMap identityMap$$0) {
        int identity$$1 = identityMap$$0.getKey(userIninalInformationModel$$1);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            identity$$1 = identityMap$$0.values.size();
            identityMap$$0.values.add(userIninalInformationModel$$1);
            parcel$$1.writeInt(identity$$1);
            // read takes firstName, lastName and then the card number in this order, so any new
            // field has to be added at the same position in both methods.
            parcel$$1.writeString(userIninalInformationModel$$1.firstName);
            parcel$$1.writeString(userIninalInformationModel$$1.lastName);
            parcel$$1.writeString(userIninalInformationModel$$1.ininalCardNumber);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are included, so zero is reported.
        return 0;
    }

    @Override
    public com.fenmenex.bounty.model.user.payment.types.UserIninalInformationModel getParcel() {
        return userIninalInformationModel$$0;
    }

    public static final Parcelable.Creator<com.fenmenex.bounty.model.user.payment.types.UserIninalInformationModel$$Parcelable> CREATOR = new Parcelable.Creator<com.fenmenex.bounty.model.user.payment.types.UserIninalInformationModel$$Parcelable>() {

        @Override
        public com.fenmenex.bounty.model.user.payment.types.UserIninalInformationModel$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            // Identity numbers from one parcel mean nothing in another, so every top-level read
            // gets a new map.
            return new com.fenmenex.bounty.model.user.payment.types.UserIninalInformationModel$$Parcelable(read(parcel$$2, new ParcelIdentityMap()));
        }

        @Override
        public com.fenmenex.bounty.model.user.payment.types.UserIninalInformationModel$$Parcelable[] newArray(int size) {
            return new com.fenmenex.bounty.model.user.payment.types.UserIninalInformationModel$$Parcelable[size];
        }

    };

    /**
     * Resolves the leading identity number against this map. A finished entry returns the existing
     * object, and a reserved but unfinished one means a loop and throws ParcelLoopException.
     */
    public static com.fenmenex.bounty.model.user.payment.types.UserIninalInformationModel read(android.os.Parcel parcel$$3, ParcelIdentityMap identityMap$$1) {
        int identity$$0 = parcel$$3.readInt();
        if (identityMap$$1.containsKey(identity$$0)) {
            if (identityMap$$1.isReserved(identity$$0)) {
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.fenmenex.bounty.model.user.payment.types.UserIninalInformationModel) identityMap$$1.get(identity$$0);
        }
        // Register the instance under a reserved key before reading its values
        int reservation$$0 = identityMap$$1.reserve();
        com.fenmenex.bounty.model.user.payment.types.UserIninalInformationModel userIninalInformationModel$$4;
        identityMap$$1.put(reservation$$0, userIninalInformationModel$$4 = new com.fenmenex.bounty.model.user.payment.types.UserIninalInformationModel());
        // Null values stay null, because readString returns null where writeString stored null.
        userIninalInformationModel$$4.firstName = parcel$$3.readString();
        userIninalInformationModel$$4.lastName = parcel$$3.readString();
        userIninalInformationModel$$4.ininalCardNumber = parcel$$3.readString();
        // Binds the stream's number to the built object so later references in the same parcel
        // resolve to it.
        identityMap$$1.put(identity$$0, userIninalInformationModel$$4);
        return userIninalInformationModel$$4;
    }

}
