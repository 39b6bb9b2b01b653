/*
 * Carries a UserPaparaInformationModel through an Android Parcel as an identity number followed by
 * three strings. The top-level entry points writeToParcel and CREATOR create a new
 * ParcelIdentityMap each time. The static write and read do the work and can share a map with an
 * enclosing object's wrapper. Because instances are numbered, a model referenced twice in one
 * graph is written once and read back as one shared object.
 */
package com.fenmenex.bounty.model.user.payment.types;

import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class UserPaparaInformationModel$$Parcelable implements Parcelable, ParcelWrapper<com.fenmenex.bounty.model.user.payment.types.UserPaparaInformationModel> {

    public com.fenmenex.bounty.model.user.payment.types.UserPaparaInformationModel userPaparaInformationModel$$0;

    public UserPaparaInformationModel$$Parcelable(com.fenmenex.bounty.model.user.payment.types.UserPaparaInformationModel userPaparaInformationModel$$2) {
        userPaparaInformationModel$$0 = userPaparaInformationModel$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(userPaparaInformationModel$$0, parcel$$0, flags, new ParcelIdentityMap());
    }

    /**
     * Looks the instance up in the map first. A hit writes only its number, and a miss numbers it
     * with the map's current size (0 for the first new object) and registers it before writing its
     * fields.
     */
    public static void write(com.fenmenex.bounty.model.user.payment.types.UserPaparaInformationModel userPaparaInformationModel$$1, android.os.Parcel parcel$$1, int flags, ParcelIdentityMap identityMap$$0) {
        int identity$$1 = identityMap$$0.getKey(userPaparaInformationModel$$1);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            identity$$1 = identityMap$$0.values.size();
            identityMap$$0.values.add(userPaparaInformationModel$$1);
            parcel$$1.writeInt(identity$$1);
            // The order firstName, lastName, then account number must match read exactly. A change
            // to either method alone shifts every later string.
            parcel$$1.writeString(userPaparaInformationModel$$1.firstName);
            parcel$$1.writeString(userPaparaInformationModel$$1.lastName);
            parcel$$1.writeString(userPaparaInformationModel$$1.paparaAccountNumber);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are zero.
        return 0;
    }

    @Override
    public com.fenmenex.bounty.model.user.payment.types.UserPaparaInformationModel getParcel() {
        return userPaparaInformationModel$$0;
    }

    public static final Parcelable.Creator<com.fenmenex.bounty.model.user.payment.types.UserPaparaInformationModel$$Parcelable> CREATOR = new Parcelable.Creator<com.fenmenex.bounty.model.user.payment.types.UserPaparaInformationModel$$Parcelable>() {

        @Override
        public com.fenmenex.bounty.model.user.payment.types.UserPaparaInformationModel$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            // A new map per parcel means back-references only resolve within this one read.
            return new com.fenmenex.bounty.model.user.payment.types.UserPaparaInformationModel$$Parcelable(read(parcel$$2, new ParcelIdentityMap()));
        }

        @Override
        public com.fenmenex.bounty.model.user.payment.types.UserPaparaInformationModel$$Parcelable[] newArray(int size) {
            return new com.fenmenex.bounty.model.user.payment.types.UserPaparaInformationModel$$Parcelable[size];
        }

    };

    /**
     * The first int is the identity number. A finished entry returns the existing instance, and a
     * reserved one means the object is still being built, so ParcelLoopException is thrown.
     */
    public static com.fenmenex.bounty.model.user.payment.types.UserPaparaInformationModel read(android.os.Parcel parcel$$3, ParcelIdentityMap identityMap$$1) {
        int identity$$0 = parcel$$3.readInt();
        if (identityMap$$1.containsKey(identity$$0)) {
            if (identityMap$$1.isReserved(identity$$0)) {
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.fenmenex.bounty.model.user.payment.types.UserPaparaInformationModel) identityMap$$1.get(identity$$0);
        }
        // Register the instance under a reserved key before reading its values
        int reservation$$0 = identityMap$$1.reserve();
        com.fenmenex.bounty.model.user.payment.types.UserPaparaInformationModel userPaparaInformationModel$$4;
        identityMap$$1.put(reservation$$0, userPaparaInformationModel$$4 = new com.fenmenex.bounty.model.user.payment.types.UserPaparaInformationModel());
        // Strings are read in the same order write used them. A stored null comes back as null.
        userPaparaInformationModel$$4.firstName = parcel$$3.readString();
        userPaparaInformationModel$$4.lastName = parcel$$3.readString();
        userPaparaInformationModel$$4.paparaAccountNumber = parcel$$3.readString();
        // Maps the identity number to the finished object for later back-references in this
        // parcel.
        identityMap$$1.put(identity$$0, userPaparaInformationModel$$4);
        return userPaparaInformationModel$$4;
    }

}
