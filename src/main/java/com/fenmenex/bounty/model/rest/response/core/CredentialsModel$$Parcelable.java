/*
 * Lets a CredentialsModel cross an Android Parcel. writeToParcel and the CREATOR each start a
 * fresh ParcelIdentityMap and call the static write or read, and the two must walk the fields in
 * the same order. Every object is first tagged with an int identity, so a second sighting of the
 * same instance writes only that int, and read hands back the instance it already built. Nullable
 * fields are preceded by an int flag in which -1 means null.
 */
package com.fenmenex.bounty.model.rest.response.core;

import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class CredentialsModel$$Parcelable implements Parcelable, ParcelWrapper<com.fenmenex.bounty.model.rest.response.core.CredentialsModel> {

  public com.fenmenex.bounty.model.rest.response.core.CredentialsModel credentialsModel$$0;

  public CredentialsModel$$Parcelable(com.fenmenex.bounty.model.rest.response.core.CredentialsModel credentialsModel$$2) {
    credentialsModel$$0 = credentialsModel$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    CredentialsModel$$Parcelable.write(credentialsModel$$0, parcel$$0, flags, new ParcelIdentityMap());
  }

  public static void write(com.fenmenex.bounty.model.rest.response.core.CredentialsModel credentialsModel$$1, android.os.Parcel parcel$$1, int flags$$0, ParcelIdentityMap identityMap$$0) {
    // indexOf gives -1 for an instance not yet written in this pass; otherwise only its index is
    // written, so a shared instance goes out once.
    int identity$$0 = identityMap$$0.indexOf(credentialsModel$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // Adding the instance before its fields gives it the next index, size() - 1, and read takes
      // this same int as the identity.
      identityMap$$0.list.add(credentialsModel$$1);
      parcel$$1.writeInt(identityMap$$0.list.size() - 1);
      // Field order here must match read exactly: expiresIn, createdAt, scopes, accessToken. For
      // expiresIn 3600, createdAt null and scopes [a, b], the ints run 1, then 3600 as a long,
      // then -1, then 2, followed by the strings a, b and the token.
      if (credentialsModel$$1.expiresIn == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeLong(credentialsModel$$1.expiresIn);
      }
      if (credentialsModel$$1.createdAt == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeLong(credentialsModel$$1.createdAt);
      }
      if (credentialsModel$$1.scopes == null) {
        parcel$$1.writeInt(-1);
      } else {
        // For the list, the size doubles as the flag, so an empty list writes 0 and reads back as
        // an empty list, not null.
        parcel$$1.writeInt(credentialsModel$$1.scopes.size());
        for (java.lang.String string$$0 : credentialsModel$$1.scopes) {
          parcel$$1.writeString(string$$0);
        }
      }
      parcel$$1.writeString(credentialsModel$$1.accessToken);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.fenmenex.bounty.model.rest.response.core.CredentialsModel getParcel() {
    return credentialsModel$$0;
  }

  public static final android.os.Parcelable.Creator<CredentialsModel$$Parcelable> CREATOR = new android.os.Parcelable.Creator<CredentialsModel$$Parcelable>() {
    @Override
    public CredentialsModel$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
      // Each top-level unparcel uses a new identity map, so identities link objects only within
      // one parcel.
      return new CredentialsModel$$Parcelable(CredentialsModel$$Parcelable.read(parcel$$2, new ParcelIdentityMap()));
    }

    @Override
    public CredentialsModel$$Parcelable[] newArray(int size) {
      return new CredentialsModel$$Parcelable[size];
    }
  };

  public static com.fenmenex.bounty.model.rest.response.core.CredentialsModel read(android.os.Parcel parcel$$3, ParcelIdentityMap identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    // A known identity means this instance was read earlier in the same parcel. If it is still
    // being built, the read stops with ParcelLoopException instead of returning a half-filled
    // object.
    if (identityMap$$1.contains(identity$$1)) {
      if (identityMap$$1.isInProgress(identity$$1)) {
        throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.fenmenex.bounty.model.rest.response.core.CredentialsModel) identityMap$$1.get(identity$$1);
    }
    // The new instance is registered under a freshly reserved key before any field is read.
    int key$$0 = identityMap$$1.reserve();
    com.fenmenex.bounty.model.rest.response.core.CredentialsModel credentialsModel$$3 = new com.fenmenex.bounty.model.rest.response.core.CredentialsModel();
    identityMap$$1.put(key$$0, credentialsModel$$3);
    java.lang.Long long$$0;
    // Any negative flag reads as null, while write only ever uses -1 for that case.
    if (parcel$$3.readInt() < 0) {
      long$$0 = null;
    } else {
      long$$0 = parcel$$3.readLong();
    }
    credentialsModel$$3.expiresIn = long$$0;
    java.lang.Long long$$1;
    if (parcel$$3.readInt() < 0) {
      long$$1 = null;
    } else {
      long$$1 = parcel$$3.readLong();
    }
    credentialsModel$$3.createdAt = long$$1;
    int int$$0 = parcel$$3.readInt();
    java.util.ArrayList<java.lang.String> list$$0;
    if (int$$0 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new java.util.ArrayList<java.lang.String>(int$$0);
      for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
        list$$0.add(parcel$$3.readString());
      }
    }
    credentialsModel$$3.scopes = list$$0;
    credentialsModel$$3.accessToken = parcel$$3.readString();
    // Stores the finished object under the identity read from the parcel, where later
    // back-references look it up.
    identityMap$$1.put(identity$$1, credentialsModel$$3);
    return credentialsModel$$3;
  }

}
