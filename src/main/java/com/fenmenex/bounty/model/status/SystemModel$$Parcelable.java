/*
 * Writes a SystemModel to an Android Parcel and reads it back in a fixed sequence. First comes the
 * OTP wait as a double, then the nullable distance difference as a flag int, followed by a double
 * only when present. Last is the time as a Serializable Date. The class uses the same key scheme
 * as the other wrappers, so an instance already written with the shared ParcelIdentityMap is sent
 * as its key alone.
 */
package com.fenmenex.bounty.model.status;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class SystemModel$$Parcelable
    implements Parcelable, ParcelWrapper<SystemModel>
{

    public SystemModel systemModel$$0;
    public static final android.os.Parcelable.Creator<SystemModel$$Parcelable> CREATOR = new Creator<SystemModel$$Parcelable>() {

        @Override
        public SystemModel$$Parcelable createFromParcel(Parcel parcel)
        {
            return new SystemModel$$Parcelable(SystemModel$$Parcelable.read(parcel, new ParcelIdentityMap()));
        }

        @Override
        public SystemModel$$Parcelable[] newArray(int i)
        {
            return new SystemModel$$Parcelable[i];
        }

    }
;

    public SystemModel$$Parcelable(SystemModel systemmodel)
    {
        systemModel$$0 = systemmodel;
    }

    public static SystemModel read(Parcel parcel, ParcelIdentityMap parcelidentitymap)
    {
        int i = parcel.readInt();
        if(parcelidentitymap.containsKey(i))
        {
            if(parcelidentitymap.isReserved(i))
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (SystemModel)parcelidentitymap.get(i);
        } else
        {
            int j = parcelidentitymap.reserve();
            SystemModel systemmodel = new SystemModel();
            parcelidentitymap.put(j, systemmodel);
            // This overwrites the default of 3 that the constructor just set, so the parcelled
            // value always wins.
            systemmodel.otpTooManyRequestsTime = parcel.readDouble();
            int distanceFlag = parcel.readInt();
            Double distanceDifference;
            // Any negative flag means null, and no double follows it. Write emits -1 for null and
            // 1 before a value, so a non-negative flag here means one more double must be read.
            if(distanceFlag < 0)
                distanceDifference = null;
            else
                distanceDifference = Double.valueOf(parcel.readDouble());
            systemmodel.distanceDifference = distanceDifference;
            // The cast holds because write stores only a Date in this slot. Any other Serializable
            // here would fail with ClassCastException.
            systemmodel.systemTime = (Date)parcel.readSerializable();
            parcelidentitymap.put(i, systemmodel);
            return systemmodel;
        }
    }

    public static void write(SystemModel systemmodel, Parcel parcel, int i, ParcelIdentityMap parcelidentitymap)
    {
        int j = parcelidentitymap.getKey(systemmodel);
        if(j != -1)
        {
            parcel.writeInt(j);
        } else
        {
            parcelidentitymap.values.add(systemmodel);
            parcel.writeInt(-1 + parcelidentitymap.values.size());
            parcel.writeDouble(systemmodel.otpTooManyRequestsTime);
            // A null Double cannot be unboxed for writeDouble, so null gets only the -1 marker.
            if(systemmodel.distanceDifference == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeDouble(systemmodel.distanceDifference.doubleValue());
            }
            parcel.writeSerializable(systemmodel.systemTime);
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public SystemModel getParcel()
    {
        return systemModel$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // Each call starts a new identity map, so this SystemModel gets key 0.
        write(systemModel$$0, parcel, i, new ParcelIdentityMap());
    }

}
