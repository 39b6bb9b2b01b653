/*
 * Converts an OptionResponseModel to and from an Android Parcel, using the identity scheme of the
 * other wrappers. write emits an index and reuses it for an instance already present in the map.
 * read either rebuilds the model or returns the shared instance. read must take the fields in
 * write's order: destroy flag, id, value, then extra payload.
 */
package com.fenmenex.bounty.model.project.taskform.input;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class OptionResponseModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenmenex.bounty.model.project.taskform.input.OptionResponseModel>
{

  public com.fenmenex.bounty.model.project.taskform.input.OptionResponseModel optionResponseModel$$0;

  public OptionResponseModel$$Parcelable(com.fenmenex.bounty.model.project.taskform.input.OptionResponseModel
      optionResponseModel$$2)
  {
    optionResponseModel$$0 = optionResponseModel$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags)
  {
    write(optionResponseModel$$0, parcel$$0, flags, new ParcelIdentityMap());
  }

  public static void write(
      com.fenmenex.bounty.model.project.taskform.input.OptionResponseModel optionResponseModel$$1,
      Parcel parcel$$1, int flags, ParcelIdentityMap identityMap$$0)
  {
    // -1 means the instance is new to this map; any other key is written alone as a reference to
    // the earlier copy.
    int identity$$0 = identityMap$$0.getKey(optionResponseModel$$1);
    if (identity$$0 != -1)
    {
      parcel$$1.writeInt(identity$$0);
    } else
    {
      identityMap$$0.values.add(optionResponseModel$$1);
      // The identity is the object's index in values, so the first model written with a fresh map
      // gets 0.
      parcel$$1.writeInt(identityMap$$0.values.size() - 1);
      // The Boolean needs two ints: -1 for null, or 1 followed by 1 or 0, so true becomes 1, 1 and
      // false becomes 1, 0.
      if (optionResponseModel$$1.isDestroy == null)
      {
        parcel$$1.writeInt(-1);
      } else
      {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(optionResponseModel$$1.isDestroy ? 1 : 0);
      }
      if (optionResponseModel$$1.id == null)
      {
        parcel$$1.writeInt(-1);
      } else
      {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(optionResponseModel$$1.id);
      }
      // value uses the same layout as id: -1 for null, or 1 followed by the value.
      if (optionResponseModel$$1.value == null)
      {
        parcel$$1.writeInt(-1);
      } else
      {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(optionResponseModel$$1.value);
      }
      // writeString encodes null strings itself, so no marker precedes extraPayload.
      parcel$$1.writeString(optionResponseModel$$1.extraPayload);
    }
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public com.fenmenex.bounty.model.project.taskform.input.OptionResponseModel getParcel()
  {
    return optionResponseModel$$0;
  }

  /**
   * Android uses this static CREATOR field to rebuild the wrapper.
   */
  public static final android.os.Parcelable.Creator<com.fenmenex.bounty.model.project.taskform.input.OptionResponseModel$$Parcelable> CREATOR
      = new ParcelCreator();
  public static class ParcelCreator
      implements Parcelable.Creator<OptionResponseModel$$Parcelable>
  {


    @Override
    public com.fenmenex.bounty.model.project.taskform.input.OptionResponseModel$$Parcelable createFromParcel(
        Parcel parcel$$3)
    {
      // A fresh map for each top-level read keeps identities from one parcel separate from
      // another's.
      return new com.fenmenex.bounty.model.project.taskform.input.OptionResponseModel$$Parcelable(read(parcel$$3, new ParcelIdentityMap()));
    }

    @Override
    public com.fenmenex.bounty.model.project.taskform.input.OptionResponseModel$$Parcelable[] newArray(
        int size)
    {
      return new com.fenmenex.bounty.model.project.taskform.input.OptionResponseModel$$Parcelable[size];
    }

  }

  public static com.fenmenex.bounty.model.project.taskform.input.OptionResponseModel read(
      Parcel parcel$$4, ParcelIdentityMap identityMap$$1)
  {
    int identity$$1 = parcel$$4.readInt();
    if (identityMap$$1.containsKey(identity$$1))
    {
      // A reserved identity belongs to a model whose fields are still being read, so returning it
      // would give back a half-built object; reading stops with ParcelLoopException instead.
      if (identityMap$$1.isReserved(identity$$1))
      {
        throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.fenmenex.bounty.model.project.taskform.input.OptionResponseModel) identityMap$$1.get(identity$$1);
    } else
    {
      // Reserving a key and storing the blank model first registers it before its fields are read.
      int key$$2 = identityMap$$1.reserve();
      com.fenmenex.bounty.model.project.taskform.input.OptionResponseModel obj$$0 = new com.fenmenex.bounty.model.project.taskform.input.OptionResponseModel();
      identityMap$$1.put(key$$2, obj$$0);

      // The marker is read into a local first, and the flag value is read only when the marker is
      // not negative, keeping later fields aligned.
      int temp$$0 = parcel$$4.readInt();
      obj$$0.isDestroy = temp$$0 < 0 ? null : parcel$$4.readInt() == 1;
      obj$$0.id = parcel$$4.readInt() < 0 ? null : parcel$$4.readInt();
      obj$$0.value = parcel$$4.readInt() < 0 ? null : parcel$$4.readInt();
      obj$$0.extraPayload = parcel$$4.readString();
      // The completed model is stored under the identity from the parcel so later back-references
      // resolve to it.
      identityMap$$1.put(identity$$1, obj$$0);
      return obj$$0;
    }
  }

}
