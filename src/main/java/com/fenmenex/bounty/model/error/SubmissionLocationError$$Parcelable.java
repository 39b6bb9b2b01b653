/*
 * Flattens a SubmissionLocationError into a Parcel and rebuilds it: an identity key, a presence
 * flag, and, when radius is set, its double value. Reading mirrors that order exactly. Each
 * top-level createFromParcel or writeToParcel call starts a new ParcelIdentityMap, and that map
 * lets an instance seen twice in one pass come back as the same object.
 */
package com.fenmenex.bounty.model.error;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class SubmissionLocationError$$Parcelable implements Parcelable, ParcelWrapper<SubmissionLocationError> {
    public static final Parcelable.Creator<SubmissionLocationError$$Parcelable> CREATOR = new Parcelable.Creator<SubmissionLocationError$$Parcelable>() {
        @Override // android.os.Parcelable.Creator
        public SubmissionLocationError$$Parcelable createFromParcel(Parcel parcel) {
            return new SubmissionLocationError$$Parcelable(SubmissionLocationError$$Parcelable.read(parcel, new ParcelIdentityMap()));
        }

        @Override // android.os.Parcelable.Creator
        public SubmissionLocationError$$Parcelable[] newArray(int size) {
            return new SubmissionLocationError$$Parcelable[size];
        }
    };
    public SubmissionLocationError submissionLocationError$$0;

    public SubmissionLocationError$$Parcelable(SubmissionLocationError submissionLocationError) {
        this.submissionLocationError$$0 = submissionLocationError;
    }

    /**
     * A known key returns the instance built before. A key that is only reserved means
     * construction looped back on itself, so reading throws.
     */
    public static SubmissionLocationError read(Parcel parcel, ParcelIdentityMap parcelIdentityMap) {
        Double radius;
        int readInt = parcel.readInt();
        if (parcelIdentityMap.containsKey(readInt)) {
            if (parcelIdentityMap.isReserved(readInt)) {
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SubmissionLocationError) parcelIdentityMap.get(readInt);
        }
        int reservedKey = parcelIdentityMap.reserve();
        SubmissionLocationError submissionLocationError = new SubmissionLocationError();
        parcelIdentityMap.put(reservedKey, submissionLocationError);
        // A negative flag means radius was null and no double follows; otherwise the double is
        // read next.
        if (parcel.readInt() < 0) {
            radius = null;
        } else {
            radius = Double.valueOf(parcel.readDouble());
        }
        submissionLocationError.radius = radius;
        parcelIdentityMap.put(readInt, submissionLocationError);
        return submissionLocationError;
    }

    /**
     * getKey returns -1 for an instance not yet written; any other key is written alone as a
     * back-reference.
     */
    public static void write(SubmissionLocationError submissionLocationError, Parcel parcel, int flags, ParcelIdentityMap parcelIdentityMap) {
        int key = parcelIdentityMap.getKey(submissionLocationError);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        parcelIdentityMap.values.add(submissionLocationError);
        // Keys are list indexes: the first object written into a fresh map gets 0.
        parcel.writeInt(parcelIdentityMap.values.size() - 1);
        // A null radius writes -1; a radius of 2.5 writes the int 1 and then the double 2.5, which
        // read turns back into Double 2.5.
        if (submissionLocationError.radius == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeDouble(submissionLocationError.radius.doubleValue());
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // unnamed.ParcelWrapper
    public SubmissionLocationError getParcel() {
        return this.submissionLocationError$$0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.submissionLocationError$$0, parcel, flags, new ParcelIdentityMap());
    }
}
