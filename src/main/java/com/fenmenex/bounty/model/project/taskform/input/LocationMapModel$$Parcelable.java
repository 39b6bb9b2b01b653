/*
 * Flattens a LocationMapModel into an Android Parcel and rebuilds it through the paired static
 * write and read methods. writeToParcel and the CREATOR each start a fresh ParcelIdentityMap, and
 * every nested writer and reader gets that same map, so an instance met twice is stored once and
 * afterwards referenced by its index. The parcel carries no field names, so read must consume
 * values in exactly the order write emits them: answer id, snapshot path, location, the shared
 * input flags and strings, evaluation note, both lists, media, id and completion flag.
 */
package com.fenmenex.bounty.model.project.taskform.input;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenmenex.bounty.model.LocationModel$$Parcelable;
import com.fenmenex.bounty.model.project.taskform.MediaModel$$Parcelable;
import com.fenmenex.bounty.model.project.taskform.input.constraints.ConstraintModel$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class LocationMapModel$$Parcelable implements Parcelable, ParcelWrapper<LocationMapModel> {

    /**
     * Wrapped model; set by the constructor, including the one CREATOR calls after a read, and
     * handed back by getParcel.
     */
    public LocationMapModel locationMapModel;

    public LocationMapModel$$Parcelable(LocationMapModel model) {
        locationMapModel = model;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new identity map per call makes index numbering begin at 0 for each parcel, matching
        // the fresh map CREATOR reads with.
        write(this.locationMapModel, parcel, flags, new ParcelIdentityMap());
    }

    @Override
    public int describeContents() {
        // Zero declares no special contents such as file descriptors.
        return 0;
    }

    /**
     * Returns the existing instance when the leading int is an identity already in the map, and
     * throws ParcelLoopException if the map reports that identity as reserved; otherwise builds a
     * new LocationMapModel from the values that follow.
     */
    public static LocationMapModel read(Parcel parcel, ParcelIdentityMap identityMap) {
        int identity = parcel.readInt();
        // A known identity refers to an instance already read from this parcel
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity))
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (LocationMapModel) identityMap.get(identity);
        }
        // Register the new instance before its fields are read so back references resolve to it
        int newId = identityMap.reserve();
        LocationMapModel model = new LocationMapModel();
        identityMap.put(newId, model);
        // Nullable Integer decoding: the first int is a flag, and only a non-negative flag causes
        // a second read, so -1 yields null while 1 followed by 42 yields 42.
        model.answerId = parcel.readInt() < 0 ? null : parcel.readInt();
        model.snapshotPath = parcel.readString();
        model.locationModel = LocationModel$$Parcelable.read(parcel, identityMap);
        model.isLockableInformationShown = parcel.readInt() == 1;
        model.constraintModel = ConstraintModel$$Parcelable.read(parcel, identityMap);
        model.isInteractionBlocked = parcel.readInt() == 1;
        model.isLockable = parcel.readInt() == 1;
        model.validationMessage = parcel.readString();
        model.description = parcel.readString();
        model.label = parcel.readString();
        model.isVisible = parcel.readInt() == 1;
        model.isSeen = parcel.readInt() == 1;
        model.evaluationNote = EvaluationNotesResponseModel$$Parcelable.read(parcel, identityMap);
        model.questionNumber = parcel.readInt();
        model.isRandom = parcel.readInt() == 1;
        List<InputRelationModel> inputRelationModelList;
        // A negative count restores null rather than an empty list; 0 gives an empty list, and 3
        // reads exactly three nested records with the shared map.
        int inputRelationCount = parcel.readInt();
        if (inputRelationCount < 0) {
            inputRelationModelList = null;
        } else {
            inputRelationModelList = new ArrayList<InputRelationModel>(inputRelationCount);
            for (int index = 0; index < inputRelationCount; index++)
                inputRelationModelList.add(InputRelationModel$$Parcelable.read(parcel, identityMap));
        }
        model.inputRelationModelList = inputRelationModelList;
        List<OptionGroupModel> optionGroupModelList;
        int optionGroupCount = parcel.readInt();
        if (optionGroupCount < 0) {
            optionGroupModelList = null;
        } else {
            optionGroupModelList = new ArrayList<OptionGroupModel>(optionGroupCount);
            for (int index = 0; index < optionGroupCount; index++)
                optionGroupModelList.add(OptionGroupModel$$Parcelable.read(parcel, identityMap));
        }
        model.optionGroupModel = optionGroupModelList;
        model.mediaModel = MediaModel$$Parcelable.read(parcel, identityMap);
        model.id = parcel.readInt() < 0 ? null : parcel.readInt();
        model.isCompleted = parcel.readInt() == 1;
        // Files the finished model under the identity number from the parcel, so later lookups of
        // that number return this same object.
        identityMap.put(identity, model);
        return model;
    }

    /**
     * When getKey finds the model (anything but -1) only its index is written; otherwise the model
     * is appended to the map's values and its new index written, e.g. 0 for the first model in a
     * parcel, followed by all its fields.
     */
    public static void write(LocationMapModel model, Parcel parcel, int flags, ParcelIdentityMap identityMap) {
        int identity = identityMap.getKey(model);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            identityMap.values.add(model);
            parcel.writeInt(identityMap.values.size() - 1);
            // Null becomes -1, a value becomes 1 then the number, matching the flag check in read.
            if (model.answerId == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(model.answerId.intValue());
            }
            parcel.writeString(model.snapshotPath);
            LocationModel$$Parcelable.write(model.locationModel, parcel, flags, identityMap);
            // Booleans travel as 1 or 0; read treats only 1 as true.
            parcel.writeInt(model.isLockableInformationShown ? 1 : 0);
            ConstraintModel$$Parcelable.write(model.constraintModel, parcel, flags, identityMap);
            parcel.writeInt(model.isInteractionBlocked ? 1 : 0);
            parcel.writeInt(model.isLockable ? 1 : 0);
            parcel.writeString(model.validationMessage);
            parcel.writeString(model.description);
            parcel.writeString(model.label);
            parcel.writeInt(model.isVisible ? 1 : 0);
            parcel.writeInt(model.isSeen ? 1 : 0);
            EvaluationNotesResponseModel$$Parcelable.write(model.evaluationNote, parcel, flags, identityMap);
            parcel.writeInt(model.questionNumber);
            parcel.writeInt(model.isRandom ? 1 : 0);
            // -1 marks a null list so it reads back as null, not empty; otherwise the size comes
            // first so read knows how many elements follow.
            if (model.inputRelationModelList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(model.inputRelationModelList.size());
                for (InputRelationModel inputRelationModel : model.inputRelationModelList) {
                    InputRelationModel$$Parcelable.write(inputRelationModel, parcel, flags, identityMap);
                }
            }
            if (model.optionGroupModel == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(model.optionGroupModel.size());
                for (OptionGroupModel optionGroupModel : model.optionGroupModel) {
                    OptionGroupModel$$Parcelable.write(optionGroupModel, parcel, flags, identityMap);
                }
            }
            MediaModel$$Parcelable.write(model.mediaModel, parcel, flags, identityMap);
            // Same flag-then-value encoding as the answer id.
            if (model.id == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(model.id.intValue());
            }
            parcel.writeInt(model.isCompleted ? 1 : 0);
        }
    }

    @Override
    public LocationMapModel getParcel() {
        return locationMapModel;
    }

    public static final Creator<LocationMapModel$$Parcelable> CREATOR = new Creator<LocationMapModel$$Parcelable>() {
        @Override
        public LocationMapModel$$Parcelable createFromParcel(Parcel parcel) {
            // Counterpart of writeToParcel: reads with a new identity map and wraps the rebuilt
            // model.
            return new LocationMapModel$$Parcelable(read(parcel, new ParcelIdentityMap()));
        }

        @Override
        public LocationMapModel$$Parcelable[] newArray(int size) {
            return new LocationMapModel$$Parcelable[size];
        }
    };
}
