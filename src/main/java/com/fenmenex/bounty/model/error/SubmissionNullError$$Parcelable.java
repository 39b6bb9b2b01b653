/*
 * Parcels a SubmissionNullError, which has no fields, so its whole encoding is one identity key.
 * write emits a back-reference key for an instance already in the map, or else appends the
 * instance and emits its new index. read turns the key back into the earlier instance or into a
 * fresh one. CREATOR and writeToParcel each start a new ParcelIdentityMap.
 */
package com.fenmenex.bounty.model.error;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class SubmissionNullError$$Parcelable implements Parcelable, ParcelWrapper<SubmissionNullError> {
    public static final Parcelable.Creator<SubmissionNullError$$Parcelable> CREATOR = new Parcelable.Creator<SubmissionNullError$$Parcelable>() {
        @Override // android.os.Parcelable.Creator
        public SubmissionNullError$$Parcelable createFromParcel(Parcel parcel) {
            return new SubmissionNullError$$Parcelable(SubmissionNullError$$Parcelable.read(parcel, new ParcelIdentityMap()));
        }

        @Override // android.os.Parcelable.Creator
        public SubmissionNullError$$Parcelable[] newArray(int size) {
            return new SubmissionNullError$$Parcelable[size];
        }
    };
    public SubmissionNullError submissionNullError$$0;

    public SubmissionNullError$$Parcelable(SubmissionNullError submissionNullError) {
        this.submissionNullError$$0 = submissionNullError;
    }

    /**
     * A key that is still reserved means that object is still being built, so reading throws
     * ParcelLoopException instead of returning that object.
     */
    public static SubmissionNullError read(Parcel parcel, ParcelIdentityMap parcelIdentityMap) {
        int readInt = parcel.readInt();
        if (parcelIdentityMap.containsKey(readInt)) {
            if (parcelIdentityMap.isReserved(readInt)) {
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SubmissionNullError) parcelIdentityMap.get(readInt);
        }
        int reservedKey = parcelIdentityMap.reserve();
        SubmissionNullError submissionNullError = new SubmissionNullError();
        parcelIdentityMap.put(reservedKey, submissionNullError);
        // Registering under the key read from the parcel lets a later back-reference to that key
        // return this same instance.
        parcelIdentityMap.put(readInt, submissionNullError);
        return submissionNullError;
    }

    public static void write(SubmissionNullError submissionNullError, Parcel parcel, int flags, ParcelIdentityMap parcelIdentityMap) {
        int key = parcelIdentityMap.getKey(submissionNullError);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcelIdentityMap.values.add(submissionNullError);
            // The written index is the list size minus one after appending, so the first instance
            // in a fresh map is written as 0.
            parcel.writeInt(parcelIdentityMap.values.size() - 1);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // unnamed.ParcelWrapper
    public SubmissionNullError getParcel() {
        return this.submissionNullError$$0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.submissionNullError$$0, parcel, flags, new ParcelIdentityMap());
    }
}
