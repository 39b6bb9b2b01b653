/*
 * Converts ErrorReportSubjectModel trees to and from a Parcel. For an instance not yet in the map,
 * write emits the identity, the quota flag, the children (recursively through this same write),
 * the description, the id, the media, the title and the parentId; read takes them back in that
 * order. One ParcelIdentityMap is shared by the whole tree. As a result, a subject, description or
 * media referenced from several places is written in full once and afterwards only by identity,
 * and on reading each such reference resolves to one shared object.
 */
package com.fenmenex.bounty.model.errorreport;

import android.os.Parcelable;

import java.util.ArrayList;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class ErrorReportSubjectModel$$Parcelable implements Parcelable, ParcelWrapper<ErrorReportSubjectModel> {
    public ErrorReportSubjectModel errorReportSubjectModel;

    public ErrorReportSubjectModel$$Parcelable(ErrorReportSubjectModel errorReportSubjectModel) {
        this.errorReportSubjectModel = errorReportSubjectModel;
    }

    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<ErrorReportSubjectModel$$Parcelable> CREATOR = new Parcelable.Creator<ErrorReportSubjectModel$$Parcelable>() {

        public ErrorReportSubjectModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            ParcelIdentityMap identityMap = new ParcelIdentityMap();
            return new ErrorReportSubjectModel$$Parcelable(ErrorReportSubjectModel$$Parcelable.read(parcel, identityMap));
        }

        public ErrorReportSubjectModel$$Parcelable[] newArray(int size) {
            return new ErrorReportSubjectModel$$Parcelable[size];
        }

    };


    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // Identities restart at 0 for each top-level parcel, matching the fresh map used by
        // createFromParcel.
        ParcelIdentityMap identityMap = new ParcelIdentityMap();
        ErrorReportSubjectModel$$Parcelable.write(errorReportSubjectModel, parcel, flags, identityMap);
    }

    public static void write(ErrorReportSubjectModel errorReportSubjectModel, android.os.Parcel parcel, int flags, ParcelIdentityMap identityMap) {
        int identity = identityMap.getKey(errorReportSubjectModel);
        if (identity != -1) {
            // already written once: only its identity goes into the parcel
            parcel.writeInt(identity);
        } else {
            // Identities are positions in one list shared by every wrapper writing into this
            // parcel, so a root subject gets 0 and its first child gets 1.
            identity = identityMap.values.size();
            identityMap.values.add(errorReportSubjectModel);
            parcel.writeInt(identity);
            
        	// The boolean is written as 1 or 0; read treats only 1 as true.
        	parcel.writeInt(errorReportSubjectModel.isQuotaDependent ? 1 : 0);
	        // -1 marks a null children list. Each child is written by recursion, so a whole
	        // subtree sits inside its parent's record, before the parent's description.
	        if (errorReportSubjectModel.children == null) {
	            parcel.writeInt(-1);
	        } else {
	            parcel.writeInt(errorReportSubjectModel.children.size());
	            for (ErrorReportSubjectModel childrenItem : errorReportSubjectModel.children) {
	                ErrorReportSubjectModel$$Parcelable.write(childrenItem, parcel, flags, identityMap);
	            }
	        }
            ErrorReportDescriptionModel$$Parcelable.write(errorReportSubjectModel.description, parcel, flags, identityMap);
        	// Integer fields get a marker int first: -1 for null, or 1 followed by the value. So
        	// id 42 writes 1, 42, while a null id writes only -1; without the marker, null could
        	// not be told apart from a stored number.
        	if (errorReportSubjectModel.id == null) {
        		parcel.writeInt(-1);
        	} else {
        		parcel.writeInt(1);
                parcel.writeInt(errorReportSubjectModel.id);
        	}
            ErrorReportMediaModel$$Parcelable.write(errorReportSubjectModel.media, parcel, flags, identityMap);
            parcel.writeString(errorReportSubjectModel.title);
        	if (errorReportSubjectModel.parentId == null) {
        		parcel.writeInt(-1);
        	} else {
        		parcel.writeInt(1);
                parcel.writeInt(errorReportSubjectModel.parentId);
        	}

        }
    }

    public int describeContents() 
    { 
        return 0; 
    }

    public ErrorReportSubjectModel getParcel() {
        return errorReportSubjectModel;
    }

    public static ErrorReportSubjectModel read(android.os.Parcel parcel, ParcelIdentityMap identityMap) {
        int identity = parcel.readInt();
        // An identity already in the map refers to a subject fully read earlier in this parcel, so
        // no fields follow it.
        if (identityMap.containsKey(identity)) {
            // a reserved identity means the instance is still being built
            if (!identityMap.isReserved(identity)) {
                return (ErrorReportSubjectModel) identityMap.get(identity);
            }
            throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        int index = identityMap.reserve();
        ErrorReportSubjectModel errorReportSubjectModel = new ErrorReportSubjectModel();
        identityMap.put(index, errorReportSubjectModel);
        // Fields are read in exactly the order write emitted them. Moving a line here without
        // moving its partner in write misaligns every later read.
        errorReportSubjectModel.isQuotaDependent = parcel.readInt() == 1;
        
	    int childrenCount = parcel.readInt();
	    if (childrenCount < 0) {
	        errorReportSubjectModel.children = null;
	    } else {
	        ArrayList<ErrorReportSubjectModel> list = new ArrayList<ErrorReportSubjectModel>(childrenCount);
	        for (int count = 0; count < childrenCount; count++) {
	            // Each child is read by recursion with the same map, so a child that appeared
	            // earlier in the parcel comes back as the same object.
	            ErrorReportSubjectModel child = ErrorReportSubjectModel$$Parcelable.read(parcel, identityMap);
	            list.add(child);
	        }
	        errorReportSubjectModel.children = list;
	    }
        errorReportSubjectModel.description = ErrorReportDescriptionModel$$Parcelable.read(parcel, identityMap);
        // A negative marker means null and no value follows; otherwise the next int is the id.
        if (parcel.readInt() < 0) {
        	errorReportSubjectModel.id = null;
        } else {
        	errorReportSubjectModel.id = (parcel.readInt());
        }
        errorReportSubjectModel.media = ErrorReportMediaModel$$Parcelable.read(parcel, identityMap);
        errorReportSubjectModel.title = parcel.readString();
        // parentId uses the same marker as id and is taken as stored, not derived from the
        // enclosing subject.
        if (parcel.readInt() < 0) {
        	errorReportSubjectModel.parentId = null;
        } else {
        	errorReportSubjectModel.parentId = (parcel.readInt());
        }
        // Stores the finished subject under the identity read from the parcel, so later
        // back-references in the same parcel resolve to it.
        identityMap.put(identity, errorReportSubjectModel);
        return errorReportSubjectModel;
    }

}
