/*
 * Converts an ErrorReportDescriptionModel to and from an Android Parcel by wrapping it.
 * writeToParcel and CREATOR.createFromParcel each start a fresh ParcelIdentityMap and hand it to
 * the static write and read. The subject wrapper also calls write and read, passing the map it
 * shares across a whole subject tree, so a description reached twice is written in full only once.
 * write emits an identity int, then the limit through ErrorReportLimitModel$$Parcelable, then the
 * label. read must take them back in exactly that order, or every later value in the parcel is
 * read from the wrong position.
 */
package com.fenmenex.bounty.model.errorreport;

import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class ErrorReportDescriptionModel$$Parcelable implements Parcelable, ParcelWrapper<ErrorReportDescriptionModel> {
    /**
     * Set by the constructor and returned by getParcel; writeToParcel serializes whatever it holds
     * at the moment of the call.
     */
    public ErrorReportDescriptionModel errorReportDescriptionModel;

    public ErrorReportDescriptionModel$$Parcelable(ErrorReportDescriptionModel errorReportDescriptionModel) {
        this.errorReportDescriptionModel = errorReportDescriptionModel;
    }

    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<ErrorReportDescriptionModel$$Parcelable> CREATOR = new Parcelable.Creator<ErrorReportDescriptionModel$$Parcelable>() {

        public ErrorReportDescriptionModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            ParcelIdentityMap identityMap = new ParcelIdentityMap();
            return new ErrorReportDescriptionModel$$Parcelable(ErrorReportDescriptionModel$$Parcelable.read(parcel, identityMap));
        }

        public ErrorReportDescriptionModel$$Parcelable[] newArray(int size) {
            return new ErrorReportDescriptionModel$$Parcelable[size];
        }

    };


    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // A new map per top-level write makes identities start again at 0 for each parcel,
        // matching the fresh map createFromParcel builds on the reading side.
        ParcelIdentityMap identityMap = new ParcelIdentityMap();
        ErrorReportDescriptionModel$$Parcelable.write(errorReportDescriptionModel, parcel, flags, identityMap);
    }

    public static void write(ErrorReportDescriptionModel errorReportDescriptionModel, android.os.Parcel parcel, int flags, ParcelIdentityMap identityMap) {
        int identity = identityMap.getKey(errorReportDescriptionModel);
        if (identity != -1) {
            // already written once: only its identity goes into the parcel
            parcel.writeInt(identity);
        } else {
            // The identity is the list position the instance takes in the map. If a description
            // shared by two subjects lands at position 3, it is written in full the first time and
            // as the single int 3 the second time.
            identity = identityMap.values.size();
            identityMap.values.add(errorReportDescriptionModel);
            parcel.writeInt(identity);
            
            ErrorReportLimitModel$$Parcelable.write(errorReportDescriptionModel.limit, parcel, flags, identityMap);
            parcel.writeString(errorReportDescriptionModel.label);

        }
    }

    public int describeContents() 
    { 
        return 0; 
    }

    public ErrorReportDescriptionModel getParcel() {
        return errorReportDescriptionModel;
    }

    public static ErrorReportDescriptionModel read(android.os.Parcel parcel, ParcelIdentityMap identityMap) {
        int identity = parcel.readInt();
        // An identity already in the map came from an earlier full record in this parcel, so no
        // fields follow it here.
        if (identityMap.containsKey(identity)) {
            // a reserved identity means the instance is still being built
            if (!identityMap.isReserved(identity)) {
                return (ErrorReportDescriptionModel) identityMap.get(identity);
            }
            throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        // The instance is made with the no-argument constructor and registered before its nested
        // limit is read, so that nested read already sees this description in the map.
        int index = identityMap.reserve();
        ErrorReportDescriptionModel errorReportDescriptionModel = new ErrorReportDescriptionModel();
        identityMap.put(index, errorReportDescriptionModel);
        errorReportDescriptionModel.limit = ErrorReportLimitModel$$Parcelable.read(parcel, identityMap);
        errorReportDescriptionModel.label = parcel.readString();
        // Stores the finished instance under the identity read from the parcel, which is the key
        // later back-references in the same parcel look up.
        identityMap.put(identity, errorReportDescriptionModel);
        return errorReportDescriptionModel;
    }

}
