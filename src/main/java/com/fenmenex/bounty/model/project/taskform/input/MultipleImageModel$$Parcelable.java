/*
 * Flattens a MultipleImageModel into an Android Parcel and rebuilds it, writing each field in a
 * fixed order and reading the fields back in that same order. A ParcelIdentityMap is shared with
 * every nested writer and reader, so an instance met a second time is stored only as its index and
 * is read back as the earlier object. writeToParcel and CREATOR each start a fresh map, so these
 * indices hold only within one parcel. Lists and the nullable id carry a leading -1 for null, and
 * booleans travel as 1 or 0.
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

/**
 * Wraps one model so it can go wherever a Parcelable is required; getParcel hands the same model
 * back.
 */
public class MultipleImageModel$$Parcelable implements Parcelable, ParcelWrapper<MultipleImageModel> {
    public MultipleImageModel multipleImageModel;

    public MultipleImageModel$$Parcelable(MultipleImageModel model) {
        multipleImageModel = model;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts a new identity map, so indices are counted afresh for every
        // parcel.
        write(multipleImageModel, parcel, flags, new ParcelIdentityMap());
    }

    /**
     * Writes either a back-reference or a full record. The nested writers get the same map, so a
     * constraint, media or option group shared between models is written in full once. The order
     * of the fields here is the wire format: read must consume exactly the same sequence, so
     * adding or moving a field means changing both methods together.
     */
    public static void write(MultipleImageModel model, Parcel parcel, int flags, ParcelIdentityMap identity) {
        int key = identity.getKey(model);
        if (key != -1) {
            // Already written: store only its index
            parcel.writeInt(key);
        } else {
            // The model is registered before its fields are written, so its index comes first.
            // That index is its position in values, for example 0 for the first object in a fresh
            // map, or 3 when three objects came before it.
            identity.values.add(model);
            parcel.writeInt(identity.values.size() - 1);
            // A null list is written as -1, and an empty one as 0 with no elements; read turns
            // these back into null and an empty list.
            if (model.imageAnswerModelList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(model.imageAnswerModelList.size());
                for (ImageAnswerModel imageAnswerModel : model.imageAnswerModelList) {
                    ImageAnswerModel$$Parcelable.write(imageAnswerModel, parcel, flags, identity);
                }
            }
            // Booleans are written as 1 or 0; read treats only 1 as true.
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
            // The id is a nullable Integer: -1 marks null, otherwise a flag of 1 is followed by
            // the value, so an id of 7 is written as two ints (1, 7).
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
    public MultipleImageModel getParcel() {
        return multipleImageModel;
    }

    /**
     * Unparcelling entry point; each call starts a new identity map, so indices from another
     * parcel never apply.
     */
    public static final Creator<MultipleImageModel$$Parcelable> CREATOR = new Creator<MultipleImageModel$$Parcelable>() {
        @Override

        public MultipleImageModel$$Parcelable createFromParcel(Parcel parcel) {
            return new MultipleImageModel$$Parcelable(read(parcel, new ParcelIdentityMap()));
        }

        @Override
        public MultipleImageModel$$Parcelable[] newArray(int size) {
            return new MultipleImageModel$$Parcelable[size];
        }
    };

    /**
     * The leading int is an index. A known index is a back-reference and returns the stored
     * instance; an unknown one begins a full record, which is decoded in the order write produced
     * it.
     */
    public static MultipleImageModel read(Parcel parcel, ParcelIdentityMap identity) {
        int key = parcel.readInt();
        if (identity.containsKey(key)) {
            // Back-reference to an instance read earlier
            if (identity.isInProgress(key)) {
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (MultipleImageModel) identity.get(key);
        }
        // The new model is put into a reserved slot before any field is read, so it is already
        // registered while the nested readers run.
        int reservedKey = identity.reserve();
        MultipleImageModel model = new MultipleImageModel();
        identity.put(reservedKey, model);
        final ArrayList imageAnswerList;
        int imageAnswerCount = parcel.readInt();
        // A negative count is the null marker from write; zero yields an empty list.
        if (imageAnswerCount < 0) {
            imageAnswerList = null;
        } else {
            imageAnswerList = new ArrayList<ImageAnswerModel>(imageAnswerCount);
            for (int index = 0; index < imageAnswerCount; index++) {
                ImageAnswerModel imageAnswerModel = ImageAnswerModel$$Parcelable.read(parcel, identity);
                imageAnswerList.add(imageAnswerModel);
            }
        }
        model.imageAnswerModelList = imageAnswerList;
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
        // Reads the flag first and reads a second int only when the flag is non-negative,
        // mirroring write: (-1) gives null and (1, 7) gives 7.
        model.id = parcel.readInt() < 0 ? null : parcel.readInt();
        model.isCompleted = parcel.readInt() == 1;
        // Stores the finished model under the index read from the stream, so later back-references
        // with that index return it.
        identity.put(key, model);
        return model;
    }
}
