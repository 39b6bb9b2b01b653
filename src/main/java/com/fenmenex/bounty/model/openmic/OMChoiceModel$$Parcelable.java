/*
 * Flattens an OMChoiceModel into an Android Parcel and rebuilds it, wrapping the model so it can
 * travel as a Parcelable. The static write and read methods are also called by the question
 * wrapper with a shared ParcelIdentityMap. Within one parcel, a choice that was already written is
 * recorded only by its identity number and is read back as the same instance. Fields go out and
 * come back in one fixed order: answer count, image URL, selected flag, id, label, percent.
 */
package com.fenmenex.bounty.model.openmic;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class OMChoiceModel$$Parcelable
    implements Parcelable, ParcelWrapper<OMChoiceModel>
{

  /**
   * Android looks up this static CREATOR field to unmarshal the wrapper. Each call starts a fresh
   * identity map, so shared instances are kept only within a single parcel.
   */
  public static final android.os.Parcelable.Creator<OMChoiceModel$$Parcelable> CREATOR = new Creator<OMChoiceModel$$Parcelable>() {


    @Override
    public OMChoiceModel$$Parcelable createFromParcel(Parcel parcel) {
      return new OMChoiceModel$$Parcelable(read(parcel, new ParcelIdentityMap()));
    }

    @Override
    public OMChoiceModel$$Parcelable[] newArray(int size) {
      return new OMChoiceModel$$Parcelable[size] ;
    }

  }
  ;
  public OMChoiceModel oMChoiceModel$$0;

  public OMChoiceModel$$Parcelable(com.fenmenex.bounty.model.openmic.OMChoiceModel omChoiceModel$$2) {
    oMChoiceModel$$0 = omChoiceModel$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(oMChoiceModel$$0, parcel$$0, flags, new ParcelIdentityMap());
  }

  /**
   * A new instance gets as its identity its index in the map's values list after it is added, so
   * the first object written is 0. Each nullable Integer field is written as a marker int first:
   * -1 for null, or 1 followed by the value. read must consume these in the same order.
   */
  public static void write(com.fenmenex.bounty.model.openmic.OMChoiceModel omChoiceModel$$1, Parcel parcel$$1, int flags$$0, ParcelIdentityMap identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(omChoiceModel$$1);
    if (identity$$0 != -1) {
      // Already written: only its identity goes into the parcel
      parcel$$1.writeInt(identity$$0);
    } else {
      identityMap$$0.values.add(omChoiceModel$$1);
      parcel$$1.writeInt(identityMap$$0.values.size() - 1);
      if (omChoiceModel$$1.getAnswerCount() == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(((int) omChoiceModel$$1.getAnswerCount()));
      }
      parcel$$1.writeString(omChoiceModel$$1.getImageUrl());
      // The boolean is stored as 1 or 0, and read treats only 1 as true.
      parcel$$1.writeInt(omChoiceModel$$1.isSelected()? 1: 0);
      if (omChoiceModel$$1.getId() == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(((int) omChoiceModel$$1.getId()));
      }
      parcel$$1.writeString (omChoiceModel$$1.getLabel());
      parcel$$1.writeFloat(omChoiceModel$$1.getPercent());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.fenmenex.bounty.model.openmic.OMChoiceModel getParcel() {
    return oMChoiceModel$$0;
  }

  public static com.fenmenex.bounty.model.openmic.OMChoiceModel read(Parcel parcel$$2, ParcelIdentityMap identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.fenmenex.bounty.model.openmic.OMChoiceModel) identityMap$$1.get(identity$$1));
    }
    // The new instance is registered under a reserved key before its fields are read, and under
    // the parcel's identity only once it is complete. If an identity is found that is still
    // reserved, an object refers back to one still under construction, and ParcelLoopException is
    // thrown.
    int identity$$2 = identityMap$$1.reserve();
    com.fenmenex.bounty.model.openmic.OMChoiceModel omChoiceModel$$3 = new com.fenmenex.bounty.model.openmic.OMChoiceModel();
    identityMap$$1.put(identity$$2, omChoiceModel$$3);
    // The first readInt consumes the null marker. Only when that marker is not negative does a
    // second readInt fetch the value, which mirrors the marker-then-value layout written by write.
    omChoiceModel$$3.setAnswerCount(parcel$$2.readInt() < 0? null: parcel$$2.readInt());
    omChoiceModel$$3.setImageUrl(parcel$$2.readString());
    omChoiceModel$$3.setSelected(parcel$$2.readInt() == 1);
    omChoiceModel$$3.setId(parcel$$2.readInt() < 0? null: parcel$$2.readInt());
    omChoiceModel$$3.setLabel(parcel$$2.readString());
    omChoiceModel$$3.setPercent(parcel$$2.readFloat());
    identityMap$$1.put(identity$$1, omChoiceModel$$3);
    return omChoiceModel$$3;
  }

}
