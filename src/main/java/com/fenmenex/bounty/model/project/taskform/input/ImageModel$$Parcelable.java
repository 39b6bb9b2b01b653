/*
 * Writes an ImageModel into an Android Parcel and reads it back, keeping object identity through
 * an IdentityMap shared by nested serializers. The wrapper's writeToParcel and CREATOR each open a
 * new map and delegate to the static write and read methods. write emits a key and then every
 * field, and read must consume them in the same order. Unlike the other input models, the image
 * response and remote URL come first, ahead of the fields shared by all inputs.
 */
package com.fenmenex.bounty.model.project.taskform.input;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenmenex.bounty.model.project.taskform.MediaModel$$Parcelable;
import com.fenmenex.bounty.model.project.taskform.input.constraints.ConstraintModel$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import unnamed.IdentityMap;
import unnamed.ParcelReadException;
import unnamed.ParcelableWrapper;

public class ImageModel$$Parcelable
        implements Parcelable, ParcelableWrapper<ImageModel> {
    /**
     * The carried model, set at construction or after a read and returned by getParcel.
     */
    public ImageModel imageModel$$0;

    /**
     * Each rebuild starts a new IdentityMap, so identity is preserved only within one payload.
     */
    public static final Creator<ImageModel$$Parcelable> CREATOR = new Creator<ImageModel$$Parcelable>() {
        @Override
        public ImageModel$$Parcelable createFromParcel(Parcel parcel) {
            return new ImageModel$$Parcelable(read(parcel, new IdentityMap()));
        }

        @Override
        public ImageModel$$Parcelable[] newArray(int size) {
            return new ImageModel$$Parcelable[size];
        }
    };

    public ImageModel$$Parcelable(ImageModel imageModel) {
        this.imageModel$$0 = imageModel;
    }


    @Override
    public ImageModel getParcel() {
        return imageModel$$0;
    }


    @Override
    public int describeContents() {
        // Reports no special contents, since no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh map scopes duplicate detection to this write. flags flows through to the nested
        // writers.
        write(imageModel$$0, parcel, flags, new IdentityMap());
    }

    /**
     * Serializes one ImageModel. A model already in the map is written as its key alone; otherwise
     * a new key is written followed by the fields.
     */
    public static void write(ImageModel imageModel, Parcel parcel, int i, IdentityMap identityMap) {
        // -1 from getKey means not yet written. Any other value is the earlier key, and writing
        // stops after it.
        int a = identityMap.getKey(imageModel);
        if (a != -1) {
            parcel.writeInt(a);

            return;
        }

        // The model is added before its fields are written so that nested back-references reuse
        // its index. That index is the list size minus one.
        identityMap.values.add(imageModel);
        parcel.writeInt(identityMap.values.size() - 1);
        // The response is written as a nested object through its own serializer, sharing this map.
        ImageAnswerModel$$Parcelable.write(imageModel.response, parcel, i, identityMap);
        parcel.writeString(imageModel.remoteUrl);
        // i2 holds the final isCompleted value, defaulting to 1.
        int i2 = 1;
        parcel.writeInt(imageModel.isLockableInformationShown ? 1 : 0);
        ConstraintModel$$Parcelable.write(imageModel.constraintModel, parcel, i, identityMap);
        parcel.writeInt(imageModel.isInteractionBlocked ? 1 : 0);
        parcel.writeInt(imageModel.isLockable ? 1 : 0);
        parcel.writeString(imageModel.validationMessage);
        parcel.writeString(imageModel.description);
        parcel.writeString(imageModel.label);
        parcel.writeInt(imageModel.isVisible ? 1 : 0);
        parcel.writeInt(imageModel.isSeen ? 1 : 0);
        EvaluationNotesResponseModel$$Parcelable.write(imageModel.evaluationNote, parcel, i, identityMap);
        parcel.writeInt(imageModel.questionNumber);
        parcel.writeInt(imageModel.isRandom ? 1 : 0);
        // Null lists write -1 and empty lists write 0. The element count lets read know how many
        // nested entries follow.
        if (imageModel.inputRelationModelList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(imageModel.inputRelationModelList.size());
            for (InputRelationModel inputRelationModel : imageModel.inputRelationModelList) {
                InputRelationModel$$Parcelable.write(inputRelationModel, parcel, i, identityMap);
            }
        }
        if (imageModel.optionGroupModel == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(imageModel.optionGroupModel.size());
            for (OptionGroupModel optionGroupModel : imageModel.optionGroupModel) {
                OptionGroupModel$$Parcelable.write(optionGroupModel, parcel, i, identityMap);
            }
        }
        MediaModel$$Parcelable.write(imageModel.mediaModel, parcel, i, identityMap);
        // A presence flag precedes the id: -1 when absent, or 1 and then the value, so id 7
        // becomes 1, 7.
        if (imageModel.id == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(imageModel.id.intValue());
        }
        if (!imageModel.isCompleted) {
            i2 = 0;
        }
        parcel.writeInt(i2);
    }

    /**
     * Reads a model using the same field order as write. It resolves repeat keys to instances
     * already built with this map.
     */
    public static ImageModel read(Parcel parcel, IdentityMap identityMap) {
        int readInt = parcel.readInt();
        // A finished key returns the shared instance. A reserved but unfinished key throws,
        // because the object is still being filled.
        if (identityMap.containsKey(readInt)) {
            if (!identityMap.isReserved(readInt)) {
                return (ImageModel) identityMap.get(readInt);
            }
            throw new ParcelReadException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        // The empty model is registered under a reserved key before its nested fields are read.
        int a = identityMap.reserve();
        ImageModel imageModel = new ImageModel();
        identityMap.put(a, imageModel);
        imageModel.response = ImageAnswerModel$$Parcelable.read(parcel, identityMap);
        imageModel.remoteUrl = parcel.readString();
        imageModel.isLockableInformationShown = parcel.readInt() == 1;
        imageModel.constraintModel = ConstraintModel$$Parcelable.read(parcel, identityMap);
        imageModel.isInteractionBlocked = parcel.readInt() == 1;
        imageModel.isLockable = parcel.readInt() == 1;
        imageModel.validationMessage = parcel.readString();
        imageModel.description = parcel.readString();
        imageModel.label = parcel.readString();
        imageModel.isVisible = parcel.readInt() == 1;
        imageModel.isSeen = parcel.readInt() == 1;
        imageModel.evaluationNote = EvaluationNotesResponseModel$$Parcelable.read(parcel, identityMap);
        imageModel.questionNumber = parcel.readInt();
        imageModel.isRandom = parcel.readInt() == 1;
        // A negative count yields a null list, and the loop then runs zero times.
        int readInt2 = parcel.readInt();
        List<InputRelationModel> list = readInt2 < 0 ? null : new ArrayList<InputRelationModel>(readInt2);
        for (int i = 0; i < readInt2; i++) {
            list.add(InputRelationModel$$Parcelable.read(parcel, identityMap));
        }
        imageModel.inputRelationModelList = list;
        int readInt3 = parcel.readInt();
        List<OptionGroupModel> list2 = readInt3 < 0 ? null : new ArrayList<OptionGroupModel>(readInt3);
        for (int i2 = 0; i2 < readInt3; i2++) {
            list2.add(OptionGroupModel$$Parcelable.read(parcel, identityMap));
        }
        imageModel.optionGroupModel = list2;
        imageModel.mediaModel = MediaModel$$Parcelable.read(parcel, identityMap);
        // The flag int is read first, and the id int only when the flag is non-negative.
        imageModel.id = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        imageModel.isCompleted = parcel.readInt() == 1;
        // Records the completed model under the parcel key for later references.
        identityMap.put(readInt, imageModel);
        return imageModel;
    }
}
