/*
 * Copies an OptionAnswerModel into a Parcel and rebuilds it. The static write and read pass a
 * ParcelIdentityMap along, so a model met twice in one parcel is stored once and referred to by
 * index afterwards. writeToParcel and CREATOR start a fresh map for a top-level object. After the
 * index, write hands the nested response to OptionResponseModel$$Parcelable with the same map,
 * then writes the inherited questionId as a marker plus int. read consumes that sequence in the
 * same order.
 */
package com.fenmenex.bounty.model.project.submission;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class OptionAnswerModel$$Parcelable implements Parcelable, ParcelWrapper<com.fenmenex.bounty.model.project.submission.OptionAnswerModel> {
    public com.fenmenex.bounty.model.project.submission.OptionAnswerModel optionAnswerModel;

    public OptionAnswerModel$$Parcelable(com.fenmenex.bounty.model.project.submission.OptionAnswerModel model) {
        optionAnswerModel = model;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        OptionAnswerModel$$Parcelable.write(optionAnswerModel, parcel, flags, new ParcelIdentityMap());
    }

    /**
     * Writes the model's index and, the first time this map sees the model, its response and
     * question id. Example: questionId 7 is written as 1 then 7, while a null questionId is
     * written as -1 alone.
     */
    public static void write(com.fenmenex.bounty.model.project.submission.OptionAnswerModel model, Parcel parcel, int parcelableFlags, ParcelIdentityMap identityMap) {
        // An instance already written is stored only as its index
        if (identityMap.getKey(model) != -1) {
            parcel.writeInt(identityMap.getKey(model));
        } else {
            identityMap.values.add(model);
            parcel.writeInt(identityMap.values.size() - 1);
            // The response goes before questionId, so read must rebuild it first as well.
            com.fenmenex.bounty.model.project.taskform.input.OptionResponseModel$$Parcelable.write(model.response, parcel, parcelableFlags, identityMap);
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
    public com.fenmenex.bounty.model.project.submission.OptionAnswerModel getParcel() {
        return optionAnswerModel;
    }

    /**
     * Each rebuild starts with an empty identity map, so only indexes written into this parcel can
     * be matched.
     */
    public static final Parcelable.Creator<OptionAnswerModel$$Parcelable> CREATOR = new Parcelable.Creator<OptionAnswerModel$$Parcelable>() {
        @Override
        public OptionAnswerModel$$Parcelable createFromParcel(Parcel parcel) {
            return new OptionAnswerModel$$Parcelable(com.fenmenex.bounty.model.project.submission.OptionAnswerModel$$Parcelable.read(parcel, new ParcelIdentityMap()));
        }

        @Override
        public OptionAnswerModel$$Parcelable[] newArray(int size) {
            return new OptionAnswerModel$$Parcelable[size];
        }
    };

    /**
     * Returns the instance already rebuilt for a known index, and fails if that index is still
     * reserved; otherwise builds a new model from the values that follow.
     */
    public static com.fenmenex.bounty.model.project.submission.OptionAnswerModel read(Parcel parcel, ParcelIdentityMap identityMap) {
        int id = parcel.readInt();
        // A known id refers to an instance that was already read, unless it is still being built
        if (identityMap.containsKey(id)) {
            if (identityMap.isReserved(id)) {
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.fenmenex.bounty.model.project.submission.OptionAnswerModel) identityMap.get(id);
        }
        // The instance is stored under a reserved key before the nested response is read, and
        // under the parcel's id only after all fields are set.
        int key = identityMap.reserve();
        com.fenmenex.bounty.model.project.submission.OptionAnswerModel optionAnswerModel = new com.fenmenex.bounty.model.project.submission.OptionAnswerModel();
        identityMap.put(key, optionAnswerModel);
        optionAnswerModel.response = com.fenmenex.bounty.model.project.taskform.input.OptionResponseModel$$Parcelable.read(parcel, identityMap);
        // A negative marker leaves questionId null; otherwise the next int is the id.
        optionAnswerModel.questionId = (parcel.readInt() < 0) ? null : parcel.readInt();
        identityMap.put(id, optionAnswerModel);
        return optionAnswerModel;
    }
}
