/*
 * Writes a FeedModel into an Android Parcel and rebuilds it from one, with a ParcelIdentityMap so
 * that a repeated instance costs one identity int and reads back as the same object. The layout is
 * the identity, then id, title, content and type, and read consumes them in that order.
 * writeToParcel and CREATOR each start a fresh map.
 */
package com.fenmenex.bounty.model.project;

import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelLoopException;
import unnamed.ParcelWrapper;

/**
 * Parcel layout: identity int, id (flag, value), title, content, then the type by constant name.
 */
public class FeedModel$$Parcelable implements Parcelable, ParcelWrapper<FeedModel> {

    public FeedModel feedModel$$0;

    public FeedModel$$Parcelable(FeedModel feedModel) {
        this.feedModel$$0 = feedModel;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(feedModel$$0, parcel, flags, new ParcelIdentityMap());
    }

    public static void write(FeedModel feedModel, android.os.Parcel parcel, int flags, ParcelIdentityMap identityMap) {
        // A result of -1 means this map has not seen the instance.
        int identity = identityMap.getKey(feedModel);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The new identity equals the list size before the add; the third distinct instance
            // written gets 2.
            identity = identityMap.values.size();
            identityMap.values.add(feedModel);
            parcel.writeInt(identity);
            // A null id is a single -1; id 5 is written as 1 and then 5.
            if (feedModel.id == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(feedModel.id);
            }
            parcel.writeString(feedModel.title);
            parcel.writeString(feedModel.content);
            // The type goes out by constant name: DEEP_LINK is written as that text, and a null
            // type as a null string.
            parcel.writeString(feedModel.type == null ? null : feedModel.type.name());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public FeedModel getParcel() {
        return feedModel$$0;
    }

    public static final Parcelable.Creator<FeedModel$$Parcelable> CREATOR = new Parcelable.Creator<FeedModel$$Parcelable>() {

        @Override
        public FeedModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new FeedModel$$Parcelable(read(parcel, new ParcelIdentityMap()));
        }

        @Override
        public FeedModel$$Parcelable[] newArray(int size) {
            return new FeedModel$$Parcelable[size];
        }
    };

    public static FeedModel read(android.os.Parcel parcel, ParcelIdentityMap identityMap) {
        int identity = parcel.readInt();
        // A known identity returns the existing instance, or throws ParcelLoopException when that
        // identity is only reserved.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (FeedModel) identityMap.get(identity);
        }
        // The instance is stored under a reservation before its fields are read.
        int reservation = identityMap.reserve();
        FeedModel feedModel = new FeedModel();
        identityMap.put(reservation, feedModel);
        // The value int is read only after a non-negative marker, which matches write's -1, or 1
        // and then the value.
        feedModel.id = parcel.readInt() < 0 ? null : parcel.readInt();
        feedModel.title = parcel.readString();
        feedModel.content = parcel.readString();
        String type$name = parcel.readString();
        // Enum.valueOf throws IllegalArgumentException for a name that matches no FeedModel.Type
        // constant.
        feedModel.type = type$name == null ? null : Enum.valueOf(FeedModel.Type.class, type$name);
        // The instance is stored under the writer's identity so later references return it.
        identityMap.put(identity, feedModel);
        return feedModel;
    }
}
