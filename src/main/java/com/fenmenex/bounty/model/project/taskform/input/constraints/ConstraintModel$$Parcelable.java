/*
 * Writes a ConstraintModel into an Android Parcel and rebuilds it from one. The nested limit is
 * handed to LimitModel$$Parcelable with the same identity map, so an instance seen twice is
 * written once and later referred to by number. Write and read must handle the fields in the same
 * order: identity, limit block, required flag, then format string. The Creator starts each
 * top-level read with a fresh identity map, just as writeToParcel does for each top-level write.
 */
package com.fenmenex.bounty.model.project.taskform.input.constraints;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelLoopException;
import unnamed.ParcelWrapper;

public class ConstraintModel$$Parcelable implements Parcelable, ParcelWrapper<ConstraintModel> {

    public ConstraintModel constraintModel;

    public ConstraintModel$$Parcelable(ConstraintModel constraintModel) {
        this.constraintModel = constraintModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(constraintModel, parcel, flags, new ParcelIdentityMap());
    }

    /**
     * A getKey result of -1 means the instance has not been written yet. Its identity is then its
     * index in the map's value list, so the first object in a fresh map gets 0. The limit is
     * written before the flag and format because read expects that order.
     */
    public static void write(ConstraintModel constraintModel, Parcel parcel, int flags, ParcelIdentityMap identityMap) {
        int identity = identityMap.getKey(constraintModel);
        if (identity != -1) {
            // already written once, only its identity goes into the parcel
            parcel.writeInt(identity);
            return;
        }
        identityMap.values.add(constraintModel);
        parcel.writeInt(identityMap.values.size() - 1);
        LimitModel$$Parcelable.write(constraintModel.getLimitModel(), parcel, flags, identityMap);
        // The boolean travels as an int, and read treats only 1 as true.
        parcel.writeInt(constraintModel.isRequired() ? 1 : 0);
        parcel.writeString(constraintModel.getFormat());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ConstraintModel getParcel() {
        return constraintModel;
    }

    public static final Parcelable.Creator<ConstraintModel$$Parcelable> CREATOR = new Parcelable.Creator<ConstraintModel$$Parcelable>() {
        @Override
        public ConstraintModel$$Parcelable createFromParcel(Parcel parcel) {
            return new ConstraintModel$$Parcelable(read(parcel, new ParcelIdentityMap()));
        }

        @Override
        public ConstraintModel$$Parcelable[] newArray(int size) {
            return new ConstraintModel$$Parcelable[size];
        }
    };

    /**
     * For an identity that is already fully read, this returns the same instance built earlier, so
     * shared references stay shared after the round trip.
     */
    public static ConstraintModel read(Parcel parcel, ParcelIdentityMap identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ConstraintModel) identityMap.get(identity);
        }
        // reserve a slot first so that a reference back to this instance is detected as a loop
        int reservation = identityMap.reserve();
        ConstraintModel constraintModel = new ConstraintModel();
        identityMap.put(reservation, constraintModel);
        constraintModel.setLimitModel(LimitModel$$Parcelable.read(parcel, identityMap));
        constraintModel.setRequired(parcel.readInt() == 1);
        constraintModel.setFormat(parcel.readString());
        // The finished object is registered under its written identity only after all fields are
        // read, so later references resolve to this instance.
        identityMap.put(identity, constraintModel);
        return constraintModel;
    }
}
