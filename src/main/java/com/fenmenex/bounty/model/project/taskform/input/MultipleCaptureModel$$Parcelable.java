/*
 * Flattens a MultipleCaptureModel into a Parcel and rebuilds it through paired static write and
 * read methods sharing one ParcelIdentityMap per parcel. The image answer list goes first, as a
 * count followed by one ImageAnswerModel record per element, then the shared input flags and
 * strings, evaluation note, relation and option group lists, media, id and completion flag. An
 * instance already written is emitted again only as its index. Values are matched purely by
 * position, so any change to the order in write needs the same change in read.
 */
package com.fenmenex.bounty.model.project.taskform.input;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenmenex.bounty.model.project.taskform.MediaModel$$Parcelable;
import com.fenmenex.bounty.model.project.taskform.input.constraints.ConstraintModel$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class MultipleCaptureModel$$Parcelable implements Parcelable, ParcelWrapper<MultipleCaptureModel> {

    /**
     * Wrapped model, set by the constructor and returned by getParcel.
     */
    public MultipleCaptureModel multipleCaptureModel;

    public MultipleCaptureModel$$Parcelable(MultipleCaptureModel model) {
        multipleCaptureModel = model;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh identity map per parcel keeps index numbering starting at 0, the same numbering
        // CREATOR's fresh map expects.
        write(this.multipleCaptureModel, parcel, flags, new ParcelIdentityMap());
    }

    @Override
    public int describeContents() {
        // Zero declares no special contents such as file descriptors.
        return 0;
    }

    /**
     * A leading identity already in the map returns that object, or throws ParcelLoopException if
     * the map reports it reserved; an unknown identity builds a new MultipleCaptureModel from the
     * values after it.
     */
    public static MultipleCaptureModel read(Parcel parcel, ParcelIdentityMap identityMap) {
        int identity = parcel.readInt();
        // A known identity refers to an instance already read from this parcel
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity))
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (MultipleCaptureModel) identityMap.get(identity);
        }
        // Register the new instance before its fields are read so back references resolve to it
        int newId = identityMap.reserve();
        MultipleCaptureModel model = new MultipleCaptureModel();
        identityMap.put(newId, model);
        List<ImageAnswerModel> imageAnswerModelList;
        // Negative count restores a null image list; 0 gives an empty list, and 2 reads two image
        // answer records, each of which may itself be an index reference.
        int imageAnswerCount = parcel.readInt();
        if (imageAnswerCount < 0) {
            imageAnswerModelList = null;
        } else {
            imageAnswerModelList = new ArrayList<ImageAnswerModel>(imageAnswerCount);
            for (int index = 0; index < imageAnswerCount; index++) {
                imageAnswerModelList.add(ImageAnswerModel$$Parcelable.read(parcel, identityMap));
            }
        }
        model.imageAnswerModelList = imageAnswerModelList;
        // Booleans are read as true only for 1, matching the 1 or 0 that write emits.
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
        // Same count convention for the relation list: negative means null, otherwise that many
        // records follow.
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
        // Option groups use the same convention and are stored in the optionGroupModel field.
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
        // Flag then value: a negative flag yields null with no second read, so -1 gives null and 1
        // followed by 5 gives 5.
        model.id = parcel.readInt() < 0 ? null : parcel.readInt();
        model.isCompleted = parcel.readInt() == 1;
        // Files the finished model under its parcel identity so later references with that number
        // return this object.
        identityMap.put(identity, model);
        return model;
    }

    /**
     * If getKey returns anything other than -1 only the index is written; otherwise the model
     * joins the map's values and its index, size minus one and so 0 for the first model, precedes
     * all fields.
     */
    public static void write(MultipleCaptureModel model, Parcel parcel, int flags, ParcelIdentityMap identityMap) {
        int identity = identityMap.getKey(model);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            identityMap.values.add(model);
            parcel.writeInt(identityMap.values.size() - 1);
            // -1 marks a null image list; otherwise the size comes first so read knows how many
            // records follow.
            if (model.imageAnswerModelList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(model.imageAnswerModelList.size());
                for (ImageAnswerModel imageAnswerModel : model.imageAnswerModelList) {
                    ImageAnswerModel$$Parcelable.write(imageAnswerModel, parcel, flags, identityMap);
                }
            }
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
            // Same null-or-size encoding as the image list.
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
            // Null id writes -1; a set id writes 1 and then the value.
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
    public MultipleCaptureModel getParcel() {
        return multipleCaptureModel;
    }

    public static final Creator<MultipleCaptureModel$$Parcelable> CREATOR = new Creator<MultipleCaptureModel$$Parcelable>() {
        @Override
        public MultipleCaptureModel$$Parcelable createFromParcel(Parcel parcel) {
            // Mirrors writeToParcel by reading with a new identity map, then wraps the model.
            return new MultipleCaptureModel$$Parcelable(read(parcel, new ParcelIdentityMap()));
        }

        @Override
        public MultipleCaptureModel$$Parcelable[] newArray(int size) {
            return new MultipleCaptureModel$$Parcelable[size];
        }
    };
}
