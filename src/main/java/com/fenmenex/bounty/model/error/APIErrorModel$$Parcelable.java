/*
 * Flattens an APIErrorModel into an Android Parcel and rebuilds it. The nested ui goes through
 * ErrorUIModel$$Parcelable using the same identity map. write emits an identity key, then ui, then
 * the message count and strings, then title, and read must consume them in that exact order. Each
 * createFromParcel and writeToParcel call starts a fresh ParcelIdentityMap, so back-references
 * reach only within one pass.
 */
package com.fenmenex.bounty.model.error;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class APIErrorModel$$Parcelable implements Parcelable, ParcelWrapper<APIErrorModel> {
    public static final Parcelable.Creator<APIErrorModel$$Parcelable> CREATOR = new Parcelable.Creator<APIErrorModel$$Parcelable>() {
        @Override // android.os.Parcelable.Creator
        public APIErrorModel$$Parcelable createFromParcel(Parcel parcel) {
            return new APIErrorModel$$Parcelable(APIErrorModel$$Parcelable.read(parcel, new ParcelIdentityMap()));
        }

        @Override // android.os.Parcelable.Creator
        public APIErrorModel$$Parcelable[] newArray(int size) {
            return new APIErrorModel$$Parcelable[size];
        }
    };
    public APIErrorModel aPIErrorModel$$0;

    public APIErrorModel$$Parcelable(APIErrorModel aPIErrorModel) {
        this.aPIErrorModel$$0 = aPIErrorModel;
    }

    /**
     * A key already in the map means the object was built earlier in this pass, so that same
     * instance is returned. A key that is still reserved means construction looped back on itself,
     * so reading stops with ParcelLoopException.
     */
    public static APIErrorModel read(Parcel parcel, ParcelIdentityMap parcelIdentityMap) {
        ArrayList arrayList;
        int readInt = parcel.readInt();
        if (parcelIdentityMap.containsKey(readInt)) {
            if (parcelIdentityMap.isReserved(readInt)) {
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (APIErrorModel) parcelIdentityMap.get(readInt);
        }
        int reservedKey = parcelIdentityMap.reserve();
        APIErrorModel aPIErrorModel = new APIErrorModel();
        parcelIdentityMap.put(reservedKey, aPIErrorModel);
        aPIErrorModel.ui = ErrorUIModel$$Parcelable.read(parcel, parcelIdentityMap);
        int messagesSize = parcel.readInt();
        // A negative count marks a null list, which keeps null distinct from empty: -1 gives null,
        // while 0 gives an empty ArrayList.
        if (messagesSize < 0) {
            arrayList = null;
        } else {
            arrayList = new ArrayList(messagesSize);
            for (int i = 0; i < messagesSize; i++) {
                arrayList.add(parcel.readString());
            }
        }
        aPIErrorModel.messages = arrayList;
        aPIErrorModel.title = parcel.readString();
        // Filing the instance under the key read from the parcel lets later back-references to
        // that key resolve to this same object.
        parcelIdentityMap.put(readInt, aPIErrorModel);
        return aPIErrorModel;
    }

    public static void write(APIErrorModel aPIErrorModel, Parcel parcel, int flags, ParcelIdentityMap parcelIdentityMap) {
        // A key other than -1 means this instance was already written in this pass, so only its
        // key is emitted as a back-reference.
        int key = parcelIdentityMap.getKey(aPIErrorModel);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        parcelIdentityMap.values.add(aPIErrorModel);
        // Keys are list indexes. With a fresh map the model is written as 0, and a distinct ui is
        // then written as 1 before the messages and title follow.
        parcel.writeInt(parcelIdentityMap.values.size() - 1);
        ErrorUIModel$$Parcelable.write(aPIErrorModel.ui, parcel, flags, parcelIdentityMap);
        List<String> list = aPIErrorModel.messages;
        if (list == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(list.size());
            for (String str : aPIErrorModel.messages) {
                parcel.writeString(str);
            }
        }
        parcel.writeString(aPIErrorModel.title);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // unnamed.ParcelWrapper
    public APIErrorModel getParcel() {
        return this.aPIErrorModel$$0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.aPIErrorModel$$0, parcel, flags, new ParcelIdentityMap());
    }
}
