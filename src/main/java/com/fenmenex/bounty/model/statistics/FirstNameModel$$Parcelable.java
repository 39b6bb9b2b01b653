/*
 * Flattens a FirstNameModel into an Android Parcel and rebuilds it, wrapping the model so it can
 * travel as a Parcelable. writeToParcel and the CREATOR each start a fresh ParcelIdentityMap. The
 * static write and read then walk the graph, handing the woman and man entries to the WomanModel
 * and ManModel helpers with that same map. Each object goes out as an int id followed by its
 * fields, or as the id alone if already written, so read must consume the order write produced:
 * woman before man.
 */
package com.fenmenex.bounty.model.statistics;

import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class FirstNameModel$$Parcelable implements Parcelable, ParcelWrapper<FirstNameModel>
{
  public FirstNameModel firstNameModel;
  public static final Parcelable.Creator<FirstNameModel$$Parcelable> CREATOR = new Parcelable.Creator<FirstNameModel$$Parcelable>() {
    @Override
    public FirstNameModel$$Parcelable createFromParcel(android.os.Parcel parcel)
    {
      return new FirstNameModel$$Parcelable(FirstNameModel$$Parcelable.read(parcel, new ParcelIdentityMap()));
    }

    @Override
    public FirstNameModel$$Parcelable[] newArray(int size)
    {
      return new FirstNameModel$$Parcelable[size];
    }
  };

  public FirstNameModel$$Parcelable(FirstNameModel model)
  {
    firstNameModel = model;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags)
  {
    FirstNameModel$$Parcelable.write(firstNameModel, parcel, flags, new ParcelIdentityMap());
  }

  public static void write(FirstNameModel model, android.os.Parcel parcel, int flags, ParcelIdentityMap identityMap)
  {
    // getId returns -1 for an object not yet in the map; any other value means this instance was
    // already written, so only its id goes out as a back-reference.
    int identity = identityMap.getId(model);
    if (identity != -1){
      parcel.writeInt(identity);
      return;
    }
    identityMap.instances.add(model);
    // Starting from an empty map, this model gets id 0, the woman 1 and the man 2, so the parcel
    // holds 0, 1, woman name, woman count, 2, man name, man count.
    int nextId = identityMap.instances.size() - 1;
    parcel.writeInt(nextId);
    WomanModel$$Parcelable.write(model.getWoman(), parcel, flags, identityMap);
    ManModel$$Parcelable.write(model.getMan(), parcel, flags, identityMap);
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public FirstNameModel getParcel()
  {
    return firstNameModel;
  }

  public static FirstNameModel read(android.os.Parcel parcel, ParcelIdentityMap identityMap)
  {
    FirstNameModel model;
    int nextId;
    int identity = parcel.readInt();
    if (identityMap.hasId(identity)){
      if (identityMap.isLoop(identity)){
        throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (FirstNameModel)identityMap.getInstance(identity);
    }
    nextId = identityMap.nextId();
    model = new FirstNameModel();
    identityMap.putInstance(nextId, model);
    model.woman = WomanModel$$Parcelable.read(parcel, identityMap);
    model.man = ManModel$$Parcelable.read(parcel, identityMap);
    identityMap.putInstance(identity, model);
    FirstNameModel result = model;
    return result;
  }

}
