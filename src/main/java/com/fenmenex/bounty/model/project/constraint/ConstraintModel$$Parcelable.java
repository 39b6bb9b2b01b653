/*
 * Copies a ConstraintModel into an Android Parcel and rebuilds it from one, wrapping the model so
 * it can go wherever a Parcelable is expected. writeToParcel and CREATOR each start a fresh
 * ParcelIdentityMap and hand off to the static write and read methods. Other wrappers can also
 * call write and read directly, passing in a map they share. The model goes out as its index in
 * that map and, the first time only, its two radii. read must consume values in exactly the order
 * write emits them: submission radius, then claim radius.
 */
package com.fenmenex.bounty.model.project.constraint;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class ConstraintModel$$Parcelable implements Parcelable, ParcelWrapper<com.fenmenex.bounty.model.project.constraint.ConstraintModel> {
    public com.fenmenex.bounty.model.project.constraint.ConstraintModel constraintModel;

    public ConstraintModel$$Parcelable(com.fenmenex.bounty.model.project.constraint.ConstraintModel model) {
        constraintModel = model;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ConstraintModel$$Parcelable.write(constraintModel, parcel, flags, new ParcelIdentityMap());
    }

    /**
     * Appends the model's index to the parcel, then its fields if this map has not seen it yet.
     * Example: with two instances already in identityMap.values, a new model becomes the third
     * entry and index 2 is written.
     */
    public static void write(com.fenmenex.bounty.model.project.constraint.ConstraintModel model, Parcel parcel, int parcelableFlags, ParcelIdentityMap identityMap) {
        // An instance already written is stored only as its index
        if (identityMap.getKey(model) != -1) {
            parcel.writeInt(identityMap.getKey(model));
        } else {
            identityMap.values.add(model);
            parcel.writeInt(identityMap.values.size() - 1);
            // A null Double is written as the single marker -1 and a present one as 1 followed by
            // the value, so read can tell null apart from 0.0.
            if ((model.submissionRadius == null)) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeDouble(model.submissionRadius);
            }
            if ((model.claimRadius == null)) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeDouble(model.claimRadius);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.fenmenex.bounty.model.project.constraint.ConstraintModel getParcel() {
        return constraintModel;
    }

    /**
     * Android looks up this static field to rebuild the wrapper; each call starts a new identity
     * map, so indexes from separate parcels never mix.
     */
    public static final Parcelable.Creator<ConstraintModel$$Parcelable> CREATOR = new Parcelable.Creator<ConstraintModel$$Parcelable>() {
        @Override
        public ConstraintModel$$Parcelable createFromParcel(Parcel parcel) {
            return new ConstraintModel$$Parcelable(com.fenmenex.bounty.model.project.constraint.ConstraintModel$$Parcelable.read(parcel, new ParcelIdentityMap()));
        }

        @Override
        public ConstraintModel$$Parcelable[] newArray(int size) {
            return new ConstraintModel$$Parcelable[size];
        }
    };

    /**
     * Reads the index written by write, then either returns the instance already rebuilt under it
     * or builds a new one from the values that follow.
     */
    public static com.fenmenex.bounty.model.project.constraint.ConstraintModel read(Parcel parcel, ParcelIdentityMap identityMap) {
        int id = parcel.readInt();
        // A known id refers to an instance that was already read, unless it is still being built
        if (identityMap.containsKey(id)) {
            if (identityMap.isReserved(id)) {
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.fenmenex.bounty.model.project.constraint.ConstraintModel) identityMap.get(id);
        }
        // The new instance is stored under a freshly reserved key before its fields are read, and
        // under the parcel's id only once every field is set.
        int key = identityMap.reserve();
        com.fenmenex.bounty.model.project.constraint.ConstraintModel constraintModel = new com.fenmenex.bounty.model.project.constraint.ConstraintModel();
        identityMap.put(key, constraintModel);
        // A negative marker means the field was null and no double follows; otherwise the next
        // double is the value.
        constraintModel.submissionRadius = (parcel.readInt() < 0) ? null : parcel.readDouble();
        constraintModel.claimRadius = (parcel.readInt() < 0) ? null : parcel.readDouble();
        identityMap.put(id, constraintModel);
        return constraintModel;
    }
}
