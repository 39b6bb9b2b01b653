/*
 * Serialises a UserTrendyolGiftCardInformationModel into an Android Parcel and rebuilds it, with a
 * ParcelIdentityMap deduplicating instances within one operation. write() emits only an index for
 * a model already in the map, and the index plus three strings for a new one. read() resolves an
 * index seen before to the existing object, and otherwise builds, fills and registers a new model.
 * CREATOR.createFromParcel and writeToParcel each begin with an empty map, so no identity carries
 * over between separate parcels.
 */
package com.fenmenex.bounty.model.user.payment.types;

import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelLoopException;
import unnamed.ParcelWrapper;

/**
 * Parcel layout: identity int, then firstName, lastName, email; read() keeps the same order.
 */
public class UserTrendyolGiftCardInformationModel$$Parcelable implements Parcelable, ParcelWrapper<UserTrendyolGiftCardInformationModel> {

    public UserTrendyolGiftCardInformationModel userTrendyolGiftCardInformationModel$$0;

    public UserTrendyolGiftCardInformationModel$$Parcelable(UserTrendyolGiftCardInformationModel userTrendyolGiftCardInformationModel) {
        this.userTrendyolGiftCardInformationModel$$0 = userTrendyolGiftCardInformationModel;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(userTrendyolGiftCardInformationModel$$0, parcel, flags, new ParcelIdentityMap());
    }

    public static void write(UserTrendyolGiftCardInformationModel userTrendyolGiftCardInformationModel, android.os.Parcel parcel, int flags, ParcelIdentityMap identityMap) {
        // getKey yields -1 for a model not yet in this map, and that case writes the full record.
        // Any other value writes the bare index.
        int identity = identityMap.getKey(userTrendyolGiftCardInformationModel);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The index is assigned before the strings are written. With an empty map the first
            // model becomes 0, so a later write of the same object emits just 0.
            identity = identityMap.values.size();
            identityMap.values.add(userTrendyolGiftCardInformationModel);
            parcel.writeInt(identity);
            parcel.writeString(userTrendyolGiftCardInformationModel.firstName);
            parcel.writeString(userTrendyolGiftCardInformationModel.lastName);
            parcel.writeString(userTrendyolGiftCardInformationModel.email);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public UserTrendyolGiftCardInformationModel getParcel() {
        return userTrendyolGiftCardInformationModel$$0;
    }

    public static final Parcelable.Creator<UserTrendyolGiftCardInformationModel$$Parcelable> CREATOR = new Parcelable.Creator<UserTrendyolGiftCardInformationModel$$Parcelable>() {

        @Override
        public UserTrendyolGiftCardInformationModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new UserTrendyolGiftCardInformationModel$$Parcelable(read(parcel, new ParcelIdentityMap()));
        }

        @Override
        public UserTrendyolGiftCardInformationModel$$Parcelable[] newArray(int size) {
            return new UserTrendyolGiftCardInformationModel$$Parcelable[size];
        }
    };

    public static UserTrendyolGiftCardInformationModel read(android.os.Parcel parcel, ParcelIdentityMap identityMap) {
        int identity = parcel.readInt();
        // A known index is either a finished model, returned as is, or one still reserved because
        // its own fields are being read. The reserved case throws ParcelLoopException.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (UserTrendyolGiftCardInformationModel) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        UserTrendyolGiftCardInformationModel userTrendyolGiftCardInformationModel = new UserTrendyolGiftCardInformationModel();
        identityMap.put(reservation, userTrendyolGiftCardInformationModel);
        userTrendyolGiftCardInformationModel.firstName = parcel.readString();
        userTrendyolGiftCardInformationModel.lastName = parcel.readString();
        userTrendyolGiftCardInformationModel.email = parcel.readString();
        // Only now is the model stored under the parcel's identity, so later references to the
        // same index return this object.
        identityMap.put(identity, userTrendyolGiftCardInformationModel);
        return userTrendyolGiftCardInformationModel;
    }
}
