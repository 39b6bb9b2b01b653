/*
 * Flattens an InputRelationModel into a Parcel and rebuilds it. It works either alone, through
 * writeToParcel and CREATOR, or as a list element inside another model's parcel, where the caller
 * supplies the shared ParcelIdentityMap. Each record is an identity index followed, for a first
 * occurrence, by the inclusion flag, the optional question index and the relation type name, and
 * read consumes them in that same order.
 */
package com.fenmenex.bounty.model.project.taskform.input;

import android.os.Parcelable;

import com.fenmenex.bounty.model.enums.InputRelationType;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class InputRelationModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenmenex.bounty.model.project.taskform.input.InputRelationModel>
{

  public com.fenmenex.bounty.model.project.taskform.input.InputRelationModel inputRelationModel$$0;

  public static final android.os.Parcelable.Creator<com.fenmenex.bounty.model.project.taskform.input.InputRelationModel$$Parcelable> CREATOR = new Creator<com.fenmenex.bounty.model.project.taskform.input.InputRelationModel$$Parcelable>() {

    @Override
    public com.fenmenex.bounty.model.project.taskform.input.InputRelationModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new com.fenmenex.bounty.model.project.taskform.input.InputRelationModel$$Parcelable(read(parcel, new ParcelIdentityMap()));
    }

    @Override
    public com.fenmenex.bounty.model.project.taskform.input.InputRelationModel$$Parcelable[] newArray(int i) {
      return new com.fenmenex.bounty.model.project.taskform.input.InputRelationModel$$Parcelable[i];
    }

  };

  public InputRelationModel$$Parcelable(com.fenmenex.bounty.model.project.taskform.input.InputRelationModel inputRelationModel$$2) {
    inputRelationModel$$0 = inputRelationModel$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(inputRelationModel$$0, parcel, flags, new ParcelIdentityMap());
  }

  /**
   * A repeated instance costs one int, its earlier index; a new instance is appended to the map
   * and gets index size minus one.
   */
  public static void write(com.fenmenex.bounty.model.project.taskform.input.InputRelationModel inputRelationModel$$1, android.os.Parcel parcel$$0, int parcelableFlags, ParcelIdentityMap identityMap) {
    int identity = identityMap.idOf(inputRelationModel$$1);
    if (identity != -1) {
      parcel$$0.writeInt(identity);
      return;
    }
    identityMap.values.add(inputRelationModel$$1);
    parcel$$0.writeInt(identityMap.values.size() - 1);
    parcel$$0.writeInt(inputRelationModel$$1.includeSingleOptions ? 1 : 0);
    // A null index writes -1 alone; an index of 3 writes 1 and then 3.
    if (inputRelationModel$$1.index == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      parcel$$0.writeInt(inputRelationModel$$1.index);
    }
    // The enum is stored by its constant name, and null stays null.
    parcel$$0.writeString(inputRelationModel$$1.type == null ? null : inputRelationModel$$1.type.name());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.fenmenex.bounty.model.project.taskform.input.InputRelationModel getParcel() {
    return inputRelationModel$$0;
  }


  /**
   * Returns the earlier instance for a known identity, and throws ParcelLoopException when that
   * instance is still being built.
   */
  public static com.fenmenex.bounty.model.project.taskform.input.InputRelationModel read(android.os.Parcel parcel$$2, ParcelIdentityMap identityMap$$4) {
    int identity$$3 = parcel$$2.readInt();
    if (identityMap$$4.containsId(identity$$3)) {
      if (identityMap$$4.isInProgress(identity$$3)) {
        throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.fenmenex.bounty.model.project.taskform.input.InputRelationModel) identityMap$$4.getObject(identity$$3);
    }
    int reservation$$4 = identityMap$$4.reserve();
    com.fenmenex.bounty.model.project.taskform.input.InputRelationModel entity$$4;
    // Registered under a reserved slot before its fields are read, then stored under its parcel
    // identity once complete.
    identityMap$$4.put(reservation$$4, entity$$4 = new com.fenmenex.bounty.model.project.taskform.input.InputRelationModel());
    entity$$4.includeSingleOptions = parcel$$2.readInt() == 1;
    entity$$4.index = (parcel$$2.readInt() < 0) ? null : parcel$$2.readInt();
    String typeName$$4 = parcel$$2.readString();
    // Enum.valueOf throws IllegalArgumentException if the name matches no InputRelationType
    // constant, so renaming a constant breaks reading a parcel written with the old name.
    entity$$4.type = typeName$$4 == null ? null : Enum.valueOf(InputRelationType.class, typeName$$4);
    com.fenmenex.bounty.model.project.taskform.input.InputRelationModel inputRelationModel$$3 = entity$$4;
    identityMap$$4.put(identity$$3, inputRelationModel$$3);
    return inputRelationModel$$3;
  }

}
