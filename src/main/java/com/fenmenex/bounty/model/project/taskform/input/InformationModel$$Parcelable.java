/*
 * Serializes an InformationModel to an Android Parcel and back, keeping object identity through an
 * IdentityMap shared with nested serializers. writeToParcel and CREATOR each create a new map and
 * call the static write and read methods. This model has no fields of its own, so the stream holds
 * only the key and the fields common to inputs, in an order that read must follow exactly.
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

public class InformationModel$$Parcelable
        implements Parcelable, ParcelableWrapper<InformationModel> {
    /**
     * The wrapped model, supplied by the constructor or by CREATOR after a read.
     */
    public InformationModel informationModel$$0;

    /**
     * Rebuilds with a new IdentityMap, so object sharing is matched only inside one payload.
     */
    public static final Creator<InformationModel$$Parcelable> CREATOR = new Creator<InformationModel$$Parcelable>() {
        @Override
        public InformationModel$$Parcelable createFromParcel(Parcel parcel) {
            return new InformationModel$$Parcelable(read(parcel, new IdentityMap()));
        }

        @Override
        public InformationModel$$Parcelable[] newArray(int size) {
            return new InformationModel$$Parcelable[size];
        }
    };

    public InformationModel$$Parcelable(InformationModel informationModel) {
        this.informationModel$$0 = informationModel;
    }


    @Override
    public InformationModel getParcel() {
        return informationModel$$0;
    }


    @Override
    public int describeContents() {
        // No file descriptors are involved, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Identity tracking is scoped to this call by the new map, and flags is handed to nested
        // writers.
        write(informationModel$$0, parcel, flags, new IdentityMap());
    }

    /**
     * Writes one InformationModel. A model already seen writes only its earlier key; otherwise a
     * fresh key is written and then each field.
     */
    public static void write(InformationModel informationModel, Parcel parcel, int i, IdentityMap identityMap) {
        // A result of -1 means first sight. Any other key is written alone and the method returns.
        int a = identityMap.getKey(informationModel);
        if (a != -1) {
            parcel.writeInt(a);

            return;
        }

        // Registration comes first so nested objects pointing back here get this index, the list
        // size minus one.
        identityMap.values.add(informationModel);
        parcel.writeInt(identityMap.values.size() - 1);
        // i2 carries isCompleted, written last as 1 or 0.
        int i2 = 1;
        // The stream starts directly with the shared input fields, because this model adds none.
        parcel.writeInt(informationModel.isLockableInformationShown ? 1 : 0);
        ConstraintModel$$Parcelable.write(informationModel.constraintModel, parcel, i, identityMap);
        parcel.writeInt(informationModel.isInteractionBlocked ? 1 : 0);
        parcel.writeInt(informationModel.isLockable ? 1 : 0);
        parcel.writeString(informationModel.validationMessage);
        parcel.writeString(informationModel.description);
        parcel.writeString(informationModel.label);
        parcel.writeInt(informationModel.isVisible ? 1 : 0);
        parcel.writeInt(informationModel.isSeen ? 1 : 0);
        EvaluationNotesResponseModel$$Parcelable.write(informationModel.evaluationNote, parcel, i, identityMap);
        parcel.writeInt(informationModel.questionNumber);
        parcel.writeInt(informationModel.isRandom ? 1 : 0);
        // -1 marks a null list. Otherwise the size comes first, then each element through its own
        // serializer.
        if (informationModel.inputRelationModelList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(informationModel.inputRelationModelList.size());
            for (InputRelationModel inputRelationModel : informationModel.inputRelationModelList) {
                InputRelationModel$$Parcelable.write(inputRelationModel, parcel, i, identityMap);
            }
        }
        if (informationModel.optionGroupModel == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(informationModel.optionGroupModel.size());
            for (OptionGroupModel optionGroupModel : informationModel.optionGroupModel) {
                OptionGroupModel$$Parcelable.write(optionGroupModel, parcel, i, identityMap);
            }
        }
        MediaModel$$Parcelable.write(informationModel.mediaModel, parcel, i, identityMap);
        // The id is written as -1 when null, or as 1 followed by its value.
        if (informationModel.id == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(informationModel.id.intValue());
        }
        if (!informationModel.isCompleted) {
            i2 = 0;
        }
        parcel.writeInt(i2);
    }

    /**
     * Reads a model in write's exact order. It returns the already built instance for a key seen
     * earlier with this map.
     */
    public static InformationModel read(Parcel parcel, IdentityMap identityMap) {
        int readInt = parcel.readInt();
        // A key that exists but is still reserved belongs to an object being filled. Reading it
        // again would loop, so the code throws instead.
        if (identityMap.containsKey(readInt)) {
            if (!identityMap.isReserved(readInt)) {
                return (InformationModel) identityMap.get(readInt);
            }
            throw new ParcelReadException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        // The new instance is placed under a reserved key before nested reads, so back-references
        // to it resolve.
        int a = identityMap.reserve();
        InformationModel informationModel2 = new InformationModel();
        identityMap.put(a, informationModel2);
        informationModel2.isLockableInformationShown = parcel.readInt() == 1;
        informationModel2.constraintModel = ConstraintModel$$Parcelable.read(parcel, identityMap);
        informationModel2.isInteractionBlocked = parcel.readInt() == 1;
        informationModel2.isLockable = parcel.readInt() == 1;
        informationModel2.validationMessage = parcel.readString();
        informationModel2.description = parcel.readString();
        informationModel2.label = parcel.readString();
        informationModel2.isVisible = parcel.readInt() == 1;
        informationModel2.isSeen = parcel.readInt() == 1;
        informationModel2.evaluationNote = EvaluationNotesResponseModel$$Parcelable.read(parcel, identityMap);
        informationModel2.questionNumber = parcel.readInt();
        informationModel2.isRandom = parcel.readInt() == 1;
        // A negative size gives null. Otherwise that many entries are read, and the loop is
        // skipped entirely when the list is null.
        int readInt2 = parcel.readInt();
        List<InputRelationModel> list = readInt2 < 0 ? null : new ArrayList<InputRelationModel>(readInt2);
        for (int i = 0; i < readInt2; i++) {
            list.add(InputRelationModel$$Parcelable.read(parcel, identityMap));
        }
        informationModel2.inputRelationModelList = list;
        int readInt3 = parcel.readInt();
        List<OptionGroupModel> list2 = readInt3 < 0 ? null : new ArrayList<OptionGroupModel>(readInt3);
        for (int i2 = 0; i2 < readInt3; i2++) {
            list2.add(OptionGroupModel$$Parcelable.read(parcel, identityMap));
        }
        informationModel2.optionGroupModel = list2;
        informationModel2.mediaModel = MediaModel$$Parcelable.read(parcel, identityMap);
        // The presence flag is read first, and the id value only when the flag is not negative.
        informationModel2.id = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        informationModel2.isCompleted = parcel.readInt() == 1;
        // The finished model is stored under the parcel key for later lookups.
        identityMap.put(readInt, informationModel2);
        return informationModel2;
    }
}
