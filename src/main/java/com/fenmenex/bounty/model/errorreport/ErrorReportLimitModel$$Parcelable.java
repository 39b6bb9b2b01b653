/*
 * Writes an ErrorReportLimitModel into an Android Parcel and rebuilds it from one. The min and max
 * bounds are nullable Integers, each written as a presence marker and then the value. A
 * ParcelIdentityMap numbers instances, so a repeated instance is written as its identity alone and
 * read back as the same object. read must consume ints in exactly the order write emits them.
 */
package com.fenmenex.bounty.model.errorreport;

import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelLoopException;
import unnamed.ParcelWrapper;

/**
 * Parcel layout: identity int, then min and max, each as a flag (-1 for null) and the value when
 * present.
 */
public class ErrorReportLimitModel$$Parcelable implements Parcelable, ParcelWrapper<ErrorReportLimitModel> {

    public ErrorReportLimitModel errorReportLimitModel$$0;

    public ErrorReportLimitModel$$Parcelable(ErrorReportLimitModel errorReportLimitModel) {
        this.errorReportLimitModel$$0 = errorReportLimitModel;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(errorReportLimitModel$$0, parcel, flags, new ParcelIdentityMap());
    }

    public static void write(ErrorReportLimitModel errorReportLimitModel, android.os.Parcel parcel, int flags, ParcelIdentityMap identityMap) {
        // A result of -1 means this instance has not been written with this map yet.
        int identity = identityMap.getKey(errorReportLimitModel);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The identity is the list size before the add, so the first instance in a parcel is
            // 0.
            identity = identityMap.values.size();
            identityMap.values.add(errorReportLimitModel);
            parcel.writeInt(identity);
            // With min 10 and max null, the ints after the identity are 1, 10, -1.
            if (errorReportLimitModel.min == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(errorReportLimitModel.min);
            }
            // Max follows min with the same marker scheme; swapping these blocks without changing
            // read would swap the bounds.
            if (errorReportLimitModel.max == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(errorReportLimitModel.max);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ErrorReportLimitModel getParcel() {
        return errorReportLimitModel$$0;
    }

    public static final Parcelable.Creator<ErrorReportLimitModel$$Parcelable> CREATOR = new Parcelable.Creator<ErrorReportLimitModel$$Parcelable>() {

        @Override
        public ErrorReportLimitModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new ErrorReportLimitModel$$Parcelable(read(parcel, new ParcelIdentityMap()));
        }

        @Override
        public ErrorReportLimitModel$$Parcelable[] newArray(int size) {
            return new ErrorReportLimitModel$$Parcelable[size];
        }
    };

    /**
     * Reading the ints 0, 1, 10, -1 from a fresh map gives a new instance with min 10 and max
     * null.
     */
    public static ErrorReportLimitModel read(android.os.Parcel parcel, ParcelIdentityMap identityMap) {
        int identity = parcel.readInt();
        // A known identity returns the instance already built, or throws ParcelLoopException if
        // that identity is still only reserved.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ErrorReportLimitModel) identityMap.get(identity);
        }
        // The instance is stored under a reservation before its fields are read.
        int reservation = identityMap.reserve();
        ErrorReportLimitModel errorReportLimitModel = new ErrorReportLimitModel();
        identityMap.put(reservation, errorReportLimitModel);
        // Each value int is read only after a non-negative marker; reading it unconditionally
        // would shift the max field onto the wrong ints.
        errorReportLimitModel.min = parcel.readInt() < 0 ? null : parcel.readInt();
        errorReportLimitModel.max = parcel.readInt() < 0 ? null : parcel.readInt();
        // The finished instance is stored under the writer's identity so later references resolve
        // to it.
        identityMap.put(identity, errorReportLimitModel);
        return errorReportLimitModel;
    }
}
