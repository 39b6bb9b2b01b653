/*
 * Flattens a NumberModel into an Android Parcel and rebuilds it, placing the answer id and the
 * response string before the fields that input models share. A ParcelIdentityMap shared with the
 * nested writers and readers records each object by its index, so a repeated instance is written
 * once and is referenced by that index afterwards. writeToParcel and CREATOR start a fresh map for
 * each parcel. Null lists and null Integer fields are marked by -1, booleans travel as 1 or 0, and
 * read must consume values in exactly the order write emits them.
 */
package com.fenmenex.bounty.model.project.taskform.input;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenmenex.bounty.model.project.taskform.MediaModel$$Parcelable;
import com.fenmenex.bounty.model.project.taskform.input.constraints.ConstraintModel$$Parcelable;

import java.util.ArrayList;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class NumberModel$$Parcelable implements Parcelable, ParcelWrapper<NumberModel> {
    public NumberModel numberModel;

    public NumberModel$$Parcelable(NumberModel model) {
        numberModel = model;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new map for each call, so indices restart for every parcel.
        write(numberModel, parcel, flags, new ParcelIdentityMap());
    }

    /**
     * Writes a back-reference when this map already holds the model, otherwise the full record.
     * Adding or reordering a field here needs the same change in read.
     */
    public static void write(NumberModel model, Parcel parcel, int flags, ParcelIdentityMap identity) {
        int key = identity.getKey(model);
        if (key != -1) {
            // Already written: store only its index
            parcel.writeInt(key);
        } else {
            // The model is registered before its fields, so the nested objects written next get
            // higher indices. The index written is the position just added, for example 2 when two
            // objects come before it.
            identity.values.add(model);
            parcel.writeInt(identity.values.size() - 1);
            // answerId is a nullable Integer: -1 for null, or 1 followed by the value.
            if (model.answerId == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(model.answerId);
            }
            // From the response onward, the fields follow the same order that
            // MultipleImageModel$$Parcelable uses for the fields both models share.
            parcel.writeString(model.response);
            parcel.writeInt(model.isLockableInformationShown ? 1 : 0);
            ConstraintModel$$Parcelable.write(model.constraintModel, parcel, flags, identity);
            parcel.writeInt(model.isInteractionBlocked ? 1 : 0);
            parcel.writeInt(model.isLockable ? 1 : 0);
            parcel.writeString(model.validationMessage);
            parcel.writeString(model.description);
            parcel.writeString(model.label);
            parcel.writeInt(model.isVisible ? 1 : 0);
            parcel.writeInt(model.isSeen ? 1 : 0);
            EvaluationNotesResponseModel$$Parcelable.write(model.evaluationNote, parcel, flags, identity);
            parcel.writeInt(model.questionNumber);
            parcel.writeInt(model.isRandom ? 1 : 0);
            // A null list is written as -1; otherwise the size is written, then each element
            // through its own writer with the same map.
            if (model.inputRelationModelList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(model.inputRelationModelList.size());
                for (InputRelationModel inputRelationModel : model.inputRelationModelList) {
                    InputRelationModel$$Parcelable.write(inputRelationModel, parcel, flags, identity);
                }
            }
            if (model.optionGroupModel == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(model.optionGroupModel.size());
                for (OptionGroupModel optionGroupModel : model.optionGroupModel) {
                    OptionGroupModel$$Parcelable.write(optionGroupModel, parcel, flags, identity);
                }
            }
            MediaModel$$Parcelable.write(model.mediaModel, parcel, flags, identity);
            if (model.id == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(model.id);
            }
            parcel.writeInt(model.isCompleted ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public NumberModel getParcel() {
        return numberModel;
    }

    public static final Creator<NumberModel$$Parcelable> CREATOR = new Creator<NumberModel$$Parcelable>() {
        @Override

        public NumberModel$$Parcelable createFromParcel(Parcel parcel) {
            return new NumberModel$$Parcelable(read(parcel, new ParcelIdentityMap()));
        }

        @Override
        public NumberModel$$Parcelable[] newArray(int size) {
            return new NumberModel$$Parcelable[size];
        }
    };

    /**
     * The first int is an object index. A known index resolves to the earlier instance; an unknown
     * one begins a full record, read in the order write used.
     */
    public static NumberModel read(Parcel parcel, ParcelIdentityMap identity) {
        int key = parcel.readInt();
        if (identity.containsKey(key)) {
            // Back-reference to an instance read earlier
            if (identity.isInProgress(key)) {
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (NumberModel) identity.get(key);
        }
        // The new model is registered before its fields are decoded, so it is already in the map
        // while the nested readers run.
        int reservedKey = identity.reserve();
        NumberModel model = new NumberModel();
        identity.put(reservedKey, model);
        // Reads the flag, then reads the value only when the flag is non-negative: (-1) gives null
        // and (1, 42) gives 42.
        model.answerId = parcel.readInt() < 0 ? null : parcel.readInt();
        model.response = parcel.readString();
        model.isLockableInformationShown = parcel.readInt() == 1;
        model.constraintModel = ConstraintModel$$Parcelable.read(parcel, identity);
        model.isInteractionBlocked = parcel.readInt() == 1;
        model.isLockable = parcel.readInt() == 1;
        model.validationMessage = parcel.readString();
        model.description = parcel.readString();
        model.label = parcel.readString();
        model.isVisible = parcel.readInt() == 1;
        model.isSeen = parcel.readInt() == 1;
        model.evaluationNote = EvaluationNotesResponseModel$$Parcelable.read(parcel, identity);
        model.questionNumber = parcel.readInt();
        model.isRandom = parcel.readInt() == 1;
        final ArrayList inputRelationList;
        int inputRelationCount = parcel.readInt();
        // A negative count restores a null list; zero gives an empty list.
        if (inputRelationCount < 0) {
            inputRelationList = null;
        } else {
            inputRelationList = new ArrayList<InputRelationModel>(inputRelationCount);
            for (int index = 0; index < inputRelationCount; index++) {
                InputRelationModel inputRelationModel = InputRelationModel$$Parcelable.read(parcel, identity);
                inputRelationList.add(inputRelationModel);
            }
        }
        model.inputRelationModelList = inputRelationList;
        final ArrayList optionGroupList;
        int optionGroupCount = parcel.readInt();
        if (optionGroupCount < 0) {
            optionGroupList = null;
        } else {
            optionGroupList = new ArrayList<OptionGroupModel>(optionGroupCount);
            for (int index = 0; index < optionGroupCount; index++) {
                OptionGroupModel optionGroupModel = OptionGroupModel$$Parcelable.read(parcel, identity);
                optionGroupList.add(optionGroupModel);
            }
        }
        model.optionGroupModel = optionGroupList;
        model.mediaModel = MediaModel$$Parcelable.read(parcel, identity);
        model.id = parcel.readInt() < 0 ? null : parcel.readInt();
        model.isCompleted = parcel.readInt() == 1;
        // Records the finished model under the stream's index so that later back-references
        // resolve to it.
        identity.put(key, model);
        return model;
    }
}
