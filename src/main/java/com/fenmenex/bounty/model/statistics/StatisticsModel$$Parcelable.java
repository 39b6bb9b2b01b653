/*
 * Serializes a StatisticsModel into an Android Parcel and back, nesting the FirstNameModel graph
 * through the same ParcelIdentityMap so each object in the tree gets one id. The write order is
 * identity, the first-name subtree, then an int marker and, only when present, the average age
 * float; read consumes the same sequence. writeToParcel and the CREATOR are the entry points, and
 * each starts a fresh map.
 */
package com.fenmenex.bounty.model.statistics;

import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class StatisticsModel$$Parcelable implements Parcelable, ParcelWrapper<StatisticsModel>
{
  public StatisticsModel statisticsModel;
  public static final Parcelable.Creator<StatisticsModel$$Parcelable> CREATOR = new Parcelable.Creator<StatisticsModel$$Parcelable>() {
    @Override
    public StatisticsModel$$Parcelable createFromParcel(android.os.Parcel parcel)
    {
      return new StatisticsModel$$Parcelable(StatisticsModel$$Parcelable.read(parcel, new ParcelIdentityMap()));
    }

    @Override
    public StatisticsModel$$Parcelable[] newArray(int size)
    {
      return new StatisticsModel$$Parcelable[size];
    }
  };

  public StatisticsModel$$Parcelable(StatisticsModel model)
  {
    statisticsModel = model;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags)
  {
    StatisticsModel$$Parcelable.write(statisticsModel, parcel, flags, new ParcelIdentityMap());
  }

  public static void write(StatisticsModel model, android.os.Parcel parcel, int flags, ParcelIdentityMap identityMap)
  {
    int identity = identityMap.getId(model);
    if (identity != -1){
      parcel.writeInt(identity);
      return;
    }
    identityMap.instances.add(model);
    int nextId = identityMap.instances.size() - 1;
    parcel.writeInt(nextId);
    FirstNameModel$$Parcelable.write(model.getFirstName(), parcel, flags, identityMap);
    // The nullable Float is encoded with a marker: null writes only -1, while 27.5 writes 1 then
    // 27.5, so no float is read when the value is absent. Unboxing happens only after the null
    // check.
    if (model.getAverageAge() == null){
      parcel.writeInt(-1);
    }
    else {
      parcel.writeInt(1);
      parcel.writeFloat(model.getAverageAge());
    }
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public StatisticsModel getParcel()
  {
    return statisticsModel;
  }

  public static StatisticsModel read(android.os.Parcel parcel, ParcelIdentityMap identityMap)
  {
    StatisticsModel model;
    int nextId;
    int identity = parcel.readInt();
    if (identityMap.hasId(identity)){
      if (identityMap.isLoop(identity)){
        throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (StatisticsModel)identityMap.getInstance(identity);
    }
    nextId = identityMap.nextId();
    model = new StatisticsModel();
    // The model is registered under a new id before its subtree is read, so any nested reference
    // back to it resolves to this instance.
    identityMap.putInstance(nextId, model);
    model.firstName = FirstNameModel$$Parcelable.read(parcel, identityMap);
    // a negative marker means the average age was null
    int averageAgeMarker = parcel.readInt();
    model.averageAge = averageAgeMarker < 0 ? null : parcel.readFloat();
    identityMap.putInstance(identity, model);
    StatisticsModel result = model;
    return result;
  }

}
