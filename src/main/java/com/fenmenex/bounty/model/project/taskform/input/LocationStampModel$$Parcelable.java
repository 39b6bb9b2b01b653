/*
 * Flattens a LocationStampModel into a Parcel and rebuilds it with paired static write and read
 * methods sharing one ParcelIdentityMap per parcel. The value sequence matches
 * LocationMapModel$$Parcelable field for field, since the stamp type inherits all its fields; only
 * the type constructed on reading differs. An instance seen a second time is written as its index
 * alone. read and write must keep the same order, because values are read back purely by position.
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

public class LocationStampModel$$Parcelable implements Parcelable, ParcelWrapper<LocationStampModel> {

    /**
     * Wrapped model, set by the constructor and returned by getParcel.
     */
    public LocationStampModel locationStampModel;

    public LocationStampModel$$Parcelable(LocationStampModel model) {
        locationStampModel = model;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh identity map keeps indices starting at 0 for this parcel, as CREATOR expects
        // when reading.
        write(this.locationStampModel, parcel, flags, new ParcelIdentityMap());
    }

    @Override
    public int describeContents() {
        // Zero declares no file descriptors or other special contents.
        return 0;
    }

    /**
     * A leading identity already present in the map returns that object, or throws
     * ParcelLoopException if the map marks it reserved; a new identity builds a LocationStampModel
     * from the following values.
     */
    public static LocationStampModel read(Parcel parcel, ParcelIdentityMap identityMap) {
        int identity = parcel.readInt();
        // A known identity refers to an instance already read from this parcel
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity))
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (LocationStampModel) identityMap.get(identity);
        }
        // Register the new instance before its fields are read so back references resolve to it
        int newId = identityMap.reserve();
        LocationStampModel model = new LocationStampModel();
        identityMap.put(newId, model);
        // Flag then value: a negative flag gives null without reading further, so 1 then 7 gives 7
        // and -1 gives null.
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
        // Negative count means null; otherwise exactly that many relation records follow, so 0
        // gives an empty list.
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
        // Same count convention as the relation list; the result goes into the optionGroupModel
        // field.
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
        // Stores the completed model under the parcel's identity so later references with that
        // number resolve to it.
        identityMap.put(identity, model);
        return model;
    }

    /**
     * getKey returning something other than -1 means the model was already written, so only its
     * index goes out; otherwise it is added to the map's values and its index (size minus one,
     * e.g. 0 for the first) precedes all fields.
     */
    public static void write(LocationStampModel model, Parcel parcel, int flags, ParcelIdentityMap identityMap) {
        int identity = identityMap.getKey(model);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            identityMap.values.add(model);
            parcel.writeInt(identityMap.values.size() - 1);
            // Null writes -1; a value writes 1 and then the number.
            if (model.answerId == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(model.answerId.intValue());
            }
            parcel.writeString(model.snapshotPath);
            LocationModel$$Parcelable.write(model.locationModel, parcel, flags, identityMap);
            // Booleans are written as 1 or 0 and read back as true only for 1.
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
            // -1 distinguishes a null list from an empty one; otherwise the size precedes the
            // elements.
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
            // Same null-flag encoding as the answer id.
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
    public LocationStampModel getParcel() {
        return locationStampModel;
    }

    public static final Creator<LocationStampModel$$Parcelable> CREATOR = new Creator<LocationStampModel$$Parcelable>() {
        @Override
        public LocationStampModel$$Parcelable createFromParcel(Parcel parcel) {
            // Reads with a new identity map, mirroring writeToParcel, and wraps the result.
            return new LocationStampModel$$Parcelable(read(parcel, new ParcelIdentityMap()));
        }

        @Override
        public LocationStampModel$$Parcelable[] newArray(int size) {
            return new LocationStampModel$$Parcelable[size];
        }
    };
}
