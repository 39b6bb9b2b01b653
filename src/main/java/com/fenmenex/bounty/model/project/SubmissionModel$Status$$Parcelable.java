/*
 * Carries a single SubmissionModel.Status value through an Android Parcel as an instance id
 * followed by the constant name, or a null string for a null status. write and read keep the same
 * id scheme as the model wrappers, so a value repeated within one call is written only as its id.
 */
package com.fenmenex.bounty.model.project;

import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class SubmissionModel$Status$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenmenex.bounty.model.project.SubmissionModel.Status>
{

    /**
     * Wrapped value, possibly null; written by writeToParcel and returned by getParcel.
     */
    public com.fenmenex.bounty.model.project.SubmissionModel.Status status$$0;

    public SubmissionModel$Status$$Parcelable(
            com.fenmenex.bounty.model.project.SubmissionModel.Status status) {
        this.status$$0 = status;
    }

    @SuppressWarnings("unchecked")
    public static com.fenmenex.bounty.model.project.SubmissionModel.Status read(android.os.Parcel parcel, ParcelIdentityMap identityCollection) {
        int id = parcel.readInt();
        int id$0 = id;
        // An id seen before refers back to an instance that is already (being) read
        if (identityCollection.containsReservedId(id$0)) {
            // An id still marked in progress ends the read with ParcelLoopException.
            if (identityCollection.isInProgress(id$0)) {
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.fenmenex.bounty.model.project.SubmissionModel.Status) identityCollection.getReservedInstance(id$0);
        }
        // No id is reserved beforehand, as there are no nested reads; the value comes straight
        // from its name.
        String status$name = parcel.readString();
        com.fenmenex.bounty.model.project.SubmissionModel.Status status;
        if (status$name == null) {
            status = null;
        } else {
            // A name Status lacks, such as the JSON spelling in_progress, makes Enum.valueOf throw
            // IllegalArgumentException.
            status = Enum.valueOf(com.fenmenex.bounty.model.project.SubmissionModel.Status.class, status$name);
        }
        // Both null and non-null results are recorded under the id from the parcel.
        identityCollection.put(id$0, status);
        return status;
    }

    public static void write(com.fenmenex.bounty.model.project.SubmissionModel.Status status, android.os.Parcel parcel, int flags, ParcelIdentityMap identityCollection) {
        // getKey gives -1 for a value not yet written with this map; otherwise only that id goes
        // out.
        int id = identityCollection.getKey(status);
        if (id != -1) {
            parcel.writeInt(id);
            return;
        }
        // First occurrence: its id is its index in the written instances
        identityCollection.instances.add(status);
        parcel.writeInt(identityCollection.instances.size() - 1);
        // A null status still receives an id and is then written as a null string.
        parcel.writeString(((status == null)?null:status.name()));
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // Each call starts its own map, so repeats are detected only within this call.
        write(status$$0, parcel, flags, new ParcelIdentityMap());
    }

    @Override
    public com.fenmenex.bounty.model.project.SubmissionModel.Status getParcel() {
        return status$$0;
    }

    public final static Parcelable.Creator<com.fenmenex.bounty.model.project.SubmissionModel$Status$$Parcelable> CREATOR = new Creator<com.fenmenex.bounty.model.project.SubmissionModel$Status$$Parcelable>() {


        @Override
        public com.fenmenex.bounty.model.project.SubmissionModel$Status$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.fenmenex.bounty.model.project.SubmissionModel$Status$$Parcelable(read(parcel, new ParcelIdentityMap()));
        }

        @Override
        public com.fenmenex.bounty.model.project.SubmissionModel$Status$$Parcelable[] newArray(int size) {
            return new com.fenmenex.bounty.model.project.SubmissionModel$Status$$Parcelable[size] ;
        }

    }
    ;

}
