/*
 * Converts a WomanModel to and from an Android Parcel as a wrapped Parcelable; the layout is an
 * int identity, then the first name string, then the count int. writeToParcel and the CREATOR
 * start their own ParcelIdentityMap. FirstNameModel's writer and reader pass in their map, so this
 * object shares the id sequence of the enclosing graph.
 */
package com.fenmenex.bounty.model.statistics;

import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class WomanModel$$Parcelable implements Parcelable, ParcelWrapper<WomanModel>
{
  public WomanModel womanModel;
  public static final Parcelable.Creator<WomanModel$$Parcelable> CREATOR = new Parcelable.Creator<WomanModel$$Parcelable>() {
    @Override
    public WomanModel$$Parcelable createFromParcel(android.os.Parcel parcel)
    {
      return new WomanModel$$Parcelable(WomanModel$$Parcelable.read(parcel, new ParcelIdentityMap()));
    }

    @Override
    public WomanModel$$Parcelable[] newArray(int size)
    {
      return new WomanModel$$Parcelable[size];
    }
  };

  public WomanModel$$Parcelable(WomanModel model)
  {
    womanModel = model;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags)
  {
    WomanModel$$Parcelable.write(womanModel, parcel, flags, new ParcelIdentityMap());
  }

  public static void write(WomanModel model, android.os.Parcel parcel, int flags, ParcelIdentityMap identityMap)
  {
    int identity = identityMap.getId(model);
    if (identity != -1){
      parcel.writeInt(identity);
      return;
    }
    // Adding to the instance list is what assigns the id: after the add, the last index is this
    // object's id, e.g. 1 when the enclosing FirstNameModel took 0.
    identityMap.instances.add(model);
    int nextId = identityMap.instances.size() - 1;
    parcel.writeInt(nextId);
    parcel.writeString(model.getFirstName());
    parcel.writeInt(model.getCount());
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public WomanModel getParcel()
  {
    return womanModel;
  }

  public static WomanModel read(android.os.Parcel parcel, ParcelIdentityMap identityMap)
  {
    WomanModel model;
    int nextId;
    int identity = parcel.readInt();
    if (identityMap.hasId(identity)){
      if (identityMap.isLoop(identity)){
        throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (WomanModel)identityMap.getInstance(identity);
    }
    nextId = identityMap.nextId();
    model = new WomanModel();
    // Fields are assigned directly, skipping the setters, and must be read in the same order write
    // emitted them.
    identityMap.putInstance(nextId, model);
    model.firstName = parcel.readString();
    model.count = parcel.readInt();
    identityMap.putInstance(identity, model);
    WomanModel result = model;
    return result;
  }

}
