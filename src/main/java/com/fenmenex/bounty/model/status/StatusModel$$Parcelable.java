/*
 * Flattens a StatusModel into an Android Parcel and rebuilds it from one. Each nested model goes
 * through its own wrapper's static read and write, and this class adds only the environment string
 * itself. The CREATOR and writeToParcel each start a fresh ParcelIdentityMap. The static read and
 * write take the map as a parameter, so nested calls share it. An instance already written with
 * that map goes out as its int key instead of a second copy, and every object section opens with
 * such a key.
 */
package com.fenmenex.bounty.model.status;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

/**
 * Parcelable wrapper for StatusModel. Sections go system, force update, endpoints, personal, environment, which
 * is not the field order, and read and write must keep that same sequence.
 */
public class StatusModel$$Parcelable
    implements Parcelable, ParcelWrapper<StatusModel>
{

    public StatusModel statusModel$$0;
    public static final Parcelable.Creator<StatusModel$$Parcelable> CREATOR = new Parcelable.Creator<StatusModel$$Parcelable>()
    {

        @Override
        public StatusModel$$Parcelable createFromParcel(Parcel parcel)
        {
            return new StatusModel$$Parcelable(StatusModel$$Parcelable.read(parcel, new ParcelIdentityMap()));
        }

        @Override
        public StatusModel$$Parcelable[] newArray(int i)
        {
            return new StatusModel$$Parcelable[i];
        }

    }
;

    public StatusModel$$Parcelable(StatusModel statusmodel)
    {
        statusModel$$0 = statusmodel;
    }

    public static StatusModel read(Parcel parcel, ParcelIdentityMap parcelidentitymap)
    {
        int i = parcel.readInt();
        // A key already in the map refers to an instance built earlier from this same parcel, so
        // that instance is returned without reading any fields. If isReserved reports the key,
        // ParcelLoopException ends the read instead.
        if(parcelidentitymap.containsKey(i))
        {
            if(parcelidentitymap.isReserved(i))
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (StatusModel)parcelidentitymap.get(i);
        } else
        {
            // The new instance goes into the map under a reserved slot before its nested sections
            // are read. It is put under the key taken from the parcel only after every field is
            // set.
            int j = parcelidentitymap.reserve();
            StatusModel statusmodel = new StatusModel();
            parcelidentitymap.put(j, statusmodel);
            statusmodel.systemModel = SystemModel$$Parcelable.read(parcel, parcelidentitymap);
            statusmodel.forceUpdateModel = ForceUpdateModel$$Parcelable.read(parcel, parcelidentitymap);
            statusmodel.endpointsModel = EndpointsModel$$Parcelable.read(parcel, parcelidentitymap);
            statusmodel.personal = Personal$$Parcelable.read(parcel, parcelidentitymap);
            statusmodel.environment = parcel.readString();
            parcelidentitymap.put(i, statusmodel);
            return statusmodel;
        }
    }

    public static void write(StatusModel statusmodel, Parcel parcel, int i, ParcelIdentityMap parcelidentitymap)
    {
        // getKey returns -1 for an instance not yet written with this map. Otherwise only its key
        // is written, and read resolves that key to the earlier instance.
        int j = parcelidentitymap.getKey(statusmodel);
        if(j != -1)
        {
            parcel.writeInt(j);
        } else
        {
            parcelidentitymap.values.add(statusmodel);
            // The key is the instance's position in values after adding it, so in a fresh map this
            // StatusModel gets 0.
            parcel.writeInt(-1 + parcelidentitymap.values.size());
            SystemModel$$Parcelable.write(statusmodel.systemModel, parcel, i, parcelidentitymap);
            ForceUpdateModel$$Parcelable.write(statusmodel.forceUpdateModel, parcel, i, parcelidentitymap);
            EndpointsModel$$Parcelable.write(statusmodel.endpointsModel, parcel, i, parcelidentitymap);
            Personal$$Parcelable.write(statusmodel.personal, parcel, i, parcelidentitymap);
            parcel.writeString(statusmodel.environment);
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public StatusModel getParcel()
    {
        return statusModel$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // A new map per call means keys and back-references reach only objects inside this one
        // parcel.
        write(statusModel$$0, parcel, i, new ParcelIdentityMap());
    }

}
