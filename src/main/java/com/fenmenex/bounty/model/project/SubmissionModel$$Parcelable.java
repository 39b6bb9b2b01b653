/*
 * Converts a SubmissionModel to and from an Android Parcel. write emits an instance id and then
 * the fields in a fixed order, delegating the task, the location and each answer and evaluation
 * note to their own static write with the same ParcelIdentityMap; read takes the values back in
 * exactly that order. An instance already written within one call is written again only as its id
 * and read back from the map. writeToParcel and CREATOR each begin with a fresh map.
 */
package com.fenmenex.bounty.model.project;

import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class SubmissionModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenmenex.bounty.model.project.SubmissionModel>
{

    /**
     * Wrapped submission; set by the constructor, serialized by writeToParcel and returned by
     * getParcel.
     */
    public com.fenmenex.bounty.model.project.SubmissionModel submissionModel$$0;

    public SubmissionModel$$Parcelable(
            com.fenmenex.bounty.model.project.SubmissionModel submission) {
        this.submissionModel$$0 = submission;
    }

    @SuppressWarnings("unchecked")
    public static com.fenmenex.bounty.model.project.SubmissionModel read(android.os.Parcel parcel,
            ParcelIdentityMap identityCollection) {
        int id = parcel.readInt();
        int id$0 = id;
        // An id seen before refers back to an instance that is already (being) read
        if (identityCollection.containsReservedId(id$0)) {
            // An id still marked in progress cannot be turned into a finished object, so reading
            // stops with ParcelLoopException.
            if (identityCollection.isInProgress(id$0)) {
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.fenmenex.bounty.model.project.SubmissionModel) identityCollection.getReservedInstance(id$0);
        }
        // The empty submission is registered under a fresh id before the nested task, answer,
        // location and note reads, which all receive this map.
        int id$1 = identityCollection.reserveId();
        com.fenmenex.bounty.model.project.SubmissionModel submissionModel$2;
        submissionModel$2 = new com.fenmenex.bounty.model.project.SubmissionModel();
        identityCollection.put(id$1, submissionModel$2);
        // createdAt goes through Java serialization; Parcel's writeSerializable and
        // readSerializable carry a null Date as null.
        submissionModel$2.createdAt = ((java.util.Date) parcel.readSerializable());
        submissionModel$2.task = com.fenmenex.bounty.model.project.TaskModel$$Parcelable.read(parcel, identityCollection);
        // Only an int of 1 reads as true.
        submissionModel$2.isEditable = parcel.readInt() == 1;
        submissionModel$2.validationMessage = ((String) parcel.readString());
        // Size prefix: negative means a null list, 0 an empty one, and three answers arrive as 3
        // followed by three AnswerResponseModel records.
        int answerResponseModelList$get_size$7 = parcel.readInt();
        java.util.List<com.fenmenex.bounty.model.project.taskform.input.AnswerResponseModel> answerResponseModelList;
        if ((answerResponseModelList$get_size$7 < 0)) {
            answerResponseModelList = null;
        } else {
            answerResponseModelList = new java.util.ArrayList<com.fenmenex.bounty.model.project.taskform.input.AnswerResponseModel>(answerResponseModelList$get_size$7);
            for (int answerResponseModelList_index$6 = 0; (answerResponseModelList_index$6 < answerResponseModelList$get_size$7); answerResponseModelList_index$6++) {
                answerResponseModelList.add(com.fenmenex.bounty.model.project.taskform.input.AnswerResponseModel$$Parcelable.read(parcel, identityCollection));
            }
        }
        submissionModel$2.answerResponseModelList = answerResponseModelList;
        submissionModel$2.location = com.fenmenex.bounty.model.LocationModel$$Parcelable.read(parcel, identityCollection);
        // Flag then value: a negative flag means null with no value after it, so id 7 arrives as
        // ints 1 then 7.
        submissionModel$2.id = ((Integer) (parcel.readInt() < 0 ? null : parcel.readInt()));
        submissionModel$2.error = ((String) parcel.readString());
        // Same size-prefixed layout as the answer list, used for the evaluation notes.
        int evaluationNotesResponseModel$get_size$13 = parcel.readInt();
        java.util.List<com.fenmenex.bounty.model.project.taskform.input.EvaluationNotesResponseModel> evaluationNotesResponseModel;
        if ((evaluationNotesResponseModel$get_size$13 < 0)) {
            evaluationNotesResponseModel = null;
        } else {
            evaluationNotesResponseModel = new java.util.ArrayList<com.fenmenex.bounty.model.project.taskform.input.EvaluationNotesResponseModel>(evaluationNotesResponseModel$get_size$13);
            for (int evaluationNotesResponseModel_index$12 = 0; (evaluationNotesResponseModel_index$12 < evaluationNotesResponseModel$get_size$13); evaluationNotesResponseModel_index$12++) {
                evaluationNotesResponseModel.add(com.fenmenex.bounty.model.project.taskform.input.EvaluationNotesResponseModel$$Parcelable.read(parcel, identityCollection));
            }
        }
        submissionModel$2.evaluationNotesResponseModel = evaluationNotesResponseModel;
        String status$name = parcel.readString();
        // Status is stored inline by constant name, not through
        // SubmissionModel$Status$$Parcelable, so no instance id precedes it; an unknown name makes
        // Enum.valueOf throw IllegalArgumentException.
        submissionModel$2.status = ((status$name == null) ? null : ((com.fenmenex.bounty.model.project.SubmissionModel.Status) Enum.valueOf(com.fenmenex.bounty.model.project.SubmissionModel.Status.class, status$name)));
        // An int flag then a long: a remainingTime of 90000 arrives as int 1 then long 90000, and
        // null as a negative int alone.
        submissionModel$2.remainingTime = ((Long) (parcel.readInt() < 0 ? null : parcel.readLong()));
        submissionModel$2.isUploading = parcel.readInt() == 1;
        // The completed submission is stored again under the id read from the parcel.
        identityCollection.put(id$0, submissionModel$2);
        return submissionModel$2;
    }

    public static void write(com.fenmenex.bounty.model.project.SubmissionModel submissionModel, android.os.Parcel parcel, int flags, ParcelIdentityMap identityCollection) {
        // -1 means this map has not seen the submission; any other key is written alone, skipping
        // every field.
        int id = identityCollection.getKey(submissionModel);
        if (id != -1) {
            parcel.writeInt(id);
            return;
        }
        // First occurrence: its id is its index in the written instances
        identityCollection.instances.add(submissionModel);
        // If one instance was already written in this call, the submission becomes the second
        // entry and gets id 1.
        parcel.writeInt(identityCollection.instances.size() - 1);
        // From here the sequence of writes must mirror read; moving or removing one on a single
        // side misaligns every value after it.
        parcel.writeSerializable(submissionModel.createdAt);
        com.fenmenex.bounty.model.project.TaskModel$$Parcelable.write(submissionModel.task, parcel, flags, identityCollection);
        parcel.writeInt(submissionModel.isEditable ? 1 : 0);
        parcel.writeString(submissionModel.validationMessage);
        if (submissionModel.answerResponseModelList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(submissionModel.answerResponseModelList.size());
            for (com.fenmenex.bounty.model.project.taskform.input.AnswerResponseModel answerResponseModelList_item: submissionModel.answerResponseModelList) {
                com.fenmenex.bounty.model.project.taskform.input.AnswerResponseModel$$Parcelable.write(answerResponseModelList_item, parcel, flags, identityCollection);
            }
        }
        com.fenmenex.bounty.model.LocationModel$$Parcelable.write(submissionModel.location, parcel, flags, identityCollection);
        // A null id becomes -1; otherwise 1 and then the value.
        if (submissionModel.id == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(submissionModel.id);
        }
        parcel.writeString(submissionModel.error);
        if (submissionModel.evaluationNotesResponseModel == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(submissionModel.evaluationNotesResponseModel.size());
            for (com.fenmenex.bounty.model.project.taskform.input.EvaluationNotesResponseModel evaluationNotesResponseModel_item: submissionModel.evaluationNotesResponseModel) {
                com.fenmenex.bounty.model.project.taskform.input.EvaluationNotesResponseModel$$Parcelable.write(evaluationNotesResponseModel_item, parcel, flags, identityCollection);
            }
        }
        // Writes name(), the Java constant name that the read side's Enum.valueOf expects, rather
        // than the JSON spelling.
        parcel.writeString(((submissionModel.status == null)?null:submissionModel.status.name()));
        // Same flag scheme as id, but the value is a long.
        if (submissionModel.remainingTime == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(submissionModel.remainingTime);
        }
        parcel.writeInt(submissionModel.isUploading ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // Fresh map per call: shared instances are collapsed to ids only within this single write.
        write(submissionModel$$0, parcel, flags, new ParcelIdentityMap());
    }

    @Override
    public com.fenmenex.bounty.model.project.SubmissionModel getParcel() {
        return submissionModel$$0;
    }

    public final static Parcelable.Creator<com.fenmenex.bounty.model.project.SubmissionModel$$Parcelable> CREATOR = new Creator<com.fenmenex.bounty.model.project.SubmissionModel$$Parcelable>() {


        @Override
        public com.fenmenex.bounty.model.project.SubmissionModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // Reading starts its own map to match.
            return new com.fenmenex.bounty.model.project.SubmissionModel$$Parcelable(read(parcel, new ParcelIdentityMap()));
        }

        @Override
        public com.fenmenex.bounty.model.project.SubmissionModel$$Parcelable[] newArray(int size) {
            return new com.fenmenex.bounty.model.project.SubmissionModel$$Parcelable[size] ;
        }

    }
    ;

}
