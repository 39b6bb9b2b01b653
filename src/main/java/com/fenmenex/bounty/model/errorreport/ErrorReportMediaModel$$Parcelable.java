/*
 * Converts an ErrorReportMediaModel to and from a Parcel with the same identity scheme as the
 * other wrappers: an identity int always, and a full record only the first time the map sees that
 * instance. The record is the types list, written as a count followed by one enum name per item,
 * and then the label. read rebuilds the record in the same order, turning each name back into a
 * Type with valueOf.
 */
package com.fenmenex.bounty.model.errorreport;

import android.os.Parcelable;

import java.util.ArrayList;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class ErrorReportMediaModel$$Parcelable implements Parcelable, ParcelWrapper<ErrorReportMediaModel> {
    public ErrorReportMediaModel errorReportMediaModel;

    public ErrorReportMediaModel$$Parcelable(ErrorReportMediaModel errorReportMediaModel) {
        this.errorReportMediaModel = errorReportMediaModel;
    }

    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<ErrorReportMediaModel$$Parcelable> CREATOR = new Parcelable.Creator<ErrorReportMediaModel$$Parcelable>() {

        public ErrorReportMediaModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            ParcelIdentityMap identityMap = new ParcelIdentityMap();
            return new ErrorReportMediaModel$$Parcelable(ErrorReportMediaModel$$Parcelable.read(parcel, identityMap));
        }

        public ErrorReportMediaModel$$Parcelable[] newArray(int size) {
            return new ErrorReportMediaModel$$Parcelable[size];
        }

    };


    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // Identities restart at 0 for each top-level parcel, matching the fresh map used by
        // createFromParcel.
        ParcelIdentityMap identityMap = new ParcelIdentityMap();
        ErrorReportMediaModel$$Parcelable.write(errorReportMediaModel, parcel, flags, identityMap);
    }

    public static void write(ErrorReportMediaModel errorReportMediaModel, android.os.Parcel parcel, int flags, ParcelIdentityMap identityMap) {
        int identity = identityMap.getKey(errorReportMediaModel);
        if (identity != -1) {
            // already written once: only its identity goes into the parcel
            parcel.writeInt(identity);
        } else {
            identity = identityMap.values.size();
            identityMap.values.add(errorReportMediaModel);
            parcel.writeInt(identity);
            
	        // A count of -1 marks a null list, so read can restore null rather than an empty list;
	        // an empty list writes 0 and comes back as an empty ArrayList.
	        if (errorReportMediaModel.types == null) {
	            parcel.writeInt(-1);
	        } else {
	            parcel.writeInt(errorReportMediaModel.types.size());
	            for (ErrorReportMediaModel.Type typesItem : errorReportMediaModel.types) {
	                // Items are stored by constant name, not by their Gson JSON name, so
	                // [IMAGE_UPLOAD, null] writes 2, "IMAGE_UPLOAD", null. Renaming a constant
	                // makes parcels written before the rename fail on read.
	                parcel.writeString(typesItem == null ? null : typesItem.name());
	            }
	        }
            parcel.writeString(errorReportMediaModel.label);
        }
    }

    public int describeContents() 
    { 
        return 0; 
    }

    public ErrorReportMediaModel getParcel() {
        return errorReportMediaModel;
    }

    public static ErrorReportMediaModel read(android.os.Parcel parcel, ParcelIdentityMap identityMap) {
        int identity = parcel.readInt();
        // An identity already in the map refers to an instance fully read earlier in this parcel,
        // so no fields follow it.
        if (identityMap.containsKey(identity)) {
            // a reserved identity means the instance is still being built
            if (!identityMap.isReserved(identity)) {
                return (ErrorReportMediaModel) identityMap.get(identity);
            }
            throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        int index = identityMap.reserve();
        ErrorReportMediaModel errorReportMediaModel = new ErrorReportMediaModel();
        identityMap.put(index, errorReportMediaModel);
        
	    int typesCount = parcel.readInt();
	    // Any negative count restores null, not only the -1 that write emits.
	    if (typesCount < 0) {
	        errorReportMediaModel.types = null;
	    } else {
	        // The capacity is the written count, so the list never has to grow while it is filled.
	        ArrayList<ErrorReportMediaModel.Type> list = new ArrayList<ErrorReportMediaModel.Type>(typesCount);
	        for (int count = 0; count < typesCount; count++) {
	            String typeName = parcel.readString();
	            // valueOf throws IllegalArgumentException for a name with no matching constant; a
	            // null name stays a null item and is never passed to it.
	            ErrorReportMediaModel.Type type = typeName == null ? null : ErrorReportMediaModel.Type.valueOf(typeName);
	            list.add(type);
	        }
	        errorReportMediaModel.types = list;
	    }
        // The label is read last because write puts it after the whole list.
        errorReportMediaModel.label = parcel.readString();
        identityMap.put(identity, errorReportMediaModel);
        return errorReportMediaModel;
    }

}
