/*
 * Lets FilterData travel through an Android Parcel by wrapping an instance and storing its two
 * ints after an identity id. write and read must use the same field order. An instance seen again
 * within one identity map is written as just its id. CREATOR rebuilds the wrapper by calling read
 * with a fresh map.
 */
package com.fenmenex.bounty.model.filter;

import android.os.Parcelable;

import unnamed.ParcelWrapper;

public class FilterData$$Parcelable implements Parcelable, ParcelWrapper<com.fenmenex.bounty.model.filter.FilterData> {
    public com.fenmenex.bounty.model.filter.FilterData filterData$$0;

    public FilterData$$Parcelable(com.fenmenex.bounty.model.filter.FilterData filterData$$2) {
        filterData$$0 = filterData$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        // Each top-level write uses a new identity map, so ids start over for each parcel.
        write(filterData$$0, parcel$$0, flags, new unnamed.ParcelIdentityMap());
    }

    /**
     * An instance already in the map is written as its id. A new one is appended, and its index is
     * written, followed by distance and then price.
     */
    public static void write(com.fenmenex.bounty.model.filter.FilterData filterData$$1, android.os.Parcel parcel$$1, int flags$$0, unnamed.ParcelIdentityMap identityMap$$1) {
        int identity$$1 = identityMap$$1.getId(filterData$$1);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            identityMap$$1.objects.add(filterData$$1);
            parcel$$1.writeInt(identityMap$$1.objects.size() - 1);
            parcel$$1.writeInt(filterData$$1.distance);
            parcel$$1.writeInt(filterData$$1.price);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are involved, so this returns 0.
        return 0;
    }

    @Override
    public com.fenmenex.bounty.model.filter.FilterData getParcel() {
        return filterData$$0;
    }

    public static final android.os.Parcelable.Creator<com.fenmenex.bounty.model.filter.FilterData$$Parcelable> CREATOR = new Creator<com.fenmenex.bounty.model.filter.FilterData$$Parcelable>() {
        public com.fenmenex.bounty.model.filter.FilterData$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new com.fenmenex.bounty.model.filter.FilterData$$Parcelable(read(parcel$$2, new unnamed.ParcelIdentityMap()));
        }

        public com.fenmenex.bounty.model.filter.FilterData$$Parcelable[] newArray(int size) {
            return new com.fenmenex.bounty.model.filter.FilterData$$Parcelable[size];
        }
    };

    /**
     * If the id is already mapped, the existing object is returned, or a ParcelLoopException is
     * thrown if it is still being built. Otherwise a new object is registered under a reserved id,
     * and then distance and price are read in write order.
     */
    public static com.fenmenex.bounty.model.filter.FilterData read(android.os.Parcel parcel$$3, unnamed.ParcelIdentityMap identityMap$$0) {
        int identity$$0 = parcel$$3.readInt();
        if (identityMap$$0.contains(identity$$0)) {
            if (identityMap$$0.isBeingRead(identity$$0)) {
                throw new unnamed.ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using " + "@ParcelConstructor or @ParcelFactory.");
            } else {
                return (com.fenmenex.bounty.model.filter.FilterData) identityMap$$0.getObject(identity$$0);
            }
        } else {
            int reservation$$0 = identityMap$$0.reserveId();
            com.fenmenex.bounty.model.filter.FilterData filterData$$3 = new com.fenmenex.bounty.model.filter.FilterData();
            identityMap$$0.put(reservation$$0, filterData$$3);
            filterData$$3.distance = parcel$$3.readInt();
            filterData$$3.price = parcel$$3.readInt();
            // Registers the result under the id read from the parcel, so repeated ids in the same
            // map resolve to this object.
            identityMap$$0.put(identity$$0, filterData$$3);
            return filterData$$3;
        }
    }
}
