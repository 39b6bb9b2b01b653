/*
 * Copies a SingleAnswerModel into a Parcel and rebuilds it. The static write and read carry a
 * ParcelIdentityMap, so a model met again in the same parcel is stored as its index only. On first
 * sight write emits four fields in this order: answerId, isDestroy, response and the inherited
 * questionId. Boxed values get a marker so that null survives the round trip. read must consume
 * the fields in that exact order.
 */
package com.fenmenex.bounty.model.project.submission;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class SingleAnswerModel$$Parcelable implements Parcelable, ParcelWrapper<com.fenmenex.bounty.model.project.submission.SingleAnswerModel> {
    public com.fenmenex.bounty.model.project.submission.SingleAnswerModel singleAnswerModel;

    public SingleAnswerModel$$Parcelable(com.fenmenex.bounty.model.project.submission.SingleAnswerModel model) {
        singleAnswerModel = model;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SingleAnswerModel$$Parcelable.write(singleAnswerModel, parcel, flags, new ParcelIdentityMap());
    }

    /**
     * Writes the index, then on first sight the four fields.
     */
    public static void write(com.fenmenex.bounty.model.project.submission.SingleAnswerModel model, Parcel parcel, int parcelableFlags, ParcelIdentityMap identityMap) {
        // An instance already written is stored only as its index
        if (identityMap.getKey(model) != -1) {
            parcel.writeInt(identityMap.getKey(model));
        } else {
            identityMap.values.add(model);
            parcel.writeInt(identityMap.values.size() - 1);
            // A null id is written as -1 alone; otherwise as 1 and then the int.
            if ((model.answerId == null)) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(model.answerId);
            }
            // Same marker scheme, then 1 for true or 0 for false: true is written as 1,1, false as
            // 1,0 and null as -1.
            if ((model.isDestroy == null)) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(((boolean) model.isDestroy) ? 1 : 0);
            }
            // No marker is needed here, because Parcel.writeString records null itself.
            parcel.writeString(model.response);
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
    public com.fenmenex.bounty.model.project.submission.SingleAnswerModel getParcel() {
        return singleAnswerModel;
    }

    public static final Parcelable.Creator<SingleAnswerModel$$Parcelable> CREATOR = new Parcelable.Creator<SingleAnswerModel$$Parcelable>() {
        @Override
        public SingleAnswerModel$$Parcelable createFromParcel(Parcel parcel) {
            return new SingleAnswerModel$$Parcelable(com.fenmenex.bounty.model.project.submission.SingleAnswerModel$$Parcelable.read(parcel, new ParcelIdentityMap()));
        }

        @Override
        public SingleAnswerModel$$Parcelable[] newArray(int size) {
            return new SingleAnswerModel$$Parcelable[size];
        }
    };

    /**
     * Returns an already rebuilt instance for a known index, or builds a new one from the four
     * fields that follow.
     */
    public static com.fenmenex.bounty.model.project.submission.SingleAnswerModel read(Parcel parcel, ParcelIdentityMap identityMap) {
        int id = parcel.readInt();
        // A known id refers to an instance that was already read, unless it is still being built
        if (identityMap.containsKey(id)) {
            if (identityMap.isReserved(id)) {
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.fenmenex.bounty.model.project.submission.SingleAnswerModel) identityMap.get(id);
        }
        // The instance is stored under a reserved key before its fields are read, and under the
        // parcel's id once they are all set.
        int key = identityMap.reserve();
        com.fenmenex.bounty.model.project.submission.SingleAnswerModel singleAnswerModel = new com.fenmenex.bounty.model.project.submission.SingleAnswerModel();
        identityMap.put(key, singleAnswerModel);
        singleAnswerModel.answerId = (parcel.readInt() < 0) ? null : parcel.readInt();
        // After a present marker, only a stored 1 gives true and any other value gives false.
        singleAnswerModel.isDestroy = parcel.readInt() < 0 ? null : parcel.readInt() == 1;
        singleAnswerModel.response = parcel.readString();
        // Read last, matching write, which emits questionId after response.
        singleAnswerModel.questionId = (parcel.readInt() < 0) ? null : parcel.readInt();
        identityMap.put(id, singleAnswerModel);
        return singleAnswerModel;
    }
}
