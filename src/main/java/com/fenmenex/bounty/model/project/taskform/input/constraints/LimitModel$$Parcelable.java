/*
 * Writes a LimitModel into an Android Parcel and rebuilds it, using the shared identity numbering
 * so it can be nested inside ConstraintModel$$Parcelable. Each nullable Double is preceded by a
 * marker int: -1 for null, or 1 followed by the value. The type is stored as its enum constant
 * name, or null. The reader consumes the same sequence in the same order.
 */
package com.fenmenex.bounty.model.project.taskform.input.constraints;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelLoopException;
import unnamed.ParcelWrapper;

public class LimitModel$$Parcelable implements Parcelable, ParcelWrapper<LimitModel> {

    public LimitModel limitModel;

    public LimitModel$$Parcelable(LimitModel limitModel) {
        this.limitModel = limitModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(limitModel, parcel, flags, new ParcelIdentityMap());
    }

    public static void write(LimitModel limitModel, Parcel parcel, int flags, ParcelIdentityMap identityMap) {
        int identity = identityMap.getKey(limitModel);
        if (identity != -1) {
            // already written once, only its identity goes into the parcel
            parcel.writeInt(identity);
            return;
        }
        identityMap.values.add(limitModel);
        parcel.writeInt(identityMap.values.size() - 1);
        // Example: min 2.0, max null and type WORD are written after the identity as 1, 2.0, -1,
        // then the string WORD.
        if (limitModel.getMin() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeDouble(limitModel.getMin());
        }
        if (limitModel.getMax() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeDouble(limitModel.getMax());
        }
        // Uses the constant's name() rather than its Gson name, so WORD is parcelled as WORD, not
        // word.
        parcel.writeString(limitModel.getType() == null ? null : limitModel.getType().name());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public LimitModel getParcel() {
        return limitModel;
    }

    public static final Parcelable.Creator<LimitModel$$Parcelable> CREATOR = new Parcelable.Creator<LimitModel$$Parcelable>() {
        @Override
        public LimitModel$$Parcelable createFromParcel(Parcel parcel) {
            return new LimitModel$$Parcelable(read(parcel, new ParcelIdentityMap()));
        }

        @Override
        public LimitModel$$Parcelable[] newArray(int size) {
            return new LimitModel$$Parcelable[size];
        }
    };

    public static LimitModel read(Parcel parcel, ParcelIdentityMap identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (LimitModel) identityMap.get(identity);
        }
        // reserve a slot first so that a reference back to this instance is detected as a loop
        int reservation = identityMap.reserve();
        LimitModel limitModel = new LimitModel();
        identityMap.put(reservation, limitModel);
        // Declared here but set only after both bounds are read, because the enum string comes
        // last.
        LimitModel.Type type;
        // Any negative marker means null; the writer only emits -1 or 1.
        if (parcel.readInt() < 0) {
            limitModel.setMin((Double) null);
        } else {
            limitModel.setMin(parcel.readDouble());
        }
        if (parcel.readInt() < 0) {
            limitModel.setMax((Double) null);
        } else {
            limitModel.setMax(parcel.readDouble());
        }
        String enumName = parcel.readString();
        // Enum.valueOf throws IllegalArgumentException for a name that is not a Type constant, so
        // reader and writer must share the same constant names.
        type = enumName == null ? null : Enum.valueOf(LimitModel.Type.class, enumName);
        limitModel.setType(type);
        identityMap.put(identity, limitModel);
        return limitModel;
    }
}
