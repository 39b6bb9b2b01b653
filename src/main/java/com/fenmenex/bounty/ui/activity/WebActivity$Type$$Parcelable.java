/*
 * Wraps the WebActivity.Type enum so it can travel in an Android Parcel, writing each value as an
 * identity index followed by the constant's name and rebuilding it by name. write and read share a
 * ParcelIdentityMap: a value already seen in the same pass is written as its index alone, and on
 * read an index already in the map returns the stored instance instead of reading a name. CREATOR
 * and writeToParcel each start a fresh map, so that sharing covers one parcel pass only.
 */
package com.fenmenex.bounty.ui.activity;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelLoopException;
import unnamed.ParcelWrapper;

public class WebActivity$Type$$Parcelable implements Parcelable, ParcelWrapper<com.fenmenex.bounty.ui.activity.WebActivity.Type> {
    public com.fenmenex.bounty.ui.activity.WebActivity.Type type;
    public static final Parcelable.Creator<WebActivity$Type$$Parcelable> CREATOR = new Parcelable.Creator<WebActivity$Type$$Parcelable>() {
        @Override
        public WebActivity$Type$$Parcelable createFromParcel(Parcel parcel) {
            return new WebActivity$Type$$Parcelable(WebActivity$Type$$Parcelable.read(parcel, new ParcelIdentityMap()));
        }

        @Override
        public WebActivity$Type$$Parcelable[] newArray(int size) {
            return new WebActivity$Type$$Parcelable[size];
        }
    };

    public WebActivity$Type$$Parcelable(com.fenmenex.bounty.ui.activity.WebActivity.Type type) {
        this.type = type;
    }

    @Override
    public com.fenmenex.bounty.ui.activity.WebActivity.Type getParcel() {
        return type;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        WebActivity$Type$$Parcelable.write(type, parcel, flags, new ParcelIdentityMap());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The first time a value appears it is appended to identityMap.values and its position is the
     * index written; for example, on an empty map URL is written as 0 followed by "URL". A repeat
     * writes only the index that getKey returns, and null is written with a null name.
     */
    public static void write(com.fenmenex.bounty.ui.activity.WebActivity.Type input, Parcel parcel, int flags, ParcelIdentityMap identityMap) {
        int identity = identityMap.getKey(input);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }

        identityMap.values.add(input);
        parcel.writeInt(identityMap.values.size() - 1);
        parcel.writeString(input == null ? null : input.name());
    }

    /**
     * Mirrors write. It reads the index, returns the stored instance if the index is known, and
     * otherwise reads the name and resolves it with Enum.valueOf. That call throws
     * IllegalArgumentException for a name that matches no constant.
     */
    public static com.fenmenex.bounty.ui.activity.WebActivity.Type read(Parcel parcel, ParcelIdentityMap identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved index is one whose instance is still being built, so reaching it again
            // means a reference loop.
            if (identityMap.isReserved(identity))
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (com.fenmenex.bounty.ui.activity.WebActivity.Type) identityMap.get(identity);
        }

        String name = parcel.readString();
        com.fenmenex.bounty.ui.activity.WebActivity.Type enum$;
        enum$ = name == null ? null : Enum.valueOf(com.fenmenex.bounty.ui.activity.WebActivity.Type.class, name);
        identityMap.put(identity, enum$);
        return enum$;
    }
}
