/*
 * Moves an EndpointModel through an Android Parcel and back. The static write and read methods
 * share a ParcelIdentityMap, so an instance met twice in one parcel is written once and then
 * referred to by its identity int. writeToParcel and createFromParcel each start a new map, so
 * identity numbers only mean something inside one top-level parcel. The model has no fields, so
 * read creates a new empty EndpointModel whenever it meets an identity it has not seen before.
 */
package com.fenmenex.bounty.model.status;

import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelLoopException;
import unnamed.ParcelWrapper;

/**
 * Parcel layout: the identity int alone, as the model has no fields.
 */
public class EndpointModel$$Parcelable implements Parcelable, ParcelWrapper<EndpointModel> {

    public EndpointModel endpointModel$$0;

    public EndpointModel$$Parcelable(EndpointModel endpointModel) {
        this.endpointModel$$0 = endpointModel;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(endpointModel$$0, parcel, flags, new ParcelIdentityMap());
    }

    public static void write(EndpointModel endpointModel, android.os.Parcel parcel, int flags, ParcelIdentityMap identityMap) {
        // A result of -1 from getKey means the instance is not yet in this map. Any other value is
        // written as a reference back to the earlier copy.
        int identity = identityMap.getKey(endpointModel);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The size is taken before the add, so the identity equals the instance's index in
            // values. With three objects already written, this one gets 3.
            identity = identityMap.values.size();
            identityMap.values.add(endpointModel);
            parcel.writeInt(identity);

        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public EndpointModel getParcel() {
        return endpointModel$$0;
    }

    public static final Parcelable.Creator<EndpointModel$$Parcelable> CREATOR = new Parcelable.Creator<EndpointModel$$Parcelable>() {

        @Override
        public EndpointModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new EndpointModel$$Parcelable(read(parcel, new ParcelIdentityMap()));
        }

        @Override
        public EndpointModel$$Parcelable[] newArray(int size) {
            return new EndpointModel$$Parcelable[size];
        }
    };

    public static EndpointModel read(android.os.Parcel parcel, ParcelIdentityMap identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // Even when the map already holds the identity, read throws ParcelLoopException
            // instead of returning an object if isReserved reports that identity.
            if (identityMap.isReserved(identity)) {
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (EndpointModel) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        EndpointModel endpointModel = new EndpointModel();
        identityMap.put(reservation, endpointModel);

        // Storing the instance under the writer's identity lets a later reference to that number
        // return this same object.
        identityMap.put(identity, endpointModel);
        return endpointModel;
    }
}
