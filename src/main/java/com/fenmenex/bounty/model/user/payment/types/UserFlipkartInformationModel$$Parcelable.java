/*
 * Carries a UserFlipkartInformationModel through an Android Parcel as an identity int followed by
 * four strings. write and read share a ParcelIdentityMap so that a model reached more than once is
 * stored as one copy: later occurrences are written as the identity int only, and read returns the
 * object it built the first time. The top-level entry points, writeToParcel and the Creator, each
 * begin with an empty map, so identities never carry over between parcels.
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
public class UserFlipkartInformationModel$$Parcelable implements Parcelable, ParcelWrapper<UserFlipkartInformationModel> {

    public UserFlipkartInformationModel userFlipkartInformationModel$$0;

    public UserFlipkartInformationModel$$Parcelable(UserFlipkartInformationModel userFlipkartInformationModel) {
        this.userFlipkartInformationModel$$0 = userFlipkartInformationModel;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(userFlipkartInformationModel$$0, parcel, flags, new ParcelIdentityMap());
    }

    /**
     * A wrapper for an enclosing model passes its own map here. Back-references then work across
     * every object in that parcel, not only within this type.
     */
    public static void write(UserFlipkartInformationModel userFlipkartInformationModel, android.os.Parcel parcel, int flags, ParcelIdentityMap identityMap) {
        int identity = identityMap.getKey(userFlipkartInformationModel);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The size of values just before the add becomes this instance's number. With no
            // earlier objects that number is 0, and with four earlier objects it is 4.
            identity = identityMap.values.size();
            identityMap.values.add(userFlipkartInformationModel);
            parcel.writeInt(identity);
            // Order matters: read assigns the strings to fields in this exact sequence. A null
            // string survives the trip as null through writeString and readString.
            parcel.writeString(userFlipkartInformationModel.firstName);
            parcel.writeString(userFlipkartInformationModel.lastName);
            parcel.writeString(userFlipkartInformationModel.email);
            parcel.writeString(userFlipkartInformationModel.phoneNumber);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public UserFlipkartInformationModel getParcel() {
        return userFlipkartInformationModel$$0;
    }

    public static final Parcelable.Creator<UserFlipkartInformationModel$$Parcelable> CREATOR = new Parcelable.Creator<UserFlipkartInformationModel$$Parcelable>() {

        @Override
        public UserFlipkartInformationModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // read is given an empty map here, so only identities defined earlier in this same
            // parcel can be found.
            return new UserFlipkartInformationModel$$Parcelable(read(parcel, new ParcelIdentityMap()));
        }

        @Override
        public UserFlipkartInformationModel$$Parcelable[] newArray(int size) {
            return new UserFlipkartInformationModel$$Parcelable[size];
        }
    };

    /**
     * For an identity already in the map, read returns the stored instance and reads no strings.
     * Reading fields in that case would consume the data of whatever was written next.
     */
    public static UserFlipkartInformationModel read(android.os.Parcel parcel, ParcelIdentityMap identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // Even when the map holds the identity, read throws ParcelLoopException if isReserved
            // reports it.
            if (identityMap.isReserved(identity)) {
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (UserFlipkartInformationModel) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        UserFlipkartInformationModel userFlipkartInformationModel = new UserFlipkartInformationModel();
        // The new, still empty instance is stored under the reservation before its strings are
        // read.
        identityMap.put(reservation, userFlipkartInformationModel);
        userFlipkartInformationModel.firstName = parcel.readString();
        userFlipkartInformationModel.lastName = parcel.readString();
        userFlipkartInformationModel.email = parcel.readString();
        userFlipkartInformationModel.phoneNumber = parcel.readString();
        // Storing the finished model under the writer's identity makes later references with that
        // number return this object.
        identityMap.put(identity, userFlipkartInformationModel);
        return userFlipkartInformationModel;
    }
}
