/*
 * Copies a SubmissionSubmitModel into a Parcel and rebuilds it. The static write and read carry
 * one ParcelIdentityMap through the location and every answer, so all nested writes and reads
 * share one map. On first sight write emits the location through LocationModel$$Parcelable, then
 * the answers as a count followed by each answer through BaseAnswerModel$$Parcelable.
 * writeToParcel and CREATOR start a fresh map, and read must consume the values in the order write
 * emitted them.
 */
package com.fenmenex.bounty.model.project.submission;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class SubmissionSubmitModel$$Parcelable implements Parcelable, ParcelWrapper<com.fenmenex.bounty.model.project.submission.SubmissionSubmitModel> {
    public com.fenmenex.bounty.model.project.submission.SubmissionSubmitModel submissionSubmitModel;

    public SubmissionSubmitModel$$Parcelable(com.fenmenex.bounty.model.project.submission.SubmissionSubmitModel model) {
        submissionSubmitModel = model;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SubmissionSubmitModel$$Parcelable.write(submissionSubmitModel, parcel, flags, new ParcelIdentityMap());
    }

    /**
     * Writes the submission's index, then on first sight the location and the answers, in that
     * order.
     */
    public static void write(com.fenmenex.bounty.model.project.submission.SubmissionSubmitModel model, Parcel parcel, int parcelableFlags, ParcelIdentityMap identityMap) {
        // An instance already written is stored only as its index
        if (identityMap.getKey(model) != -1) {
            parcel.writeInt(identityMap.getKey(model));
        } else {
            identityMap.values.add(model);
            parcel.writeInt(identityMap.values.size() - 1);
            com.fenmenex.bounty.model.LocationModel$$Parcelable.write(model.locationModel, parcel, parcelableFlags, identityMap);
            // A null answer list is written as -1 alone; otherwise its size comes first, and an
            // empty list writes 0 and reads back empty.
            if ((model.baseAnswerModels == null)) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(model.baseAnswerModels.size());
                for (com.fenmenex.bounty.model.project.submission.BaseAnswerModel baseAnswerModel : model.baseAnswerModels) {
                    // Each answer is written with the same identityMap, so an answer object listed
                    // twice shares this map's bookkeeping.
                    com.fenmenex.bounty.model.project.submission.BaseAnswerModel$$Parcelable.write(baseAnswerModel, parcel, parcelableFlags, identityMap);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.fenmenex.bounty.model.project.submission.SubmissionSubmitModel getParcel() {
        return submissionSubmitModel;
    }

    public static final Parcelable.Creator<SubmissionSubmitModel$$Parcelable> CREATOR = new Parcelable.Creator<SubmissionSubmitModel$$Parcelable>() {
        @Override
        public SubmissionSubmitModel$$Parcelable createFromParcel(Parcel parcel) {
            return new SubmissionSubmitModel$$Parcelable(com.fenmenex.bounty.model.project.submission.SubmissionSubmitModel$$Parcelable.read(parcel, new ParcelIdentityMap()));
        }

        @Override
        public SubmissionSubmitModel$$Parcelable[] newArray(int size) {
            return new SubmissionSubmitModel$$Parcelable[size];
        }
    };

    /**
     * Returns an already rebuilt submission for a known index, or builds a new one from the
     * location and the answers that follow.
     */
    public static com.fenmenex.bounty.model.project.submission.SubmissionSubmitModel read(Parcel parcel, ParcelIdentityMap identityMap) {
        int id = parcel.readInt();
        // A known id refers to an instance that was already read, unless it is still being built
        if (identityMap.containsKey(id)) {
            if (identityMap.isReserved(id)) {
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.fenmenex.bounty.model.project.submission.SubmissionSubmitModel) identityMap.get(id);
        }
        // The instance is stored under a reserved key before its nested objects are read, and
        // under the parcel's id only once both fields are set.
        int key = identityMap.reserve();
        com.fenmenex.bounty.model.project.submission.SubmissionSubmitModel submissionSubmitModel = new com.fenmenex.bounty.model.project.submission.SubmissionSubmitModel();
        identityMap.put(key, submissionSubmitModel);
        // The location must be read before the answer count, because write placed it first.
        submissionSubmitModel.locationModel = com.fenmenex.bounty.model.LocationModel$$Parcelable.read(parcel, identityMap);
        java.util.List<com.fenmenex.bounty.model.project.submission.BaseAnswerModel> list;
        // Example: a stored count of 3 reads three answers in their original order; -1 restores a
        // null list.
        int count = parcel.readInt();
        if ((count < 0)) {
            list = null;
        } else {
            list = new java.util.ArrayList<com.fenmenex.bounty.model.project.submission.BaseAnswerModel>(count);
            for (int i = 0; i < count; i++) {
                list.add(com.fenmenex.bounty.model.project.submission.BaseAnswerModel$$Parcelable.read(parcel, identityMap));
            }
        }
        submissionSubmitModel.baseAnswerModels = list;
        identityMap.put(id, submissionSubmitModel);
        return submissionSubmitModel;
    }
}
