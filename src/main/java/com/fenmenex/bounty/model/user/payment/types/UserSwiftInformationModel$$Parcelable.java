/*
 * Carries a UserSwiftInformationModel through an Android Parcel as an identity number followed by
 * eight strings, and rebuilds it by reading the strings in the same sequence. writeToParcel and
 * CREATOR each open a new ParcelIdentityMap. The static write and read take a caller's map, so the
 * model can be part of a larger parceled graph. An instance already numbered in the current map is
 * written as a back-reference only and restored as the same object.
 */
package com.fenmenex.bounty.model.user.payment.types;

import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class UserSwiftInformationModel$$Parcelable implements Parcelable, ParcelWrapper<com.fenmenex.bounty.model.user.payment.types.UserSwiftInformationModel> {

    public com.fenmenex.bounty.model.user.payment.types.UserSwiftInformationModel userSwiftInformationModel$$0;

    public UserSwiftInformationModel$$Parcelable(com.fenmenex.bounty.model.user.payment.types.UserSwiftInformationModel userSwiftInformationModel$$2) {
        userSwiftInformationModel$$0 = userSwiftInformationModel$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(userSwiftInformationModel$$0, parcel$$0, flags, new ParcelIdentityMap());
    }

    /**
     * Numbers a new instance with the map's current size and adds it before writing any field.
     * With a fresh map the first object gets 0, and a second distinct one written with the same
     * map gets 1.
     */
    public static void write(com.fenmenex.bounty.model.user.payment.types.UserSwiftInformationModel userSwiftInformationModel$$1, android.os.Parcel parcel$$1, int flags, ParcelIdentityMap identityMap$$0) {
        int identity$$1 = identityMap$$0.getKey(userSwiftInformationModel$$1);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            identity$$1 = identityMap$$0.values.size();
            identityMap$$0.values.add(userSwiftInformationModel$$1);
            parcel$$1.writeInt(identity$$1);
            // The order is firstName, lastName, bankBranch, iban, bankName, accountNumber,
            // bankAddress, bankSwiftCode. This differs from both the field declarations and the
            // constructor, and read mirrors it exactly, so reordering either method alone would
            // put values into the wrong fields.
            parcel$$1.writeString(userSwiftInformationModel$$1.firstName);
            parcel$$1.writeString(userSwiftInformationModel$$1.lastName);
            parcel$$1.writeString(userSwiftInformationModel$$1.bankBranch);
            parcel$$1.writeString(userSwiftInformationModel$$1.iban);
            parcel$$1.writeString(userSwiftInformationModel$$1.bankName);
            parcel$$1.writeString(userSwiftInformationModel$$1.accountNumber);
            parcel$$1.writeString(userSwiftInformationModel$$1.bankAddress);
            parcel$$1.writeString(userSwiftInformationModel$$1.bankSwiftCode);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are included, so zero flags are returned.
        return 0;
    }

    @Override
    public com.fenmenex.bounty.model.user.payment.types.UserSwiftInformationModel getParcel() {
        return userSwiftInformationModel$$0;
    }

    public static final Parcelable.Creator<com.fenmenex.bounty.model.user.payment.types.UserSwiftInformationModel$$Parcelable> CREATOR = new Parcelable.Creator<com.fenmenex.bounty.model.user.payment.types.UserSwiftInformationModel$$Parcelable>() {

        @Override
        public com.fenmenex.bounty.model.user.payment.types.UserSwiftInformationModel$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            // Each top-level read gets its own map, so identity numbers do not carry over between
            // parcels.
            return new com.fenmenex.bounty.model.user.payment.types.UserSwiftInformationModel$$Parcelable(read(parcel$$2, new ParcelIdentityMap()));
        }

        @Override
        public com.fenmenex.bounty.model.user.payment.types.UserSwiftInformationModel$$Parcelable[] newArray(int size) {
            return new com.fenmenex.bounty.model.user.payment.types.UserSwiftInformationModel$$Parcelable[size];
        }

    };

    /**
     * Checks the leading identity number first. A finished entry returns the shared instance, and
     * a reserved entry means a loop during construction and throws ParcelLoopException.
     */
    public static com.fenmenex.bounty.model.user.payment.types.UserSwiftInformationModel read(android.os.Parcel parcel$$3, ParcelIdentityMap identityMap$$1) {
        int identity$$0 = parcel$$3.readInt();
        if (identityMap$$1.containsKey(identity$$0)) {
            if (identityMap$$1.isReserved(identity$$0)) {
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.fenmenex.bounty.model.user.payment.types.UserSwiftInformationModel) identityMap$$1.get(identity$$0);
        }
        // Register the instance under a reserved key before reading its values
        int reservation$$0 = identityMap$$1.reserve();
        com.fenmenex.bounty.model.user.payment.types.UserSwiftInformationModel userSwiftInformationModel$$4;
        identityMap$$1.put(reservation$$0, userSwiftInformationModel$$4 = new com.fenmenex.bounty.model.user.payment.types.UserSwiftInformationModel());
        // These eight reads follow the write order exactly. A null string written there is read
        // back as null.
        userSwiftInformationModel$$4.firstName = parcel$$3.readString();
        userSwiftInformationModel$$4.lastName = parcel$$3.readString();
        userSwiftInformationModel$$4.bankBranch = parcel$$3.readString();
        userSwiftInformationModel$$4.iban = parcel$$3.readString();
        userSwiftInformationModel$$4.bankName = parcel$$3.readString();
        userSwiftInformationModel$$4.accountNumber = parcel$$3.readString();
        userSwiftInformationModel$$4.bankAddress = parcel$$3.readString();
        userSwiftInformationModel$$4.bankSwiftCode = parcel$$3.readString();
        // Registers the completed instance under the stream's number so later back-references in
        // the same parcel return it.
        identityMap$$1.put(identity$$0, userSwiftInformationModel$$4);
        return userSwiftInformationModel$$4;
    }

}
