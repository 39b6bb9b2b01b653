/*
 * Flattens an ErrorUIModel into a Parcel and rebuilds it: an identity key, then backgroundColor,
 * then color, then the type's constant name, read back in that order. It runs on its own through
 * CREATOR and writeToParcel. It also runs from APIErrorModel$$Parcelable, which passes in its own
 * identity map so that a shared instance is written once.
 */
package com.fenmenex.bounty.model.error;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class ErrorUIModel$$Parcelable implements Parcelable, ParcelWrapper<ErrorUIModel> {
    public static final Parcelable.Creator<ErrorUIModel$$Parcelable> CREATOR = new Parcelable.Creator<ErrorUIModel$$Parcelable>() {
        @Override // android.os.Parcelable.Creator
        public ErrorUIModel$$Parcelable createFromParcel(Parcel parcel) {
            return new ErrorUIModel$$Parcelable(ErrorUIModel$$Parcelable.read(parcel, new ParcelIdentityMap()));
        }

        @Override // android.os.Parcelable.Creator
        public ErrorUIModel$$Parcelable[] newArray(int size) {
            return new ErrorUIModel$$Parcelable[size];
        }
    };
    public ErrorUIModel errorUIModel$$0;

    public ErrorUIModel$$Parcelable(ErrorUIModel errorUIModel) {
        this.errorUIModel$$0 = errorUIModel;
    }

    /**
     * A key already present returns the instance built earlier. A key that is still reserved
     * signals a construction loop and stops reading with ParcelLoopException.
     */
    public static ErrorUIModel read(Parcel parcel, ParcelIdentityMap parcelIdentityMap) {
        int readInt = parcel.readInt();
        if (parcelIdentityMap.containsKey(readInt)) {
            if (parcelIdentityMap.isReserved(readInt)) {
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ErrorUIModel) parcelIdentityMap.get(readInt);
        }
        int reservedKey = parcelIdentityMap.reserve();
        ErrorUIModel errorUIModel = new ErrorUIModel();
        parcelIdentityMap.put(reservedKey, errorUIModel);
        errorUIModel.backgroundColor = parcel.readString();
        errorUIModel.color = parcel.readString();
        String typeName = parcel.readString();
        // Enum.valueOf throws IllegalArgumentException for a name with no matching Type constant,
        // so the written name must be one of them; a null name gives a null type.
        errorUIModel.type = typeName == null ? null : (ErrorUIModel.Type) Enum.valueOf(ErrorUIModel.Type.class, typeName);
        parcelIdentityMap.put(readInt, errorUIModel);
        return errorUIModel;
    }

    /**
     * Writes only the key when the instance is already in the map. Otherwise it appends the
     * instance and writes its index, for example 0 on a fresh map.
     */
    public static void write(ErrorUIModel errorUIModel, Parcel parcel, int flags, ParcelIdentityMap parcelIdentityMap) {
        int key = parcelIdentityMap.getKey(errorUIModel);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        parcelIdentityMap.values.add(errorUIModel);
        parcel.writeInt(parcelIdentityMap.values.size() - 1);
        parcel.writeString(errorUIModel.backgroundColor);
        parcel.writeString(errorUIModel.color);
        ErrorUIModel.Type type = errorUIModel.type;
        // The enum travels as its name string, e.g. DIALOG, not as its ordinal, so reordering the
        // constants does not change what is read back.
        parcel.writeString(type == null ? null : type.name());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // unnamed.ParcelWrapper
    public ErrorUIModel getParcel() {
        return this.errorUIModel$$0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.errorUIModel$$0, parcel, flags, new ParcelIdentityMap());
    }
}
