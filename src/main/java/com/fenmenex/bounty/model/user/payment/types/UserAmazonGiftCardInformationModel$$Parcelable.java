/*
 * Writes a UserAmazonGiftCardInformationModel into an Android Parcel and rebuilds it. Both
 * directions use a ParcelIdentityMap: write records each new instance and emits its index, and
 * read maps that index back to the object it builds. An instance already in the map is written as
 * its identity int alone, with no strings after it. The Creator and writeToParcel each start with
 * a new map, so identities only match within one parcel.
 */
package com.fenmenex.bounty.model.user.payment.types;

import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelLoopException;
import unnamed.ParcelWrapper;

/**
 * Parcel layout: identity int, then firstName, lastName, email, phoneNumber; read() keeps the same
 * order.
 */
public class UserAmazonGiftCardInformationModel$$Parcelable implements Parcelable, ParcelWrapper<UserAmazonGiftCardInformationModel> {

    public UserAmazonGiftCardInformationModel userAmazonGiftCardInformationModel$$0;

    public UserAmazonGiftCardInformationModel$$Parcelable(UserAmazonGiftCardInformationModel userAmazonGiftCardInformationModel) {
        this.userAmazonGiftCardInformationModel$$0 = userAmazonGiftCardInformationModel;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(userAmazonGiftCardInformationModel$$0, parcel, flags, new ParcelIdentityMap());
    }

    /**
     * A caller serialising a larger object graph passes in its own map, so one payout model
     * reached twice is stored once.
     */
    public static void write(UserAmazonGiftCardInformationModel userAmazonGiftCardInformationModel, android.os.Parcel parcel, int flags, ParcelIdentityMap identityMap) {
        int identity = identityMap.getKey(userAmazonGiftCardInformationModel);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The next free identity is the current size of values. For example, after two earlier
            // objects this one is written as 2, and the reader must meet the same objects in the
            // same order for the number to match.
            identity = identityMap.values.size();
            identityMap.values.add(userAmazonGiftCardInformationModel);
            parcel.writeInt(identity);
            // Each string goes through writeString, which also accepts null, so an unset name,
            // email or phone number comes back as null rather than an empty string.
            parcel.writeString(userAmazonGiftCardInformationModel.firstName);
            parcel.writeString(userAmazonGiftCardInformationModel.lastName);
            parcel.writeString(userAmazonGiftCardInformationModel.email);
            parcel.writeString(userAmazonGiftCardInformationModel.phoneNumber);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public UserAmazonGiftCardInformationModel getParcel() {
        return userAmazonGiftCardInformationModel$$0;
    }

    public static final Parcelable.Creator<UserAmazonGiftCardInformationModel$$Parcelable> CREATOR = new Parcelable.Creator<UserAmazonGiftCardInformationModel$$Parcelable>() {

        @Override
        public UserAmazonGiftCardInformationModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // The new map passed here means read starts with no known identities for this parcel.
            return new UserAmazonGiftCardInformationModel$$Parcelable(read(parcel, new ParcelIdentityMap()));
        }

        @Override
        public UserAmazonGiftCardInformationModel$$Parcelable[] newArray(int size) {
            return new UserAmazonGiftCardInformationModel$$Parcelable[size];
        }
    };

    /**
     * If the identity int is already in the map, read returns the stored object and consumes
     * nothing more. Otherwise it reads exactly four strings.
     */
    public static UserAmazonGiftCardInformationModel read(android.os.Parcel parcel, ParcelIdentityMap identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // When isReserved reports the known identity, read throws ParcelLoopException instead
            // of returning an object.
            if (identityMap.isReserved(identity)) {
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (UserAmazonGiftCardInformationModel) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        UserAmazonGiftCardInformationModel userAmazonGiftCardInformationModel = new UserAmazonGiftCardInformationModel();
        // The instance is placed in the map under the reservation before any string is read.
        identityMap.put(reservation, userAmazonGiftCardInformationModel);
        userAmazonGiftCardInformationModel.firstName = parcel.readString();
        userAmazonGiftCardInformationModel.lastName = parcel.readString();
        userAmazonGiftCardInformationModel.email = parcel.readString();
        userAmazonGiftCardInformationModel.phoneNumber = parcel.readString();
        // The same instance is also stored under the identity the writer chose, so a later
        // reference to that number in this parcel returns it.
        identityMap.put(identity, userAmazonGiftCardInformationModel);
        return userAmazonGiftCardInformationModel;
    }
}
