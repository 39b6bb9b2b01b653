/*
 * Flattens an InputGroupModel into an Android Parcel and rebuilds it; CREATOR and writeToParcel
 * both go through this wrapper. Each object is written as an identity int, followed by its fields
 * only the first time the shared ParcelIdentityMap sees that instance. Later references to the
 * same instance write only the identity. The id goes out as a presence flag plus a value, and the
 * input list is handed to InputGroupModel.ItemListParcelConverter, so read must take the same ints
 * in the same order that write emits them.
 */
package com.fenmenex.bounty.model.project.taskform;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class InputGroupModel$$Parcelable implements Parcelable, ParcelWrapper<com.fenmenex.bounty.model.project.taskform.InputGroupModel> {
    /**
     * The wrapped model that writeToParcel flattens and getParcel returns.
     */
    public com.fenmenex.bounty.model.project.taskform.InputGroupModel inputGroupModel;

    public static final Parcelable.Creator<InputGroupModel$$Parcelable> CREATOR = new Parcelable.Creator<InputGroupModel$$Parcelable>() {
        @Override
        public InputGroupModel$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel starts a fresh identity map, so identities only have meaning
            // within one parcelled tree.
            return new InputGroupModel$$Parcelable(InputGroupModel$$Parcelable.read(parcel, new ParcelIdentityMap()));
        }

        @Override
        public InputGroupModel$$Parcelable[] newArray(int size) {
            return new InputGroupModel$$Parcelable[size];
        }
    };

    public InputGroupModel$$Parcelable(com.fenmenex.bounty.model.project.taskform.InputGroupModel inputGroupModel) {
        this.inputGroupModel = inputGroupModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(inputGroupModel, parcel, flags, new ParcelIdentityMap());
    }

    public static void write(com.fenmenex.bounty.model.project.taskform.InputGroupModel inputGroupModel, Parcel parcel, int flags, ParcelIdentityMap identityMap) {
        // getId gives -1 for an instance not yet recorded. A recorded instance is written as its
        // index alone: the first group written gets identity 0, and a second reference to it
        // writes just 0.
        int identity = identityMap.getId(inputGroupModel);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            identityMap.values.add(inputGroupModel);
            parcel.writeInt(identityMap.values.size() - 1);
            // A null id is written as -1; otherwise a 1 flag is followed by the value, so read
            // sees two ints for a present id and one for null.
            if (inputGroupModel.getId() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(inputGroupModel.getId().intValue());
            }
            new InputGroupModel.ItemListParcelConverter().toParcel(inputGroupModel.getInputModelList(), parcel);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.fenmenex.bounty.model.project.taskform.InputGroupModel getParcel() {
        return inputGroupModel;
    }

    public static com.fenmenex.bounty.model.project.taskform.InputGroupModel read(Parcel parcel, ParcelIdentityMap identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isPlaceHolder(identity)) {
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.fenmenex.bounty.model.project.taskform.InputGroupModel) identityMap.get(identity);
        } else {
            // The new instance is registered under a reserved slot before its fields are read, and
            // under its stream identity only afterwards. A back-reference to an identity still
            // marked as a placeholder throws ParcelLoopException rather than returning a
            // half-built object.
            int reservation = identityMap.reserve();
            com.fenmenex.bounty.model.project.taskform.InputGroupModel inputGroupModel = new com.fenmenex.bounty.model.project.taskform.InputGroupModel();
            identityMap.put(reservation, inputGroupModel);
            // Reads the flag, then reads the value only when the flag is not negative, matching
            // the one-or-two-int layout that write uses.
            inputGroupModel.setId(parcel.readInt() < 0 ? null : parcel.readInt());
            inputGroupModel.setInputModelList(new InputGroupModel.ItemListParcelConverter().fromParcel(parcel));
            identityMap.put(identity, inputGroupModel);
            return inputGroupModel;
        }
    }
}
