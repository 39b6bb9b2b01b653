/*
 * Flattens an ImageCheckboxModel into an Android Parcel and rebuilds it. The wrapper holds one
 * model. writeToParcel and CREATOR each start a fresh IdentityMap and hand off to the static write
 * and read methods, which other models' serializers also call with a shared map. Each object is
 * written first as an integer key, so an instance reached twice is written once and restored as
 * the same object. read must consume values in exactly the order write emits them, so any field
 * added to one method must be added to the other at the same position.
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

public class ImageCheckboxModel$$Parcelable
    implements Parcelable, ParcelableWrapper<ImageCheckboxModel>
{
    /**
     * The model being carried. It is set by the constructor, or by CREATOR after a read, and
     * returned unchanged by getParcel.
     */
    public ImageCheckboxModel imageCheckboxModel$$0;

    /**
     * Android calls this to rebuild instances. Because each call creates a new IdentityMap, shared
     * references are matched only within one parcel payload.
     */
    public static final Creator<ImageCheckboxModel$$Parcelable> CREATOR = new Creator<ImageCheckboxModel$$Parcelable>() {
        @Override
        public ImageCheckboxModel$$Parcelable createFromParcel(Parcel parcel) {
            return new ImageCheckboxModel$$Parcelable(read(parcel, new IdentityMap()));
        }

        @Override
        public ImageCheckboxModel$$Parcelable[] newArray(int size) {
            return new ImageCheckboxModel$$Parcelable[size];
        }
    };

    public ImageCheckboxModel$$Parcelable(ImageCheckboxModel imageCheckboxModel) {
        this.imageCheckboxModel$$0 = imageCheckboxModel;
    }


    @Override
    public ImageCheckboxModel getParcel() {
        return imageCheckboxModel$$0;
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // flags is passed on unchanged to the nested writers. The new map limits identity tracking
        // to this one write.
        write(imageCheckboxModel$$0, parcel, flags, new IdentityMap());
    }

    /**
     * Writes the model's key and, the first time it is seen, every field in a fixed order. Lists
     * get a count prefix, with -1 for null, and booleans become 1 or 0.
     */
    public static void write(ImageCheckboxModel imageCheckboxModel, Parcel parcel, int i, IdentityMap identityMap) {
        // getKey gives -1 when this instance hasn't been written yet in this pass. Otherwise only
        // its earlier key goes out and all fields are skipped, so a repeated reference costs one
        // int.
        int a = identityMap.getKey(imageCheckboxModel);
        if (a != -1) {
            parcel.writeInt(a);

            return;
        }

        // The model is registered before its fields are written, so a nested reference back to it
        // finds a key. The key is its index in values: the first new object gets 0, the next 1.
        identityMap.values.add(imageCheckboxModel);
        parcel.writeInt(identityMap.values.size() - 1);
        // i2 carries the isCompleted flag that is written last. It starts at 1 and drops to 0 when
        // the flag is false.
        int i2 = 1;
        // -1 keeps a null list apart from an empty one. An empty list writes 0 and no elements,
        // and read turns any negative count back into null.
        if (imageCheckboxModel.choice == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(imageCheckboxModel.choice.size());
            for (OptionModel optionModel : imageCheckboxModel.choice) {
                OptionModel$$Parcelable.write(optionModel, parcel, i, identityMap);
            }
        }
        parcel.writeInt(imageCheckboxModel.isLockableInformationShown ? 1 : 0);
        ConstraintModel$$Parcelable.write(imageCheckboxModel.constraintModel, parcel, i, identityMap);
        parcel.writeInt(imageCheckboxModel.isInteractionBlocked ? 1 : 0);
        parcel.writeInt(imageCheckboxModel.isLockable ? 1 : 0);
        parcel.writeString(imageCheckboxModel.validationMessage);
        parcel.writeString(imageCheckboxModel.description);
        parcel.writeString(imageCheckboxModel.label);
        parcel.writeInt(imageCheckboxModel.isVisible ? 1 : 0);
        parcel.writeInt(imageCheckboxModel.isSeen ? 1 : 0);
        EvaluationNotesResponseModel$$Parcelable.write(imageCheckboxModel.evaluationNote, parcel, i, identityMap);
        parcel.writeInt(imageCheckboxModel.questionNumber);
        parcel.writeInt(imageCheckboxModel.isRandom ? 1 : 0);
        if (imageCheckboxModel.inputRelationModelList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(imageCheckboxModel.inputRelationModelList.size());
            for (InputRelationModel inputRelationModel : imageCheckboxModel.inputRelationModelList) {
                InputRelationModel$$Parcelable.write(inputRelationModel, parcel, i, identityMap);
            }
        }
        if (imageCheckboxModel.optionGroupModel == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(imageCheckboxModel.optionGroupModel.size());
            for (OptionGroupModel optionGroupModel : imageCheckboxModel.optionGroupModel) {
                OptionGroupModel$$Parcelable.write(optionGroupModel, parcel, i, identityMap);
            }
        }
        MediaModel$$Parcelable.write(imageCheckboxModel.mediaModel, parcel, i, identityMap);
        // The nullable id is a presence flag followed by the value only when present. A null id
        // writes just -1, and id 42 writes 1 then 42.
        if (imageCheckboxModel.id == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(imageCheckboxModel.id.intValue());
        }
        if (!imageCheckboxModel.isCompleted) {
            i2 = 0;
        }
        parcel.writeInt(i2);
    }

    /**
     * Rebuilds a model by reading values in write's order. If the leading key was already built
     * with this map, it returns that instance instead of reading any fields.
     */
    public static ImageCheckboxModel read(Parcel parcel, IdentityMap identityMap) {
        List<OptionModel> list;
        List<InputRelationModel> list2;
        int readInt = parcel.readInt();
        // A known key whose instance is finished is a repeat reference. A key that is still
        // reserved belongs to an object under construction, and the code throws rather than hand
        // back a partial object.
        if (identityMap.containsKey(readInt)) {
            if (!identityMap.isReserved(readInt)) {
                return (ImageCheckboxModel) identityMap.get(readInt);
            }
            throw new ParcelReadException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        // The empty model is stored under a reserved key before its fields are read, so nested
        // reads that point back to it can find it.
        int a2 = identityMap.reserve();
        ImageCheckboxModel imageCheckboxModel = new ImageCheckboxModel();
        identityMap.put(a2, imageCheckboxModel);
        // A negative count restores null. Otherwise exactly that many OptionModel entries are
        // read, and each may itself resolve through the map.
        int readInt2 = parcel.readInt();
        if (readInt2 < 0) {
            list = null;
        } else {
            list = new ArrayList<>(readInt2);
            for (int i = 0; i < readInt2; i++) {
                list.add(OptionModel$$Parcelable.read(parcel, identityMap));
            }
        }
        imageCheckboxModel.choice = list;
        imageCheckboxModel.isLockableInformationShown = parcel.readInt() == 1;
        imageCheckboxModel.constraintModel = ConstraintModel$$Parcelable.read(parcel, identityMap);
        imageCheckboxModel.isInteractionBlocked = parcel.readInt() == 1;
        imageCheckboxModel.isLockable = parcel.readInt() == 1;
        imageCheckboxModel.validationMessage = parcel.readString();
        imageCheckboxModel.description = parcel.readString();
        imageCheckboxModel.label = parcel.readString();
        imageCheckboxModel.isVisible = parcel.readInt() == 1;
        imageCheckboxModel.isSeen = parcel.readInt() == 1;
        imageCheckboxModel.evaluationNote = EvaluationNotesResponseModel$$Parcelable.read(parcel, identityMap);
        imageCheckboxModel.questionNumber = parcel.readInt();
        imageCheckboxModel.isRandom = parcel.readInt() == 1;
        int readInt3 = parcel.readInt();
        if (readInt3 < 0) {
            list2 = null;
        } else {
            list2 = new ArrayList<>(readInt3);
            for (int i2 = 0; i2 < readInt3; i2++) {
                list2.add(InputRelationModel$$Parcelable.read(parcel, identityMap));
            }
        }
        imageCheckboxModel.inputRelationModelList = list2;
        int readInt4 = parcel.readInt();
        // With a negative count the loop runs zero times, so the null list is never touched.
        List<OptionGroupModel> list3 = readInt4 < 0 ? null : new ArrayList<OptionGroupModel>(readInt4);
        for (int i3 = 0; i3 < readInt4; i3++) {
            list3.add(OptionGroupModel$$Parcelable.read(parcel, identityMap));
        }
        imageCheckboxModel.optionGroupModel = list3;
        imageCheckboxModel.mediaModel = MediaModel$$Parcelable.read(parcel, identityMap);
        // The first readInt is the presence flag. The value is read only when the flag is
        // non-negative, which matches the one or two ints that write emits.
        imageCheckboxModel.id = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        imageCheckboxModel.isCompleted = parcel.readInt() == 1;
        // Stores the finished instance under the key read from the parcel, so later references to
        // that key resolve to it.
        identityMap.put(readInt, imageCheckboxModel);
        return imageCheckboxModel;
    }
}
