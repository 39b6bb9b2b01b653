/*
 * Lets a UserPaytmInformationModel travel inside an Android Parcel while keeping shared instances
 * shared. write() looks the model up in a ParcelIdentityMap: an already-seen model costs only its
 * index, while a new one is appended and followed by its four strings. read() takes the index and
 * either returns the model already built for it or constructs, fills and registers a new one. Each
 * top-level writeToParcel or createFromParcel uses its own fresh map.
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
public class UserPaytmInformationModel$$Parcelable implements Parcelable, ParcelWrapper<UserPaytmInformationModel> {

    public UserPaytmInformationModel userPaytmInformationModel$$0;

    public UserPaytmInformationModel$$Parcelable(UserPaytmInformationModel userPaytmInformationModel) {
        this.userPaytmInformationModel$$0 = userPaytmInformationModel;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(userPaytmInformationModel$$0, parcel, flags, new ParcelIdentityMap());
    }

    public static void write(UserPaytmInformationModel userPaytmInformationModel, android.os.Parcel parcel, int flags, ParcelIdentityMap identityMap) {
        int identity = identityMap.getKey(userPaytmInformationModel);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The new index equals the number of models registered so far in this map; for
            // example, the third distinct model written gets 2. read() stores each rebuilt model
            // under the same number it reads back.
            identity = identityMap.values.size();
            identityMap.values.add(userPaytmInformationModel);
            parcel.writeInt(identity);
            // Adding, removing or reordering a field here needs the same change in read(), or
            // every later string is read into the wrong field.
            parcel.writeString(userPaytmInformationModel.firstName);
            parcel.writeString(userPaytmInformationModel.lastName);
            parcel.writeString(userPaytmInformationModel.email);
            parcel.writeString(userPaytmInformationModel.phoneNumber);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public UserPaytmInformationModel getParcel() {
        return userPaytmInformationModel$$0;
    }

    public static final Parcelable.Creator<UserPaytmInformationModel$$Parcelable> CREATOR = new Parcelable.Creator<UserPaytmInformationModel$$Parcelable>() {

        @Override
        public UserPaytmInformationModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new UserPaytmInformationModel$$Parcelable(read(parcel, new ParcelIdentityMap()));
        }

        @Override
        public UserPaytmInformationModel$$Parcelable[] newArray(int size) {
            return new UserPaytmInformationModel$$Parcelable[size];
        }
    };

    public static UserPaytmInformationModel read(android.os.Parcel parcel, ParcelIdentityMap identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (UserPaytmInformationModel) identityMap.get(identity);
        }
        // Reserving a slot before reading fields lets the isReserved check detect an index met
        // again before this model is finished. That case raises ParcelLoopException rather than
        // handing back an empty object.
        int reservation = identityMap.reserve();
        UserPaytmInformationModel userPaytmInformationModel = new UserPaytmInformationModel();
        identityMap.put(reservation, userPaytmInformationModel);
        userPaytmInformationModel.firstName = parcel.readString();
        userPaytmInformationModel.lastName = parcel.readString();
        userPaytmInformationModel.email = parcel.readString();
        userPaytmInformationModel.phoneNumber = parcel.readString();
        identityMap.put(identity, userPaytmInformationModel);
        return userPaytmInformationModel;
    }
}
