/*
 * Carries a UserBankInformationModel through an Android Parcel as an identity number followed by
 * five strings, and rebuilds it by reading them back in the same order. Top-level use goes through
 * writeToParcel and CREATOR, and each starts a new ParcelIdentityMap. The static write and read
 * accept a caller's map, so this model can sit inside a larger graph. With a shared map, repeated
 * references to one instance are still one object after reading.
 */
package com.fenmenex.bounty.model.user.payment.types;

import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class UserBankInformationModel$$Parcelable implements Parcelable, ParcelWrapper<com.fenmenex.bounty.model.user.payment.types.UserBankInformationModel> {

    public com.fenmenex.bounty.model.user.payment.types.UserBankInformationModel userBankInformationModel$$0;

    public UserBankInformationModel$$Parcelable(com.fenmenex.bounty.model.user.payment.types.UserBankInformationModel userBankInformationModel$$2) {
        userBankInformationModel$$0 = userBankInformationModel$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(userBankInformationModel$$0, parcel$$0, flags, new ParcelIdentityMap());
    }

    /**
     * For an instance already in the map, writes only its back-reference number. Otherwise the new
     * number equals the map's size, and the fields follow that number.
     */
    public static void write(com.fenmenex.bounty.model.user.payment.types.UserBankInformationModel userBankInformationModel$$1, android.os.Parcel parcel$$1, int flags, ParcelIdentityMap identityMap$$0) {
        int identity$$1 = identityMap$$0.getKey(userBankInformationModel$$1);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            identity$$1 = identityMap$$0.values.size();
            identityMap$$0.values.add(userBankInformationModel$$1);
            parcel$$1.writeInt(identity$$1);
            // The field order is firstName, lastName, address, iban, ssn, which differs from the
            // constructor's argument order. read depends on exactly this sequence, so adding or
            // moving a field means changing both methods together.
            parcel$$1.writeString(userBankInformationModel$$1.firstName);
            parcel$$1.writeString(userBankInformationModel$$1.lastName);
            parcel$$1.writeString(userBankInformationModel$$1.address);
            parcel$$1.writeString(userBankInformationModel$$1.iban);
            parcel$$1.writeString(userBankInformationModel$$1.ssn);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags stay zero.
        return 0;
    }

    @Override
    public com.fenmenex.bounty.model.user.payment.types.UserBankInformationModel getParcel() {
        return userBankInformationModel$$0;
    }

    public static final Parcelable.Creator<com.fenmenex.bounty.model.user.payment.types.UserBankInformationModel$$Parcelable> CREATOR = new Parcelable.Creator<com.fenmenex.bounty.model.user.payment.types.UserBankInformationModel$$Parcelable>() {

        @Override
        public com.fenmenex.bounty.model.user.payment.types.UserBankInformationModel$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            // A new map per parcel keeps identity numbers local to this single read.
            return new com.fenmenex.bounty.model.user.payment.types.UserBankInformationModel$$Parcelable(read(parcel$$2, new ParcelIdentityMap()));
        }

        @Override
        public com.fenmenex.bounty.model.user.payment.types.UserBankInformationModel$$Parcelable[] newArray(int size) {
            return new com.fenmenex.bounty.model.user.payment.types.UserBankInformationModel$$Parcelable[size];
        }

    };

    /**
     * Reads the identity number first. A known, finished number returns the shared instance, and a
     * reserved number signals a construction loop and throws.
     */
    public static com.fenmenex.bounty.model.user.payment.types.UserBankInformationModel read(android.os.Parcel parcel$$3, ParcelIdentityMap identityMap$$1) {
        int identity$$0 = parcel$$3.readInt();
        if (identityMap$$1.containsKey(identity$$0)) {
            if (identityMap$$1.isReserved(identity$$0)) {
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.fenmenex.bounty.model.user.payment.types.UserBankInformationModel) identityMap$$1.get(identity$$0);
        }
        // Register the instance under a reserved key before reading its values
        int reservation$$0 = identityMap$$1.reserve();
        com.fenmenex.bounty.model.user.payment.types.UserBankInformationModel userBankInformationModel$$4;
        identityMap$$1.put(reservation$$0, userBankInformationModel$$4 = new com.fenmenex.bounty.model.user.payment.types.UserBankInformationModel());
        // A null string written by writeString comes back as null from readString, so empty fields
        // round-trip.
        userBankInformationModel$$4.firstName = parcel$$3.readString();
        userBankInformationModel$$4.lastName = parcel$$3.readString();
        userBankInformationModel$$4.address = parcel$$3.readString();
        userBankInformationModel$$4.iban = parcel$$3.readString();
        userBankInformationModel$$4.ssn = parcel$$3.readString();
        // Maps the stream's identity number to the completed instance for any later back-reference
        // in the same parcel.
        identityMap$$1.put(identity$$0, userBankInformationModel$$4);
        return userBankInformationModel$$4;
    }

}
