/*
 * Converts an OptionModel to and from an Android Parcel. writeToParcel and CREATOR's
 * createFromParcel each start a fresh ParcelIdentityMap and pass it to the static write and read.
 * Other wrappers also call write and read directly with a map they share, so an instance reached
 * twice is written once and later referred to by index. read must take values in exactly the order
 * write emits them. Changing one method without the other shifts every later field.
 */
package com.fenmenex.bounty.model.project.taskform.input;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class OptionModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenmenex.bounty.model.project.taskform.input.OptionModel>
{

  public com.fenmenex.bounty.model.project.taskform.input.OptionModel optionModel$$0;

  public OptionModel$$Parcelable(com.fenmenex.bounty.model.project.taskform.input.OptionModel
      optionModel$$2)
  {
    optionModel$$0 = optionModel$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags)
  {
    write(optionModel$$0, parcel$$0, flags, new ParcelIdentityMap());
  }

  public static void write(com.fenmenex.bounty.model.project.taskform.input.OptionModel
      optionModel$$1, Parcel parcel$$1, int flags, ParcelIdentityMap identityMap$$0)
  {
    // A key other than -1 means this exact instance was already written with this map, so only its
    // index goes out, and the reader resolves that index to the object it already built.
    int identity$$0 = identityMap$$0.getKey(optionModel$$1);
    if (identity$$0 != -1)
    {
      parcel$$1.writeInt(identity$$0);
    } else
    {
      // A new instance is appended to values and its index is written as the identity: the first
      // object written with a fresh map gets 0, the next gets 1.
      identityMap$$0.values.add(optionModel$$1);
      parcel$$1.writeInt(identityMap$$0.values.size() - 1);
      // Nullable Integers use a presence marker: -1 for null, otherwise 1 followed by the value.
      // read mirrors this with readInt() < 0 ? null : readInt().
      if (optionModel$$1.getAnswerId() == null)
      {
        parcel$$1.writeInt(-1);
      } else
      {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(optionModel$$1.getAnswerId());
      }
      parcel$$1.writeString(optionModel$$1.getLabel());
      // Booleans go out as 1 or 0, and read treats only 1 as true.
      parcel$$1.writeInt(optionModel$$1.isVisible() ? 1 : 0);
      parcel$$1.writeString(optionModel$$1.getOptionalLabel());
      parcel$$1.writeString(optionModel$$1.getExtraPayload());
      parcel$$1.writeInt(optionModel$$1.isSingleOption() ? 1 : 0);
      parcel$$1.writeInt(optionModel$$1.isDestroy() ? 1 : 0);
      parcel$$1.writeString(optionModel$$1.getImageUrl());
      parcel$$1.writeInt(optionModel$$1.isSelected() ? 1 : 0);
      if (optionModel$$1.getId() == null)
      {
        parcel$$1.writeInt(-1);
      } else
      {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(optionModel$$1.getId());
      }
      parcel$$1.writeInt(optionModel$$1.hasExtraPayload() ? 1 : 0);
      parcel$$1.writeInt(optionModel$$1.isFixed() ? 1 : 0);
      // The jump list is written as its size, or -1 for a null list, then each element with its
      // own null marker; for example [3, null] becomes 2, 1, 3, -1.
      if (optionModel$$1.getJump() == null)
      {
        parcel$$1.writeInt(-1);
      } else
      {
        parcel$$1.writeInt(optionModel$$1.getJump().size());
        java.util.Iterator i$$2 = optionModel$$1.getJump().iterator();
        Integer temp$$0 = null;
        while (i$$2.hasNext())
        {
          temp$$0 = (Integer) i$$2.next();
          if (temp$$0 == null)
          {
            parcel$$1.writeInt(-1);
          } else
          {
            parcel$$1.writeInt(1);
            parcel$$1.writeInt(temp$$0);
          }
        }
      }
      parcel$$1.writeInt(optionModel$$1.getOrder());
    }
  }

  @Override
  public int describeContents()
  {
    // 0 tells Android the parcel holds no special objects such as file descriptors.
    return 0;
  }

  @Override
  public com.fenmenex.bounty.model.project.taskform.input.OptionModel getParcel()
  {
    return optionModel$$0;
  }

  /**
   * Android looks up this static CREATOR field by name to rebuild the wrapper from a parcel.
   */
  public static final android.os.Parcelable.Creator<com.fenmenex.bounty.model.project.taskform.input.OptionModel$$Parcelable> CREATOR
      = new ParcelCreator();
  public static class ParcelCreator
      implements Parcelable.Creator<OptionModel$$Parcelable>
  {


    @Override
    public com.fenmenex.bounty.model.project.taskform.input.OptionModel$$Parcelable createFromParcel(
        Parcel parcel$$3)
    {
      // Each top-level read gets its own identity map, matching the fresh map writeToParcel uses.
      return new com.fenmenex.bounty.model.project.taskform.input.OptionModel$$Parcelable(read(parcel$$3, new ParcelIdentityMap()));
    }

    @Override
    public com.fenmenex.bounty.model.project.taskform.input.OptionModel$$Parcelable[] newArray(
        int size)
    {
      return new com.fenmenex.bounty.model.project.taskform.input.OptionModel$$Parcelable[size];
    }

  }

  public static com.fenmenex.bounty.model.project.taskform.input.OptionModel read(
      Parcel parcel$$4, ParcelIdentityMap identityMap$$1)
  {
    int identity$$1 = parcel$$4.readInt();
    // An identity already in the map is a back-reference. If it is still only reserved, it points
    // at an object whose fields are still being read, so reading stops with ParcelLoopException.
    if (identityMap$$1.containsKey(identity$$1))
    {
      if (identityMap$$1.isReserved(identity$$1))
      {
        throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.fenmenex.bounty.model.project.taskform.input.OptionModel) identityMap$$1.get(identity$$1);
    } else
    {
      // The blank object is registered under a reserved key before any field is read, so nested
      // reads sharing the map can detect a reference back to it.
      int key$$2 = identityMap$$1.reserve();
      com.fenmenex.bounty.model.project.taskform.input.OptionModel obj$$0 = new com.fenmenex.bounty.model.project.taskform.input.OptionModel();
      identityMap$$1.put(key$$2, obj$$0);

      // The two readInt calls run left to right: the marker first, and the value only when the
      // marker is not negative, which keeps later fields aligned.
      obj$$0.setAnswerId(parcel$$4.readInt() < 0 ? null : parcel$$4.readInt());
      obj$$0.setLabel(parcel$$4.readString());
      obj$$0.setVisible(parcel$$4.readInt() == 1);
      obj$$0.setOptionalLabel(parcel$$4.readString());
      obj$$0.setExtraPayload(parcel$$4.readString());
      obj$$0.setIsSingleOption(parcel$$4.readInt() == 1);
      obj$$0.setDestroy(parcel$$4.readInt() == 1);
      obj$$0.setImageUrl(parcel$$4.readString());
      obj$$0.setIsSelected(parcel$$4.readInt() == 1);
      obj$$0.setId(parcel$$4.readInt() < 0 ? null : parcel$$4.readInt());
      obj$$0.setHasExtraPayload(parcel$$4.readInt() == 1);
      obj$$0.setFixed(parcel$$4.readInt() == 1);
      java.util.List<Integer> list$$2;
      int size$$2 = parcel$$4.readInt();
      if (size$$2 < 0)
      {
        list$$2 = null;
      } else
      {
        list$$2 = new ArrayList<Integer>(size$$2);
        for (int i$$6 = 0; i$$6 < size$$2; i$$6 += 1)
        {
          Integer temp$$2;
          temp$$2 = parcel$$4.readInt() < 0 ? null : parcel$$4.readInt();
          list$$2.add(temp$$2);
        }
      }
      // jump has no setter in OptionModel, so the field is assigned directly.
      obj$$0.jump = list$$2;
      obj$$0.setOrder(parcel$$4.readInt());
      // Storing the finished object under the identity read from the parcel lets later
      // back-references carrying that number return this same instance.
      identityMap$$1.put(identity$$1, obj$$0);
      return obj$$0;
    }
  }

}
