/*
 * Wraps a LocationModel for an Android Parcel, writing latitude, the isFake flag and longitude in
 * that fixed order and reading them back the same way. The static write and read share a
 * ParcelIdentityMap with callers, so one instance referenced twice in a single pass is stored once
 * and restored as the same object. writeToParcel and CREATOR start new maps. With no nested
 * objects, each new entry is its index followed by its three fields.
 */
package com.fenmenex.bounty.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class LocationModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenmenex.bounty.model.LocationModel>
{

  public com.fenmenex.bounty.model.LocationModel locationModel;

  public LocationModel$$Parcelable(com.fenmenex.bounty.model.LocationModel model) {
    locationModel = model;
  }

  @Override
  public int describeContents() {
    return 0 ;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(locationModel, parcel, flags, new ParcelIdentityMap());
  }

  public static void write(com.fenmenex.bounty.model.LocationModel model, Parcel parcel, int flags, ParcelIdentityMap identityMap) {
    int identity = identityMap .getIndex(model);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      identityMap .values.add(model);
      parcel .writeInt(identityMap .values.size() - 1);
      if (model .latitude == null) {
        parcel .writeInt(-1);
      } else {
        parcel .writeInt(1);
        parcel .writeDouble(model .latitude);
      }
      // The boolean is stored as the int 1 or 0; read counts only 1 as true, so any other value
      // becomes false.
      parcel .writeInt(model .isFake? 1 : 0);
      if (model .longitude == null) {
        parcel .writeInt(-1);
      } else {
        parcel .writeInt(1);
        parcel .writeDouble(model .longitude);
      }
    }
  }

  public static final Parcelable.Creator<LocationModel$$Parcelable> CREATOR = new Creator<LocationModel$$Parcelable> () {

    @Override
    public com.fenmenex.bounty.model.LocationModel$$Parcelable createFromParcel(Parcel parcel) {
      return new com.fenmenex.bounty.model.LocationModel$$Parcelable(read(parcel, new ParcelIdentityMap()));
    }

    @Override
    public com.fenmenex.bounty.model.LocationModel$$Parcelable[] newArray(int size) {
      return new com.fenmenex.bounty.model.LocationModel$$Parcelable[size];
    }

  }
  ;

  @Override
  public com.fenmenex.bounty.model.LocationModel getParcel() {
    return locationModel;
  }

  public static com.fenmenex.bounty.model.LocationModel read(Parcel parcel, ParcelIdentityMap identityMap) {
    int identity = parcel .readInt();
    // An identity already in the map is either a finished instance, which is returned as is, or
    // one whose fields are still being read, which ends the read with ParcelLoopException.
    if (identityMap .contains(identity)) {
      if (identityMap .isBeingRead(identity)) {
        throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return ((com.fenmenex.bounty.model.LocationModel) identityMap .get(identity));
      }
    }
    // Reserve a slot first so nested references to this instance can be resolved.
    int reservation = identityMap .reserve();
    com.fenmenex.bounty.model.LocationModel model = new com.fenmenex.bounty.model.LocationModel();
    identityMap .put(reservation, model);
    // Each nullable coordinate is a marker int, followed by a double only when the marker is not
    // negative; skipping a marker would shift every later read.
    model .latitude = ((parcel .readInt()<0)?null:parcel .readDouble());
    model .isFake = (parcel .readInt() == 1);
    model .longitude = ((parcel .readInt()<0)?null:parcel .readDouble());
    identityMap .put(identity, model);
    return model;
  }

}
