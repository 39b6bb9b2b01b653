/*
 * Flattens a QuestionCompletionError into a Parcel and rebuilds it: an identity key, the
 * validation message, a presence flag, and the question order when it is present. read consumes
 * these in the same order that write produces them. Each createFromParcel and writeToParcel call
 * uses a fresh ParcelIdentityMap, so an instance met twice in one pass is written once and then
 * referenced by its key.
 */
package com.fenmenex.bounty.model.error;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class QuestionCompletionError$$Parcelable implements Parcelable, ParcelWrapper<QuestionCompletionError> {
    public static final Parcelable.Creator<QuestionCompletionError$$Parcelable> CREATOR = new Parcelable.Creator<QuestionCompletionError$$Parcelable>() {
        @Override // android.os.Parcelable.Creator
        public QuestionCompletionError$$Parcelable createFromParcel(Parcel parcel) {
            return new QuestionCompletionError$$Parcelable(QuestionCompletionError$$Parcelable.read(parcel, new ParcelIdentityMap()));
        }

        @Override // android.os.Parcelable.Creator
        public QuestionCompletionError$$Parcelable[] newArray(int size) {
            return new QuestionCompletionError$$Parcelable[size];
        }
    };
    public QuestionCompletionError questionCompletionError$$0;

    public QuestionCompletionError$$Parcelable(QuestionCompletionError questionCompletionError) {
        this.questionCompletionError$$0 = questionCompletionError;
    }

    /**
     * Returns the instance already built for a known key, and throws ParcelLoopException if that
     * key is still reserved. Otherwise it builds, registers and fills a new instance.
     */
    public static QuestionCompletionError read(Parcel parcel, ParcelIdentityMap parcelIdentityMap) {
        Integer num;
        int readInt = parcel.readInt();
        if (parcelIdentityMap.containsKey(readInt)) {
            if (parcelIdentityMap.isReserved(readInt)) {
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (QuestionCompletionError) parcelIdentityMap.get(readInt);
        }
        int reservedKey = parcelIdentityMap.reserve();
        QuestionCompletionError questionCompletionError = new QuestionCompletionError();
        parcelIdentityMap.put(reservedKey, questionCompletionError);
        questionCompletionError.validationMessage = parcel.readString();
        // The flag int decides nullness: a negative value yields null with nothing more read, and
        // any other value is followed by the order itself.
        if (parcel.readInt() < 0) {
            num = null;
        } else {
            num = Integer.valueOf(parcel.readInt());
        }
        questionCompletionError.questionOrder = num;
        parcelIdentityMap.put(readInt, questionCompletionError);
        return questionCompletionError;
    }

    /**
     * A key other than -1 from getKey means the instance was written earlier in this pass, so only
     * that key is written.
     */
    public static void write(QuestionCompletionError questionCompletionError, Parcel parcel, int flags, ParcelIdentityMap parcelIdentityMap) {
        int key = parcelIdentityMap.getKey(questionCompletionError);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        parcelIdentityMap.values.add(questionCompletionError);
        parcel.writeInt(parcelIdentityMap.values.size() - 1);
        parcel.writeString(questionCompletionError.validationMessage);
        // A null order writes only -1; a set order writes 1 and then the value, so questionOrder =
        // 3 becomes the ints 1, 3.
        if (questionCompletionError.questionOrder == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        parcel.writeInt(questionCompletionError.questionOrder.intValue());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // unnamed.ParcelWrapper
    public QuestionCompletionError getParcel() {
        return this.questionCompletionError$$0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.questionCompletionError$$0, parcel, flags, new ParcelIdentityMap());
    }
}
