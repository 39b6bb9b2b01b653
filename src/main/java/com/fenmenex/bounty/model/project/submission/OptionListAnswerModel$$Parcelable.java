/*
 * Copies an OptionListAnswerModel into a Parcel and rebuilds it. The static write and read carry
 * one ParcelIdentityMap through the whole object. A model already written is stored only as its
 * index, and each response in the list goes through OptionResponseModel$$Parcelable with that same
 * map. The list comes first as a count followed by its elements, and the inherited questionId
 * comes second as a marker plus int. writeToParcel and CREATOR start a fresh map, and read must
 * consume the values in the order write emitted them.
 */
package com.fenmenex.bounty.model.project.submission;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class OptionListAnswerModel$$Parcelable implements Parcelable, ParcelWrapper<com.fenmenex.bounty.model.project.submission.OptionListAnswerModel> {
    public com.fenmenex.bounty.model.project.submission.OptionListAnswerModel optionListAnswerModel;

    public OptionListAnswerModel$$Parcelable(com.fenmenex.bounty.model.project.submission.OptionListAnswerModel model) {
        optionListAnswerModel = model;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        OptionListAnswerModel$$Parcelable.write(optionListAnswerModel, parcel, flags, new ParcelIdentityMap());
    }

    /**
     * Writes the index, then on first sight the response list and the question id, in that order.
     */
    public static void write(com.fenmenex.bounty.model.project.submission.OptionListAnswerModel model, Parcel parcel, int parcelableFlags, ParcelIdentityMap identityMap) {
        // An instance already written is stored only as its index
        if (identityMap.getKey(model) != -1) {
            parcel.writeInt(identityMap.getKey(model));
        } else {
            identityMap.values.add(model);
            parcel.writeInt(identityMap.values.size() - 1);
            // A null list is written as -1 alone; otherwise its size comes first, then each
            // element. An empty list writes 0 and so reads back as an empty list rather than null.
            if ((model.responseList == null)) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(model.responseList.size());
                for (com.fenmenex.bounty.model.project.taskform.input.OptionResponseModel optionResponseModel : model.responseList) {
                    // Elements go out in iteration order and read adds them back in that same
                    // order, so list positions are kept.
                    com.fenmenex.bounty.model.project.taskform.input.OptionResponseModel$$Parcelable.write(optionResponseModel, parcel, parcelableFlags, identityMap);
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
    public com.fenmenex.bounty.model.project.submission.OptionListAnswerModel getParcel() {
        return optionListAnswerModel;
    }

    public static final Parcelable.Creator<OptionListAnswerModel$$Parcelable> CREATOR = new Parcelable.Creator<OptionListAnswerModel$$Parcelable>() {
        @Override
        public OptionListAnswerModel$$Parcelable createFromParcel(Parcel parcel) {
            return new OptionListAnswerModel$$Parcelable(com.fenmenex.bounty.model.project.submission.OptionListAnswerModel$$Parcelable.read(parcel, new ParcelIdentityMap()));
        }

        @Override
        public OptionListAnswerModel$$Parcelable[] newArray(int size) {
            return new OptionListAnswerModel$$Parcelable[size];
        }
    };

    /**
     * Returns an already rebuilt instance for a known index, or builds a new one from the count,
     * the responses and the question id that follow.
     */
    public static com.fenmenex.bounty.model.project.submission.OptionListAnswerModel read(Parcel parcel, ParcelIdentityMap identityMap) {
        int id = parcel.readInt();
        // A known id refers to an instance that was already read, unless it is still being built
        if (identityMap.containsKey(id)) {
            if (identityMap.isReserved(id)) {
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.fenmenex.bounty.model.project.submission.OptionListAnswerModel) identityMap.get(id);
        }
        // The instance is stored under a reserved key before its responses are read, and under the
        // parcel's id once all fields are set.
        int key = identityMap.reserve();
        com.fenmenex.bounty.model.project.submission.OptionListAnswerModel optionListAnswerModel = new com.fenmenex.bounty.model.project.submission.OptionListAnswerModel();
        identityMap.put(key, optionListAnswerModel);
        java.util.List<com.fenmenex.bounty.model.project.taskform.input.OptionResponseModel> list;
        // count mirrors what write stored: -1 restores null, 0 an empty list, and 3 reads three
        // responses.
        int count = parcel.readInt();
        if ((count < 0)) {
            list = null;
        } else {
            // Sized to count up front, since exactly that many elements follow.
            list = new java.util.ArrayList<com.fenmenex.bounty.model.project.taskform.input.OptionResponseModel>(count);
            for (int i = 0; i < count; i++) {
                list.add(com.fenmenex.bounty.model.project.taskform.input.OptionResponseModel$$Parcelable.read(parcel, identityMap));
            }
        }
        optionListAnswerModel.responseList = list;
        // Read after the list, because write placed questionId after it.
        optionListAnswerModel.questionId = (parcel.readInt() < 0) ? null : parcel.readInt();
        identityMap.put(id, optionListAnswerModel);
        return optionListAnswerModel;
    }
}
