/*
 * Flattens an InputModel into an Android Parcel and rebuilds it, acting as the wrapper the
 * Parcelable framework handles in place of the model itself. writeToParcel and
 * CREATOR.createFromParcel each start a fresh ParcelIdentityMap and hand off to the static write
 * and read methods. Nested model wrappers call those same methods with the shared map, so an
 * object reached twice is stored once and later referred to by its index. read must consume values
 * in exactly the order write produces them, so any field added or moved has to change both methods
 * together.
 */
package com.fenmenex.bounty.model.project.taskform.input;

import android.os.Parcelable;

import com.android.tools.r8.ParcelListHelper;

import java.util.ArrayList;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class InputModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenmenex.bounty.model.project.taskform.input.InputModel>
{

  /**
   * The wrapped model; writeToParcel serializes it and getParcel returns it as is.
   */
  public com.fenmenex.bounty.model.project.taskform.input.InputModel inputModel$$0;

  /**
   * Framework entry point for rebuilding the wrapper; each parcel read gets its own identity map,
   * so shared references are resolved only within that one parcel.
   */
  public static final android.os.Parcelable.Creator<com.fenmenex.bounty.model.project.taskform.input.InputModel$$Parcelable> CREATOR = new Creator<com.fenmenex.bounty.model.project.taskform.input.InputModel$$Parcelable>() {

    @Override
    public com.fenmenex.bounty.model.project.taskform.input.InputModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new com.fenmenex.bounty.model.project.taskform.input.InputModel$$Parcelable(read(parcel, new ParcelIdentityMap()));
    }

    @Override
    public com.fenmenex.bounty.model.project.taskform.input.InputModel$$Parcelable[] newArray(int i) {
      return new com.fenmenex.bounty.model.project.taskform.input.InputModel$$Parcelable[i];
    }

  };

  public InputModel$$Parcelable(com.fenmenex.bounty.model.project.taskform.input.InputModel inputModel$$2) {
    inputModel$$0 = inputModel$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(inputModel$$0, parcel, flags, new ParcelIdentityMap());
  }

  /**
   * Writes the model's identity index first. If the map already holds this instance, only that
   * index is written and read returns the earlier instance. Otherwise the model is appended to the
   * map and its new index, size minus one, is written before the fields; the first object in a
   * fresh map gets index 0.
   */
  public static void write(com.fenmenex.bounty.model.project.taskform.input.InputModel inputModel$$1, android.os.Parcel parcel$$0, int parcelableFlags, ParcelIdentityMap identityMap) {
    int identity = identityMap.idOf(inputModel$$1);
    if (identity != -1) {
      parcel$$0.writeInt(identity);
      return;
    }
    identityMap.values.add(inputModel$$1);
    parcel$$0.writeInt(identityMap.values.size() - 1);
    // Booleans travel as 1 or 0, and read treats only 1 as true.
    parcel$$0.writeInt(inputModel$$1.isLockableInformationShown ? 1 : 0);
    // Nested models are written through their own wrappers with the same map and flags, so a
    // constraint or note shared with another object is stored once.
    com.fenmenex.bounty.model.project.taskform.input.constraints.ConstraintModel$$Parcelable.write(inputModel$$1.constraintModel, parcel$$0, parcelableFlags, identityMap);
    parcel$$0.writeInt(inputModel$$1.isInteractionBlocked ? 1 : 0);
    parcel$$0.writeInt(inputModel$$1.isLockable ? 1 : 0);
    // writeString accepts null and readString gives null back, so these strings need no presence
    // marker.
    parcel$$0.writeString(inputModel$$1.validationMessage);
    parcel$$0.writeString(inputModel$$1.description);
    parcel$$0.writeString(inputModel$$1.label);
    parcel$$0.writeInt(inputModel$$1.isVisible ? 1 : 0);
    parcel$$0.writeInt(inputModel$$1.isSeen ? 1 : 0);
    com.fenmenex.bounty.model.project.taskform.input.EvaluationNotesResponseModel$$Parcelable.write(inputModel$$1.evaluationNote, parcel$$0, parcelableFlags, identityMap);
    parcel$$0.writeInt(inputModel$$1.questionNumber);
    parcel$$0.writeInt(inputModel$$1.isRandom ? 1 : 0);
    // A null list is marked by -1; otherwise the size comes first, so an empty list writes 0 and
    // reads back as an empty list rather than null.
    if (inputModel$$1.inputRelationModelList == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(inputModel$$1.inputRelationModelList.size());
      {
        java.util.List<com.fenmenex.bounty.model.project.taskform.input.InputRelationModel> list$$0$$3 = inputModel$$1.inputRelationModelList;
        int size$$0$$3 = list$$0$$3.size();
        for (int i$$0$$3 = 0; i$$0$$3 < size$$0$$3; i$$0$$3++) {
        com.fenmenex.bounty.model.project.taskform.input.InputRelationModel$$Parcelable.write(list$$0$$3.get(i$$0$$3), parcel$$0, parcelableFlags, identityMap);
        }
      }
    }
    if (inputModel$$1.optionGroupModel == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(inputModel$$1.optionGroupModel.size());
      {
        java.util.List<com.fenmenex.bounty.model.project.taskform.input.OptionGroupModel> list$$1$$3 = inputModel$$1.optionGroupModel;
        int size$$1$$3 = list$$1$$3.size();
        for (int i$$1$$3 = 0; i$$1$$3 < size$$1$$3; i$$1$$3++) {
        com.fenmenex.bounty.model.project.taskform.input.OptionGroupModel$$Parcelable.write(list$$1$$3.get(i$$1$$3), parcel$$0, parcelableFlags, identityMap);
        }
      }
    }
    com.fenmenex.bounty.model.project.taskform.MediaModel$$Parcelable.write(inputModel$$1.mediaModel, parcel$$0, parcelableFlags, identityMap);
    // The boxed id uses a presence marker: null writes -1 alone, while an id of 42 writes 1 and
    // then 42, two ints.
    if (inputModel$$1.id == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      parcel$$0.writeInt(inputModel$$1.id);
    }
    parcel$$0.writeInt(inputModel$$1.isCompleted ? 1 : 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.fenmenex.bounty.model.project.taskform.input.InputModel getParcel() {
    return inputModel$$0;
  }


  /**
   * Reads the identity index written by write. A known index returns the already built instance,
   * unless the map still reports it in progress, which is an instance loop and throws
   * ParcelLoopException. An unknown index leads to a new instance built field by field.
   */
  public static com.fenmenex.bounty.model.project.taskform.input.InputModel read(android.os.Parcel parcel$$2, ParcelIdentityMap identityMap$$4) {
    int identity$$3 = parcel$$2.readInt();
    if (identityMap$$4.containsId(identity$$3)) {
      if (identityMap$$4.isInProgress(identity$$3)) {
        throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.fenmenex.bounty.model.project.taskform.input.InputModel) identityMap$$4.getObject(identity$$3);
    }
    int reservation$$4 = identityMap$$4.reserve();
    com.fenmenex.bounty.model.project.taskform.input.InputModel entity$$4;
    // The empty instance is registered in a reserved slot before any field is read, so the nested
    // reads below share this map while the model is still incomplete.
    identityMap$$4.put(reservation$$4, entity$$4 = new com.fenmenex.bounty.model.project.taskform.input.InputModel());
    entity$$4.isLockableInformationShown = parcel$$2.readInt() == 1;
    entity$$4.constraintModel = com.fenmenex.bounty.model.project.taskform.input.constraints.ConstraintModel$$Parcelable.read(parcel$$2, identityMap$$4);
    entity$$4.isInteractionBlocked = parcel$$2.readInt() == 1;
    entity$$4.isLockable = parcel$$2.readInt() == 1;
    entity$$4.validationMessage = parcel$$2.readString();
    entity$$4.description = parcel$$2.readString();
    entity$$4.label = parcel$$2.readString();
    entity$$4.isVisible = parcel$$2.readInt() == 1;
    entity$$4.isSeen = parcel$$2.readInt() == 1;
    entity$$4.evaluationNote = com.fenmenex.bounty.model.project.taskform.input.EvaluationNotesResponseModel$$Parcelable.read(parcel$$2, identityMap$$4);
    entity$$4.questionNumber = parcel$$2.readInt();
    entity$$4.isRandom = parcel$$2.readInt() == 1;
    // A negative size restores null; a size of 0 yields an empty list.
    int size$$2$$4 = parcel$$2.readInt();
    if (size$$2$$4 < 0) {
      entity$$4.inputRelationModelList = null;
    } else {
      ArrayList<com.fenmenex.bounty.model.project.taskform.input.InputRelationModel> list$$2$$4 = new ArrayList<com.fenmenex.bounty.model.project.taskform.input.InputRelationModel>(size$$2$$4);
      // The loop body is empty: ParcelListHelper.addRelation returns the next index, so progress
      // through the elements depends on that return value.
      for (int i$$2$$4 = 0; i$$2$$4 < size$$2$$4; i$$2$$4 = ParcelListHelper.addRelation(parcel$$2, identityMap$$4, list$$2$$4, i$$2$$4, 1)) { }
      entity$$4.inputRelationModelList = list$$2$$4;
    }
    int size$$3$$4 = parcel$$2.readInt();
    if (size$$3$$4 < 0) {
      entity$$4.optionGroupModel = null;
    } else {
      ArrayList<com.fenmenex.bounty.model.project.taskform.input.OptionGroupModel> list$$3$$4 = new ArrayList<com.fenmenex.bounty.model.project.taskform.input.OptionGroupModel>(size$$3$$4);
      for (int i$$3$$4 = 0; i$$3$$4 < size$$3$$4; i$$3$$4 = ParcelListHelper.addOptionGroup(parcel$$2, identityMap$$4, list$$3$$4, i$$3$$4, 1)) { }
      entity$$4.optionGroupModel = list$$3$$4;
    }
    entity$$4.mediaModel = com.fenmenex.bounty.model.project.taskform.MediaModel$$Parcelable.read(parcel$$2, identityMap$$4);
    // The first int is the presence marker, and the second is read only when the marker is not
    // negative, which matches the one or two ints that write produced.
    entity$$4.id = (parcel$$2.readInt() < 0) ? null : parcel$$2.readInt();
    entity$$4.isCompleted = parcel$$2.readInt() == 1;
    com.fenmenex.bounty.model.project.taskform.input.InputModel inputModel$$3 = entity$$4;
    // The finished model is stored under the identity read from the parcel, so later references to
    // that index resolve to it.
    identityMap$$4.put(identity$$3, inputModel$$3);
    return inputModel$$3;
  }

}
