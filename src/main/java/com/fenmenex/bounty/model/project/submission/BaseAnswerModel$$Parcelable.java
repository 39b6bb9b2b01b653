/*
 * Parcels every answer type through one wrapper. write tags an answer with a kind int chosen by
 * its runtime class and hands it to that class's wrapper. read switches on the tag and calls the
 * matching reader. The same identity map goes to every delegate, so an instance reached more than
 * once within a parcel is written once and read back as one object. Only a plain BaseAnswerModel
 * is written here, as an identity and a questionId.
 */
package com.fenmenex.bounty.model.project.submission;

import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelLoopException;
import unnamed.ParcelWrapper;

/**
 * Parcel layout: a kind int naming the runtime class, then that class's own layout (written by its
 * $$Parcelable). A plain BaseAnswerModel (kind 0) is its identity int, then questionId as a flag
 * and the value when present.
 */
public class BaseAnswerModel$$Parcelable implements Parcelable, ParcelWrapper<BaseAnswerModel> {

    /**
     * write and read share these constants, so each value must stay distinct.
     */
    private static final int BASE = 0;
    private static final int SINGLE = 1;
    private static final int OPTION = 2;
    private static final int OPTION_LIST = 3;
    private static final int STRING_LIST = 4;

    public BaseAnswerModel baseAnswerModel$$0;

    public BaseAnswerModel$$Parcelable(BaseAnswerModel baseAnswerModel) {
        this.baseAnswerModel$$0 = baseAnswerModel;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(baseAnswerModel$$0, parcel, flags, new ParcelIdentityMap());
    }

    public static void write(BaseAnswerModel baseAnswerModel, android.os.Parcel parcel, int flags, ParcelIdentityMap identityMap) {
        // The checks run in order and the first match wins, so a class that is an instance of more
        // than one listed type gets the earlier tag.
        if (baseAnswerModel instanceof SingleAnswerModel) {
            // A SingleAnswerModel is written as the int 1 and then whatever
            // SingleAnswerModel$$Parcelable.write emits, beginning with its own identity handling.
            parcel.writeInt(SINGLE);
            SingleAnswerModel$$Parcelable.write((SingleAnswerModel) baseAnswerModel, parcel, flags, identityMap);
        } else if (baseAnswerModel instanceof OptionAnswerModel) {
            parcel.writeInt(OPTION);
            OptionAnswerModel$$Parcelable.write((OptionAnswerModel) baseAnswerModel, parcel, flags, identityMap);
        } else if (baseAnswerModel instanceof OptionListAnswerModel) {
            parcel.writeInt(OPTION_LIST);
            OptionListAnswerModel$$Parcelable.write((OptionListAnswerModel) baseAnswerModel, parcel, flags, identityMap);
        } else if (baseAnswerModel instanceof StringListAnswerModel) {
            parcel.writeInt(STRING_LIST);
            StringListAnswerModel$$Parcelable.write((StringListAnswerModel) baseAnswerModel, parcel, flags, identityMap);
        } else {
            // This branch is reached by a plain BaseAnswerModel and by any subclass not listed
            // above. Those are written with only questionId, and read rebuilds them as a plain
            // BaseAnswerModel.
            parcel.writeInt(BASE);
            // A result of -1 means the instance is new to this map.
            int identity = identityMap.getKey(baseAnswerModel);
            if (identity != -1) {
                parcel.writeInt(identity);
            } else {
                // The identity is the list size before the add, so the first answer written in a
                // parcel is 0.
                identity = identityMap.values.size();
                identityMap.values.add(baseAnswerModel);
                parcel.writeInt(identity);
                // A null questionId is a single -1; questionId 12 is written as 1 and then 12.
                if (baseAnswerModel.questionId == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    parcel.writeInt(baseAnswerModel.questionId);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BaseAnswerModel getParcel() {
        return baseAnswerModel$$0;
    }

    public static final Parcelable.Creator<BaseAnswerModel$$Parcelable> CREATOR = new Parcelable.Creator<BaseAnswerModel$$Parcelable>() {

        @Override
        public BaseAnswerModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new BaseAnswerModel$$Parcelable(read(parcel, new ParcelIdentityMap()));
        }

        @Override
        public BaseAnswerModel$$Parcelable[] newArray(int size) {
            return new BaseAnswerModel$$Parcelable[size];
        }
    };

    public static BaseAnswerModel read(android.os.Parcel parcel, ParcelIdentityMap identityMap) {
        // The kind int is consumed here, so each delegate starts reading at its own identity int.
        switch (parcel.readInt()) {
            case SINGLE:
                return SingleAnswerModel$$Parcelable.read(parcel, identityMap);
            case OPTION:
                return OptionAnswerModel$$Parcelable.read(parcel, identityMap);
            case OPTION_LIST:
                return OptionListAnswerModel$$Parcelable.read(parcel, identityMap);
            case STRING_LIST:
                return StringListAnswerModel$$Parcelable.read(parcel, identityMap);
            // Kind 0, and any value not listed, falls through to the base layout.
            default:
                break;
        }
        int identity = parcel.readInt();
        // A known identity returns the answer already built, or throws ParcelLoopException when
        // that identity is only reserved.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (BaseAnswerModel) identityMap.get(identity);
        }
        // The instance is stored under a reservation before questionId is read.
        int reservation = identityMap.reserve();
        BaseAnswerModel baseAnswerModel = new BaseAnswerModel();
        identityMap.put(reservation, baseAnswerModel);
        // The value int is read only after a non-negative marker, which matches write's -1, or 1
        // and then the value.
        baseAnswerModel.questionId = parcel.readInt() < 0 ? null : parcel.readInt();
        // The instance is stored under the writer's identity so later references to it resolve to
        // this object.
        identityMap.put(identity, baseAnswerModel);
        return baseAnswerModel;
    }
}
