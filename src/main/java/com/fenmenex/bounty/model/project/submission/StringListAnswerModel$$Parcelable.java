/*
 * Copies a StringListAnswerModel into a Parcel and rebuilds it. The static write and read carry a
 * ParcelIdentityMap, so a model already written is stored only as its index. On first sight write
 * emits the string list as a count plus strings, then the inherited questionId as a marker plus
 * int. writeToParcel and CREATOR start a fresh map, and read must consume the values in the order
 * write emitted them.
 */
package com.fenmenex.bounty.model.project.submission;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class StringListAnswerModel$$Parcelable implements Parcelable, ParcelWrapper<com.fenmenex.bounty.model.project.submission.StringListAnswerModel> {
    public com.fenmenex.bounty.model.project.submission.StringListAnswerModel stringListAnswerModel;

    public StringListAnswerModel$$Parcelable(com.fenmenex.bounty.model.project.submission.StringListAnswerModel model) {
        stringListAnswerModel = model;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        StringListAnswerModel$$Parcelable.write(stringListAnswerModel, parcel, flags, new ParcelIdentityMap());
    }

    /**
     * Writes the index, then on first sight the list and the question id.
     */
    public static void write(com.fenmenex.bounty.model.project.submission.StringListAnswerModel model, Parcel parcel, int parcelableFlags, ParcelIdentityMap identityMap) {
        // An instance already written is stored only as its index
        if (identityMap.getKey(model) != -1) {
            parcel.writeInt(identityMap.getKey(model));
        } else {
            identityMap.values.add(model);
            parcel.writeInt(identityMap.values.size() - 1);
            // A null list is written as -1 alone; otherwise its size comes first, and an empty
            // list writes 0 and reads back empty, not null.
            if ((model.responseList == null)) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(model.responseList.size());
                for (java.lang.String string : model.responseList) {
                    // Each string carries its own null handling through Parcel.writeString, so
                    // null elements come back as null.
                    parcel.writeString(string);
                }
            }
            if ((model.questionId == null)) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(model.questionId);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.fenmenex.bounty.model.project.submission.StringListAnswerModel getParcel() {
        return stringListAnswerModel;
    }

    public static final Parcelable.Creator<StringListAnswerModel$$Parcelable> CREATOR = new Parcelable.Creator<StringListAnswerModel$$Parcelable>() {
        @Override
        public StringListAnswerModel$$Parcelable createFromParcel(Parcel parcel) {
            return new StringListAnswerModel$$Parcelable(com.fenmenex.bounty.model.project.submission.StringListAnswerModel$$Parcelable.read(parcel, new ParcelIdentityMap()));
        }

        @Override
        public StringListAnswerModel$$Parcelable[] newArray(int size) {
            return new StringListAnswerModel$$Parcelable[size];
        }
    };

    /**
     * Returns an already rebuilt instance for a known index, or builds a new one from the list and
     * the question id that follow.
     */
    public static com.fenmenex.bounty.model.project.submission.StringListAnswerModel read(Parcel parcel, ParcelIdentityMap identityMap) {
        int id = parcel.readInt();
        // A known id refers to an instance that was already read, unless it is still being built
        if (identityMap.containsKey(id)) {
            if (identityMap.isReserved(id)) {
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.fenmenex.bounty.model.project.submission.StringListAnswerModel) identityMap.get(id);
        }
        // The instance is stored under a reserved key first, and under the parcel's id once the
        // list and the question id are set.
        int key = identityMap.reserve();
        com.fenmenex.bounty.model.project.submission.StringListAnswerModel stringListAnswerModel = new com.fenmenex.bounty.model.project.submission.StringListAnswerModel();
        identityMap.put(key, stringListAnswerModel);
        java.util.List<java.lang.String> list;
        // Example: a stored count of 2 reads the next two strings in order; -1 restores a null
        // list.
        int count = parcel.readInt();
        if ((count < 0)) {
            list = null;
        } else {
            list = new java.util.ArrayList<java.lang.String>(count);
            for (int i = 0; i < count; i++) {
                list.add(parcel.readString());
            }
        }
        stringListAnswerModel.responseList = list;
        // A negative marker leaves questionId null; otherwise the next int is the id.
        stringListAnswerModel.questionId = (parcel.readInt() < 0) ? null : parcel.readInt();
        identityMap.put(id, stringListAnswerModel);
        return stringListAnswerModel;
    }
}
