/*
 * Lets AdvanceFilterData travel through an Android Parcel by wrapping an instance and writing or
 * reading its nine fields in a fixed order. An identity map gives each instance an id, so an
 * instance seen again is written as just its id. write and read are the two halves of one format,
 * and any change to one must be mirrored in the other. CREATOR calls read with a fresh identity
 * map, just as writeToParcel passes a fresh map to write.
 */
package com.fenmenex.bounty.model.filter;

import android.os.Parcelable;

import unnamed.ParcelWrapper;

public class AdvanceFilterData$$Parcelable implements Parcelable, ParcelWrapper<com.fenmenex.bounty.model.filter.AdvanceFilterData> {
    public com.fenmenex.bounty.model.filter.AdvanceFilterData advanceFilterData$$0;

    public AdvanceFilterData$$Parcelable(com.fenmenex.bounty.model.filter.AdvanceFilterData advanceFilterData$$2) {
        advanceFilterData$$0 = advanceFilterData$$2;
    }

    /**
     * Each top-level write starts a new identity map, so ids are numbered from the first object in
     * this call.
     */
    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(advanceFilterData$$0, parcel$$0, flags, new unnamed.ParcelIdentityMap());
    }

    /**
     * An instance already in the map is written as its id alone. A new instance is appended to the
     * map and its index is written, followed by its fields.
     */
    public static void write(com.fenmenex.bounty.model.filter.AdvanceFilterData advanceFilterData$$1, android.os.Parcel parcel$$1, int flags$$0, unnamed.ParcelIdentityMap identityMap$$1) {
        int identity$$1 = identityMap$$1.getId(advanceFilterData$$1);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            identityMap$$1.objects.add(advanceFilterData$$1);
            parcel$$1.writeInt(identityMap$$1.objects.size() - 1);
            // A nullable Double is written as a marker int: -1 for null, or 1 followed by the
            // value. For example, null writes only -1, while 150.0 writes 1 and then 150.0.
            if (advanceFilterData$$1.advanceFilterRewardMax == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeDouble(advanceFilterData$$1.advanceFilterRewardMax);
            }
            if (advanceFilterData$$1.advanceFilterRewardMin == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeDouble(advanceFilterData$$1.advanceFilterRewardMin);
            }
            // Booleans are stored as 1 or 0, and read treats only 1 as true.
            parcel$$1.writeInt(advanceFilterData$$1.advanceFilterLocation ? 1 : 0);
            parcel$$1.writeInt(advanceFilterData$$1.advanceFilterGlobal ? 1 : 0);
            if (advanceFilterData$$1.advanceFilterDistanceMin == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeDouble(advanceFilterData$$1.advanceFilterDistanceMin);
            }
            // The score ints are written directly, without a null marker, because they are
            // primitives.
            parcel$$1.writeInt(advanceFilterData$$1.advanceFilterScoreMax);
            if (advanceFilterData$$1.advanceFilterDistanceMax == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeDouble(advanceFilterData$$1.advanceFilterDistanceMax);
            }
            parcel$$1.writeInt(advanceFilterData$$1.advanceFilterScoreMin);
            parcel$$1.writeInt(advanceFilterData$$1.advanceFilterCommunity ? 1 : 0);
        }
    }

    /**
     * No file descriptors are written, so this returns 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.fenmenex.bounty.model.filter.AdvanceFilterData getParcel() {
        return advanceFilterData$$0;
    }

    /**
     * Android uses this to rebuild the wrapper; it reads the wrapped object with a new identity
     * map.
     */
    public static final android.os.Parcelable.Creator<com.fenmenex.bounty.model.filter.AdvanceFilterData$$Parcelable> CREATOR = new Creator<com.fenmenex.bounty.model.filter.AdvanceFilterData$$Parcelable>() {
        public com.fenmenex.bounty.model.filter.AdvanceFilterData$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new com.fenmenex.bounty.model.filter.AdvanceFilterData$$Parcelable(read(parcel$$2, new unnamed.ParcelIdentityMap()));
        }

        public com.fenmenex.bounty.model.filter.AdvanceFilterData$$Parcelable[] newArray(int size) {
            return new com.fenmenex.bounty.model.filter.AdvanceFilterData$$Parcelable[size];
        }
    };

    /**
     * If the id is already mapped, the object is either returned or, if it is still being built, a
     * ParcelLoopException is thrown. Otherwise a new object is created and registered under a
     * reserved id before its fields are read.
     */
    public static com.fenmenex.bounty.model.filter.AdvanceFilterData read(android.os.Parcel parcel$$3, unnamed.ParcelIdentityMap identityMap$$0) {
        int identity$$0 = parcel$$3.readInt();
        if (identityMap$$0.contains(identity$$0)) {
            if (identityMap$$0.isBeingRead(identity$$0)) {
                throw new unnamed.ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using " + "@ParcelConstructor or @ParcelFactory.");
            } else {
                return (com.fenmenex.bounty.model.filter.AdvanceFilterData) identityMap$$0.getObject(identity$$0);
            }
        } else {
            int reservation$$0 = identityMap$$0.reserveId();
            com.fenmenex.bounty.model.filter.AdvanceFilterData advanceFilterData$$3 = new com.fenmenex.bounty.model.filter.AdvanceFilterData();
            identityMap$$0.put(reservation$$0, advanceFilterData$$3);
            // The reads follow the exact order of write: reward max and min, location and global
            // flags, distance min, score max, distance max, score min and the community flag. A
            // marker below 0 means null, and then no double is read.
            advanceFilterData$$3.advanceFilterRewardMax = parcel$$3.readInt() < 0 ? null : parcel$$3.readDouble();
            advanceFilterData$$3.advanceFilterRewardMin = parcel$$3.readInt() < 0 ? null : parcel$$3.readDouble();
            advanceFilterData$$3.advanceFilterLocation = parcel$$3.readInt() == 1;
            advanceFilterData$$3.advanceFilterGlobal = parcel$$3.readInt() == 1;
            advanceFilterData$$3.advanceFilterDistanceMin = parcel$$3.readInt() < 0 ? null : parcel$$3.readDouble();
            advanceFilterData$$3.advanceFilterScoreMax = parcel$$3.readInt();
            advanceFilterData$$3.advanceFilterDistanceMax = parcel$$3.readInt() < 0 ? null : parcel$$3.readDouble();
            advanceFilterData$$3.advanceFilterScoreMin = parcel$$3.readInt();
            advanceFilterData$$3.advanceFilterCommunity = parcel$$3.readInt() == 1;
            // The finished object is also registered under the id read from the parcel, so later
            // references to that id resolve to it.
            identityMap$$0.put(identity$$0, advanceFilterData$$3);
            return advanceFilterData$$3;
        }
    }
}
