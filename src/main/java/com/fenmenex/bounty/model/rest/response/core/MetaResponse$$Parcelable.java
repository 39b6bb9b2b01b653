/*
 * Lets a MetaResponse cross an Android Parcel. writeToParcel and the CREATOR each create a fresh
 * ParcelIdentityMap and call the static write or read. An instance already written in the same
 * pass is sent as its identity int alone. The four fields are all written without null flags, so
 * type is the only one that can come back null.
 */
package com.fenmenex.bounty.model.rest.response.core;

import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class MetaResponse$$Parcelable implements Parcelable, ParcelWrapper<com.fenmenex.bounty.model.rest.response.core.MetaResponse> {

  public com.fenmenex.bounty.model.rest.response.core.MetaResponse metaResponse$$0;

  public MetaResponse$$Parcelable(com.fenmenex.bounty.model.rest.response.core.MetaResponse metaResponse$$2) {
    metaResponse$$0 = metaResponse$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    MetaResponse$$Parcelable.write(metaResponse$$0, parcel$$0, flags, new ParcelIdentityMap());
  }

  public static void write(com.fenmenex.bounty.model.rest.response.core.MetaResponse metaResponse$$1, android.os.Parcel parcel$$1, int flags$$0, ParcelIdentityMap identityMap$$0) {
    // A result of -1 means the instance is new to this pass, so its identity and fields follow;
    // otherwise only the known identity is written.
    int identity$$0 = identityMap$$0.indexOf(metaResponse$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      identityMap$$0.list.add(metaResponse$$1);
      parcel$$1.writeInt(identityMap$$0.list.size() - 1);
      // Order must match read: count, isArray, type, totalCount. For count 10, isArray true, type
      // "task" and totalCount 42, the parcel gets identity, 10, 1, "task", 42.
      parcel$$1.writeInt(metaResponse$$1.count);
      // The boolean travels as 1 or 0, and read treats only 1 as true.
      parcel$$1.writeInt(metaResponse$$1.isArray ? 1 : 0);
      parcel$$1.writeString(metaResponse$$1.type);
      parcel$$1.writeInt(metaResponse$$1.totalCount);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.fenmenex.bounty.model.rest.response.core.MetaResponse getParcel() {
    return metaResponse$$0;
  }

  public static final android.os.Parcelable.Creator<MetaResponse$$Parcelable> CREATOR = new android.os.Parcelable.Creator<MetaResponse$$Parcelable>() {
    @Override
    public MetaResponse$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
      // A new map per top-level unparcel means identities only refer to objects within this one
      // parcel.
      return new MetaResponse$$Parcelable(MetaResponse$$Parcelable.read(parcel$$2, new ParcelIdentityMap()));
    }

    @Override
    public MetaResponse$$Parcelable[] newArray(int size) {
      return new MetaResponse$$Parcelable[size];
    }
  };

  public static com.fenmenex.bounty.model.rest.response.core.MetaResponse read(android.os.Parcel parcel$$3, ParcelIdentityMap identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    // A repeated identity returns the object built earlier, unless it is still in progress, which
    // stops the read with ParcelLoopException.
    if (identityMap$$1.contains(identity$$1)) {
      if (identityMap$$1.isInProgress(identity$$1)) {
        throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.fenmenex.bounty.model.rest.response.core.MetaResponse) identityMap$$1.get(identity$$1);
    }
    int key$$0 = identityMap$$1.reserve();
    com.fenmenex.bounty.model.rest.response.core.MetaResponse metaResponse$$3 = new com.fenmenex.bounty.model.rest.response.core.MetaResponse();
    identityMap$$1.put(key$$0, metaResponse$$3);
    metaResponse$$3.count = parcel$$3.readInt();
    metaResponse$$3.isArray = parcel$$3.readInt() == 1;
    metaResponse$$3.type = parcel$$3.readString();
    metaResponse$$3.totalCount = parcel$$3.readInt();
    // Records the finished object under the identity taken from the parcel, so later
    // back-references resolve to it.
    identityMap$$1.put(identity$$1, metaResponse$$3);
    return metaResponse$$3;
  }

}
