/*
 * Writes a ForceUpdateModel into an Android Parcel and rebuilds it: an int identity, the required
 * flag as an int, then the description string. writeToParcel and the CREATOR each use a new
 * ParcelIdentityMap, and the static write and read can also be called with a shared map when the
 * model sits inside a larger graph.
 */
package com.fenmenex.bounty.model.status;

import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class ForceUpdateModel$$Parcelable implements Parcelable, ParcelWrapper<ForceUpdateModel>
{
  public ForceUpdateModel forceUpdateModel;
  /**
   * Android looks up this public static CREATOR to rebuild the wrapper from a parcel; newArray
   * lets the platform allocate typed arrays of it.
   */
  public static final Parcelable.Creator<ForceUpdateModel$$Parcelable> CREATOR = new Parcelable.Creator<ForceUpdateModel$$Parcelable>() {
    @Override
    public ForceUpdateModel$$Parcelable createFromParcel(android.os.Parcel parcel)
    {
      return new ForceUpdateModel$$Parcelable(ForceUpdateModel$$Parcelable.read(parcel, new ParcelIdentityMap()));
    }

    @Override
    public ForceUpdateModel$$Parcelable[] newArray(int size)
    {
      return new ForceUpdateModel$$Parcelable[size];
    }
  };

  public ForceUpdateModel$$Parcelable(ForceUpdateModel model)
  {
    forceUpdateModel = model;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags)
  {
    ForceUpdateModel$$Parcelable.write(forceUpdateModel, parcel, flags, new ParcelIdentityMap());
  }

  public static void write(ForceUpdateModel model, android.os.Parcel parcel, int flags, ParcelIdentityMap identityMap)
  {
    int identity = identityMap.getId(model);
    if (identity != -1){
      parcel.writeInt(identity);
      return;
    }
    identityMap.instances.add(model);
    int nextId = identityMap.instances.size() - 1;
    parcel.writeInt(nextId);
    // The flag travels as an int: true becomes 1 and false 0.
    parcel.writeInt(model.isRequired() ? 1 : 0);
    parcel.writeString(model.getDescription());
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public ForceUpdateModel getParcel()
  {
    return forceUpdateModel;
  }

  public static ForceUpdateModel read(android.os.Parcel parcel, ParcelIdentityMap identityMap)
  {
    ForceUpdateModel model;
    int nextId;
    int identity = parcel.readInt();
    if (identityMap.hasId(identity)){
      // A repeated id returns the existing instance; only when the map reports a loop for it does
      // reading stop with ParcelLoopException.
      if (identityMap.isLoop(identity)){
        throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ForceUpdateModel)identityMap.getInstance(identity);
    }
    nextId = identityMap.nextId();
    model = new ForceUpdateModel();
    identityMap.putInstance(nextId, model);
    // Only the exact value 1 reads back as true; 0 or any other int gives false.
    model.isRequired = parcel.readInt() == 1;
    model.description = parcel.readString();
    identityMap.putInstance(identity, model);
    ForceUpdateModel result = model;
    return result;
  }

}
