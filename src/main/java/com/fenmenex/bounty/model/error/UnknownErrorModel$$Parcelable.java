/*
 * Flattens an UnknownErrorModel into a Parcel and rebuilds it: an identity key, the body string,
 * then the status code as a plain int. The read order in read must match the write order in write.
 * Each createFromParcel and writeToParcel call uses a fresh ParcelIdentityMap, so shared instances
 * are tracked only within one pass.
 */
package com.fenmenex.bounty.model.error;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class UnknownErrorModel$$Parcelable implements Parcelable, ParcelWrapper<UnknownErrorModel> {
    public static final Parcelable.Creator<UnknownErrorModel$$Parcelable> CREATOR = new Parcelable.Creator<UnknownErrorModel$$Parcelable>() {
        @Override // android.os.Parcelable.Creator
        public UnknownErrorModel$$Parcelable createFromParcel(Parcel parcel) {
            return new UnknownErrorModel$$Parcelable(UnknownErrorModel$$Parcelable.read(parcel, new ParcelIdentityMap()));
        }

        @Override // android.os.Parcelable.Creator
        public UnknownErrorModel$$Parcelable[] newArray(int size) {
            return new UnknownErrorModel$$Parcelable[size];
        }
    };
    public UnknownErrorModel unknownErrorModel$$0;

    public UnknownErrorModel$$Parcelable(UnknownErrorModel unknownErrorModel) {
        this.unknownErrorModel$$0 = unknownErrorModel;
    }

    /**
     * Returns the instance built earlier for a known key, and throws ParcelLoopException when that
     * key is still reserved. Otherwise it creates, registers and fills a new instance.
     */
    public static UnknownErrorModel read(Parcel parcel, ParcelIdentityMap parcelIdentityMap) {
        int readInt = parcel.readInt();
        if (parcelIdentityMap.containsKey(readInt)) {
            if (parcelIdentityMap.isReserved(readInt)) {
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (UnknownErrorModel) parcelIdentityMap.get(readInt);
        }
        int reservedKey = parcelIdentityMap.reserve();
        UnknownErrorModel unknownErrorModel = new UnknownErrorModel();
        parcelIdentityMap.put(reservedKey, unknownErrorModel);
        unknownErrorModel.body = parcel.readString();
        // statusCode is a primitive int, so it needs no null flag; a model that was never given a
        // code reads back as 0.
        unknownErrorModel.statusCode = parcel.readInt();
        parcelIdentityMap.put(readInt, unknownErrorModel);
        return unknownErrorModel;
    }

    public static void write(UnknownErrorModel unknownErrorModel, Parcel parcel, int flags, ParcelIdentityMap parcelIdentityMap) {
        // A key other than -1 means this instance is already in the parcel, so only its key is
        // written.
        int key = parcelIdentityMap.getKey(unknownErrorModel);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        parcelIdentityMap.values.add(unknownErrorModel);
        parcel.writeInt(parcelIdentityMap.values.size() - 1);
        // body may be null; Parcel's writeString and readString carry a null through as null.
        parcel.writeString(unknownErrorModel.body);
        parcel.writeInt(unknownErrorModel.statusCode);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // unnamed.ParcelWrapper
    public UnknownErrorModel getParcel() {
        return this.unknownErrorModel$$0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.unknownErrorModel$$0, parcel, flags, new ParcelIdentityMap());
    }
}
