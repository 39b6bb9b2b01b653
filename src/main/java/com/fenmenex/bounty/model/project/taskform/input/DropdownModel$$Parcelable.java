/*
 * Converts a DropdownModel to and from an Android Parcel. writeToParcel and CREATOR are the entry
 * points, and each starts its own ParcelIdentityMap. They then call the static write and read.
 * These encode every field in one fixed order and pass that same map to the write and read of each
 * nested model. The map lets an instance that occurs twice in one parcel be written once and later
 * referenced by index. Fields are positional, so write and read must list them in exactly the same
 * order.
 */
package com.fenmenex.bounty.model.project.taskform.input;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenmenex.bounty.model.project.taskform.MediaModel$$Parcelable;
import com.fenmenex.bounty.model.project.taskform.input.constraints.ConstraintModel$$Parcelable;

import java.util.ArrayList;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class DropdownModel$$Parcelable implements Parcelable, ParcelWrapper<DropdownModel>
{
  /**
   * The wrapped model; getParcel returns it and writeToParcel serializes it.
   */
  public DropdownModel dropdownModel$$0;
  /**
   * Android finds this static field by name to rebuild instances; each decode gets a new identity
   * map, so instances are shared only within one parcel.
   */
  public static final Creator<DropdownModel$$Parcelable> CREATOR = new Creator<DropdownModel$$Parcelable>()
  {
    @Override
    public DropdownModel$$Parcelable createFromParcel(Parcel parcel$$0)
    {
      return new DropdownModel$$Parcelable(DropdownModel$$Parcelable.read(parcel$$0, new ParcelIdentityMap()));
    }
    
    @Override
    public DropdownModel$$Parcelable[] newArray(int size)
    {
      return new DropdownModel$$Parcelable[size];
    }
  };
  
  public DropdownModel$$Parcelable(DropdownModel dropdownModel$$2)
  {
    this.dropdownModel$$0 = dropdownModel$$2;
  }
  
  @Override
  public void writeToParcel(Parcel parcel$$0, int flags)
  {
    write(this.dropdownModel$$0, parcel$$0, flags, new ParcelIdentityMap());
  }
  
  /**
   * Always writes the model's index in the identity map first; only an object not yet in the map
   * also gets its fields written, so a repeat costs one int. A new object's index is
   * objects.size() - 1 after adding it, e.g. the third distinct object gets 2.
   */
  public static void write(DropdownModel dropdownModel$$1, Parcel parcel$$1, int flags, ParcelIdentityMap identityMap$$1)
  {
    int identity = identityMap$$1.indexOf(dropdownModel$$1);
    if (identity != -1)
    {
      parcel$$1.writeInt(identity);
    }
    else
    {
      identityMap$$1.objects.add(dropdownModel$$1);
      parcel$$1.writeInt(identityMap$$1.objects.size() - 1);
      
      // DropdownModel declares no members, so every field written from here on belongs to its
      // superclasses.
      parcel$$1.writeInt(dropdownModel$$1.selectedPosition);
      
      OptionModel$$Parcelable.write(dropdownModel$$1.choice, parcel$$1, flags, identityMap$$1);
      // Booleans are written as 1 or 0; read treats only 1 as true.
      parcel$$1.writeInt(dropdownModel$$1.isLockableInformationShown ? 1 : 0);
      ConstraintModel$$Parcelable.write(dropdownModel$$1.constraintModel, parcel$$1, flags, identityMap$$1);
      parcel$$1.writeInt(dropdownModel$$1.isInteractionBlocked ? 1 : 0);
      parcel$$1.writeInt(dropdownModel$$1.isLockable ? 1 : 0);
      parcel$$1.writeString(dropdownModel$$1.validationMessage);
      parcel$$1.writeString(dropdownModel$$1.description);
      parcel$$1.writeString(dropdownModel$$1.label);
      parcel$$1.writeInt(dropdownModel$$1.isVisible ? 1 : 0);
      parcel$$1.writeInt(dropdownModel$$1.isSeen ? 1 : 0);
      
      EvaluationNotesResponseModel$$Parcelable.write(dropdownModel$$1.evaluationNote, parcel$$1, flags, identityMap$$1);
      
      
      parcel$$1.writeInt(dropdownModel$$1.questionNumber);
      
      parcel$$1.writeInt(dropdownModel$$1.isRandom ? 1 : 0);
      // A null list is marked by -1; otherwise the size precedes the elements. An empty list
      // writes 0 and reads back as an empty list, not null.
      if (dropdownModel$$1.inputRelationModelList == null)
      {
        parcel$$1.writeInt(-1);
      }
      else
      {
        parcel$$1.writeInt(dropdownModel$$1.inputRelationModelList.size());
        for (InputRelationModel inputRelationModel$$1 : dropdownModel$$1.inputRelationModelList) {
          InputRelationModel$$Parcelable.write(inputRelationModel$$1, parcel$$1, flags, identityMap$$1);
        }
      }
      if (dropdownModel$$1.optionGroupModel == null)
      {
        parcel$$1.writeInt(-1);
      }
      else
      {
        parcel$$1.writeInt(dropdownModel$$1.optionGroupModel.size());
        for (OptionGroupModel optionGroupModel$$1 : dropdownModel$$1.optionGroupModel) {
          OptionGroupModel$$Parcelable.write(optionGroupModel$$1, parcel$$1, flags, identityMap$$1);
        }
      }
      MediaModel$$Parcelable.write(dropdownModel$$1.mediaModel, parcel$$1, flags, identityMap$$1);
      // Nullable Integer: -1 for null, otherwise a 1 flag followed by the value, e.g. id 42 writes
      // 1 then 42.
      if (dropdownModel$$1.id == null)
      {
        parcel$$1.writeInt(-1);
      }
      else
      {
        parcel$$1.writeInt(1);
        
        parcel$$1.writeInt(dropdownModel$$1.id.intValue());
      }
      parcel$$1.writeInt(dropdownModel$$1.isCompleted ? 1 : 0);
    }
  }
  
  @Override
  public int describeContents()
  {
    // Zero declares that the parcel carries no file descriptors.
    return 0;
  }
  
  @Override
  public DropdownModel getParcel()
  {
    return this.dropdownModel$$0;
  }
  
  /**
   * If the leading int names an id already in the map, the same instance is returned, or
   * ParcelLoopException is thrown while the map reports it in progress. Otherwise a new model is
   * built and filled in write's order.
   */
  public static DropdownModel read(Parcel parcel$$3, ParcelIdentityMap identityMap$$2)
  {
    int identity = parcel$$3.readInt();
    if (identityMap$$2.containsId(identity)) {
      if (identityMap$$2.isInProgress(identity)) {
        throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      DropdownModel dropdownModel$$1 = (DropdownModel)identityMap$$2.getObject(identity);
      
      return dropdownModel$$1;
    }
    int reservedIdentity = identityMap$$2.reserveId();
    

    // Needs DropdownModel to keep a no-argument constructor.
    DropdownModel dropdownModel$$0 = new DropdownModel();
    // Registered before any nested model is read, so references back to this instance can be
    // resolved through the map.
    identityMap$$2.put(reservedIdentity, dropdownModel$$0);
    dropdownModel$$0.selectedPosition = parcel$$3.readInt();
    
    dropdownModel$$0.choice = OptionModel$$Parcelable.read(parcel$$3, identityMap$$2);
    boolean equal$$18 = parcel$$3.readInt() == 1;
    dropdownModel$$0.isLockableInformationShown = equal$$18;
    dropdownModel$$0.constraintModel = ConstraintModel$$Parcelable.read(parcel$$3, identityMap$$2);
    
    boolean equal$$21 = parcel$$3.readInt() == 1;
    dropdownModel$$0.isInteractionBlocked = equal$$21;
    boolean equal$$22 = parcel$$3.readInt() == 1;
    dropdownModel$$0.isLockable = equal$$22;
    dropdownModel$$0.validationMessage = parcel$$3.readString();
    dropdownModel$$0.description = parcel$$3.readString();
    dropdownModel$$0.label = parcel$$3.readString();
    boolean equal$$23 = parcel$$3.readInt() == 1;
    dropdownModel$$0.isVisible = equal$$23;
    boolean equal$$24 = parcel$$3.readInt() == 1;
    dropdownModel$$0.isSeen = equal$$24;
    dropdownModel$$0.evaluationNote = EvaluationNotesResponseModel$$Parcelable.read(parcel$$3, identityMap$$2);
    
    
    
    dropdownModel$$0.questionNumber = parcel$$3.readInt();
    boolean equal$$26 = parcel$$3.readInt() == 1;
    dropdownModel$$0.isRandom = equal$$26;
    // A negative count restores null; otherwise the list capacity is preset to the count.
    int int$$4 = parcel$$3.readInt();
    ArrayList<InputRelationModel> arrayList1;
    if (int$$4 < 0) {
      arrayList1 = null;
    } else {
      arrayList1 = new ArrayList<>(int$$4);
      for (int int$$5 = 0; int$$5 < int$$4; int$$5++) {
        arrayList1.add(InputRelationModel$$Parcelable.read(parcel$$3, identityMap$$2));
      }
    }
    dropdownModel$$0.inputRelationModelList = arrayList1;
    int int$$6 = parcel$$3.readInt();
    ArrayList<OptionGroupModel> arrayList2;
    if (int$$6 < 0) {
      arrayList2 = null;
    } else {
      arrayList2 = new ArrayList<>(int$$6);
      for (int int$$7 = 0; int$$7 < int$$6; int$$7++) {
        arrayList2.add(OptionGroupModel$$Parcelable.read(parcel$$3, identityMap$$2));
      }
    }
    dropdownModel$$0.optionGroupModel = arrayList2;
    dropdownModel$$0.mediaModel = MediaModel$$Parcelable.read(parcel$$3, identityMap$$2);
    
    // The flag decides whether a second int follows: -1 consumes one int, and 1 consumes two.
    if (parcel$$3.readInt() < 0) {
      dropdownModel$$0.id = null;
    } else {
      dropdownModel$$0.id = Integer.valueOf(parcel$$3.readInt());
    }
    boolean equal$$31 = parcel$$3.readInt() == 1;
    dropdownModel$$0.isCompleted = equal$$31;
    
    // The finished object is also put under the identity read at the start.
    identityMap$$2.put(identity, dropdownModel$$0);
    return dropdownModel$$0;
  }
}
