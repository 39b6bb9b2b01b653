/*
 * Moves an EndpointsModel through an Android Parcel, writing its identity and then handing its
 * single phone-verification EndpointModel to that type's helper with the same ParcelIdentityMap.
 * Top-level use goes through writeToParcel and the CREATOR, each of which starts a fresh map, so
 * ids are only meaningful within one parcel. Reading mirrors writing: identity first, then the
 * nested endpoint.
 */
package com.fenmenex.bounty.model.status;

import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class EndpointsModel$$Parcelable implements Parcelable, ParcelWrapper<EndpointsModel>
{
  public EndpointsModel endpointsModel;
  public static final Parcelable.Creator<EndpointsModel$$Parcelable> CREATOR = new Parcelable.Creator<EndpointsModel$$Parcelable>() {
    @Override
    public EndpointsModel$$Parcelable createFromParcel(android.os.Parcel parcel)
    {
      return new EndpointsModel$$Parcelable(EndpointsModel$$Parcelable.read(parcel, new ParcelIdentityMap()));
    }

    @Override
    public EndpointsModel$$Parcelable[] newArray(int size)
    {
      return new EndpointsModel$$Parcelable[size];
    }
  };

  public EndpointsModel$$Parcelable(EndpointsModel model)
  {
    endpointsModel = model;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags)
  {
    EndpointsModel$$Parcelable.write(endpointsModel, parcel, flags, new ParcelIdentityMap());
  }

  public static void write(EndpointsModel model, android.os.Parcel parcel, int flags, ParcelIdentityMap identityMap)
  {
    int identity = identityMap.getId(model);
    // An id other than -1 means this object was written earlier in the same parcel, so only that
    // id is emitted and the reader returns the instance it already built.
    if (identity != -1){
      parcel.writeInt(identity);
      return;
    }
    identityMap.instances.add(model);
    int nextId = identityMap.instances.size() - 1;
    parcel.writeInt(nextId);
    EndpointModel$$Parcelable.write(model.getPhoneVerification(), parcel, flags, identityMap);
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public EndpointsModel getParcel()
  {
    return endpointsModel;
  }

  public static EndpointsModel read(android.os.Parcel parcel, ParcelIdentityMap identityMap)
  {
    EndpointsModel model;
    int nextId;
    int identity = parcel.readInt();
    if (identityMap.hasId(identity)){
      if (identityMap.isLoop(identity)){
        throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (EndpointsModel)identityMap.getInstance(identity);
    }
    nextId = identityMap.nextId();
    model = new EndpointsModel();
    // Registering before reading the nested endpoint lets a reference back to this object from
    // inside it resolve instead of creating a second copy.
    identityMap.putInstance(nextId, model);
    model.phoneVerification = EndpointModel$$Parcelable.read(parcel, identityMap);
    identityMap.putInstance(identity, model);
    EndpointsModel result = model;
    return result;
  }

}
