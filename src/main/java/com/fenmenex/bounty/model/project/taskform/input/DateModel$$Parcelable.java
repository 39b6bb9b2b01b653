/*
 * Turns a DateModel into an Android Parcel and back, one field at a time. write first emits an
 * identity number. For an object not yet seen in this parcel, it then emits every field in a fixed
 * order. read takes the identity number and, when it names an object already rebuilt, returns that
 * object. Otherwise it builds a new DateModel and reads the fields back in exactly the order write
 * emitted them. Nested models go through their own wrappers with the same identity map, so any
 * change to the field order has to be made in both write and read.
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

/**
 * Parcel wrapper for DateModel. Its layout starts with answerId and response, and read must
 * consume the fields in the same order write emits them.
 */
public class DateModel$$Parcelable implements Parcelable, ParcelWrapper<DateModel>
{
  public DateModel dateModel$$0;
  public static final Creator<DateModel$$Parcelable> CREATOR = new Creator<DateModel$$Parcelable>()
  {
    @Override
    public DateModel$$Parcelable createFromParcel(Parcel parcel$$0)
    {
      // Each unparcel starts a fresh identity map, so identity numbers only refer to objects
      // inside this one parcel.
      return new DateModel$$Parcelable(DateModel$$Parcelable.read(parcel$$0, new ParcelIdentityMap()));
    }
    
    @Override
    public DateModel$$Parcelable[] newArray(int size)
    {
      return new DateModel$$Parcelable[size];
    }
  };
  
  public DateModel$$Parcelable(DateModel dateModel$$2)
  {
    this.dateModel$$0 = dateModel$$2;
  }
  
  @Override
  public void writeToParcel(Parcel parcel$$0, int flags)
  {
    // Each write from here also starts a fresh map, so the numbering begins at 0 for every parcel.
    write(this.dateModel$$0, parcel$$0, flags, new ParcelIdentityMap());
  }
  
  public static void write(DateModel dateModel$$1, Parcel parcel$$1, int flags, ParcelIdentityMap identityMap$$1)
  {
    // indexOf gives -1 for an object not yet written into this parcel. A repeat writes only its
    // index, and read then hands back the object it already rebuilt for that index.
    int identity = identityMap$$1.indexOf(dateModel$$1);
    if (identity != -1)
    {
      parcel$$1.writeInt(identity);
    }
    else
    {
      identityMap$$1.objects.add(dateModel$$1);
      // The index written is the object's position in the map's list, so the first new object is
      // 0, the next 1, and so on. read has to arrive at the same numbering.
      parcel$$1.writeInt(identityMap$$1.objects.size() - 1);
      // A nullable Integer is written as -1 for null, or as a 1 marker followed by the value. So
      // answerId 42 becomes the ints 1, 42, and null becomes just -1.
      if (dateModel$$1.answerId == null)
      {
        parcel$$1.writeInt(-1);
      }
      else
      {
        parcel$$1.writeInt(1);
        
        parcel$$1.writeInt(dateModel$$1.answerId.intValue());
      }
      parcel$$1.writeString(dateModel$$1.response);
      // Booleans are written as 1 or 0, and read treats only 1 as true.
      parcel$$1.writeInt(dateModel$$1.isLockableInformationShown ? 1 : 0);
      // Nested models are written through their own wrappers with this same identity map, so they
      // share one numbering with this object.
      ConstraintModel$$Parcelable.write(dateModel$$1.constraintModel, parcel$$1, flags, identityMap$$1);
      parcel$$1.writeInt(dateModel$$1.isInteractionBlocked ? 1 : 0);
      parcel$$1.writeInt(dateModel$$1.isLockable ? 1 : 0);
      parcel$$1.writeString(dateModel$$1.validationMessage);
      parcel$$1.writeString(dateModel$$1.description);
      parcel$$1.writeString(dateModel$$1.label);
      parcel$$1.writeInt(dateModel$$1.isVisible ? 1 : 0);
      parcel$$1.writeInt(dateModel$$1.isSeen ? 1 : 0);
      
      EvaluationNotesResponseModel$$Parcelable.write(dateModel$$1.evaluationNote, parcel$$1, flags, identityMap$$1);
      
      
      parcel$$1.writeInt(dateModel$$1.questionNumber);
      
      parcel$$1.writeInt(dateModel$$1.isRandom ? 1 : 0);
      // A list is written as -1 for null, or as its size followed by each element. An empty list
      // writes 0 and reads back as an empty list, not null.
      if (dateModel$$1.inputRelationModelList == null)
      {
        parcel$$1.writeInt(-1);
      }
      else
      {
        parcel$$1.writeInt(dateModel$$1.inputRelationModelList.size());
        for (InputRelationModel inputRelationModel$$1 : dateModel$$1.inputRelationModelList) {
          InputRelationModel$$Parcelable.write(inputRelationModel$$1, parcel$$1, flags, identityMap$$1);
        }
      }
      if (dateModel$$1.optionGroupModel == null)
      {
        parcel$$1.writeInt(-1);
      }
      else
      {
        parcel$$1.writeInt(dateModel$$1.optionGroupModel.size());
        for (OptionGroupModel optionGroupModel$$1 : dateModel$$1.optionGroupModel) {
          OptionGroupModel$$Parcelable.write(optionGroupModel$$1, parcel$$1, flags, identityMap$$1);
        }
      }
      MediaModel$$Parcelable.write(dateModel$$1.mediaModel, parcel$$1, flags, identityMap$$1);
      if (dateModel$$1.id == null)
      {
        parcel$$1.writeInt(-1);
      }
      else
      {
        parcel$$1.writeInt(1);
        
        parcel$$1.writeInt(dateModel$$1.id.intValue());
      }
      parcel$$1.writeInt(dateModel$$1.isCompleted ? 1 : 0);
    }
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public DateModel getParcel()
  {
    return this.dateModel$$0;
  }
  
  public static DateModel read(Parcel parcel$$3, ParcelIdentityMap identityMap$$2)
  {
    int identity = parcel$$3.readInt();
    // An identity already in the map is a back-reference emitted by write. If that object is still
    // marked in progress, read throws ParcelLoopException instead of returning it.
    if (identityMap$$2.containsId(identity)) {
      if (identityMap$$2.isInProgress(identity)) {
        throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      DateModel dateModel$$1 = (DateModel)identityMap$$2.getObject(identity);
      
      return dateModel$$1;
    }
    // The new object is put in the map under a reserved id before its fields are read, so nested
    // reads can already find it there.
    int reservedIdentity = identityMap$$2.reserveId();
    

    DateModel dateModel$$0 = new DateModel();
    identityMap$$2.put(reservedIdentity, dateModel$$0);
    // Any negative marker means null. The value int is read only after a non-negative marker,
    // which matches the two ints write emits.
    if (parcel$$3.readInt() < 0) {
      dateModel$$0.answerId = null;
    } else {
      dateModel$$0.answerId = Integer.valueOf(parcel$$3.readInt());
    }
    dateModel$$0.response = parcel$$3.readString();
    boolean equal$$18 = parcel$$3.readInt() == 1;
    dateModel$$0.isLockableInformationShown = equal$$18;
    dateModel$$0.constraintModel = ConstraintModel$$Parcelable.read(parcel$$3, identityMap$$2);
    

    boolean equal$$21 = parcel$$3.readInt() == 1;
    dateModel$$0.isInteractionBlocked = equal$$21;
    boolean equal$$22 = parcel$$3.readInt() == 1;
    dateModel$$0.isLockable = equal$$22;
    dateModel$$0.validationMessage = parcel$$3.readString();
    dateModel$$0.description = parcel$$3.readString();
    dateModel$$0.label = parcel$$3.readString();
    boolean equal$$23 = parcel$$3.readInt() == 1;
    dateModel$$0.isVisible = equal$$23;
    boolean equal$$24 = parcel$$3.readInt() == 1;
    dateModel$$0.isSeen = equal$$24;
    dateModel$$0.evaluationNote = EvaluationNotesResponseModel$$Parcelable.read(parcel$$3, identityMap$$2);
    
    

    dateModel$$0.questionNumber = parcel$$3.readInt();
    

    boolean equal$$26 = parcel$$3.readInt() == 1;
    dateModel$$0.isRandom = equal$$26;
    // This uses the same size-or-minus-one scheme as write. A size of 0 gives an empty list, and
    // the loop reads exactly that many elements.
    int int$$4 = parcel$$3.readInt();
    ArrayList<InputRelationModel> arrayList2;
    if (int$$4 < 0) {
      arrayList2 = null;
    } else {
      arrayList2 = new ArrayList<>(int$$4);
      for (int int$$5 = 0; int$$5 < int$$4; int$$5++) {
        arrayList2.add(InputRelationModel$$Parcelable.read(parcel$$3, identityMap$$2));
      }
    }
    dateModel$$0.inputRelationModelList = arrayList2;
    int int$$6 = parcel$$3.readInt();
    ArrayList<OptionGroupModel> arrayList3;
    if (int$$6 < 0) {
      arrayList3 = null;
    } else {
      arrayList3 = new ArrayList<>(int$$6);
      for (int int$$7 = 0; int$$7 < int$$6; int$$7++) {
        arrayList3.add(OptionGroupModel$$Parcelable.read(parcel$$3, identityMap$$2));
      }
    }
    dateModel$$0.optionGroupModel = arrayList3;
    dateModel$$0.mediaModel = MediaModel$$Parcelable.read(parcel$$3, identityMap$$2);
    
    if (parcel$$3.readInt() < 0) {
      dateModel$$0.id = null;
    } else {
      dateModel$$0.id = Integer.valueOf(parcel$$3.readInt());
    }
    boolean equal$$31 = parcel$$3.readInt() == 1;
    dateModel$$0.isCompleted = equal$$31;
    
    // The finished object is stored under the identity number read from the parcel, the number
    // that back-references in this parcel carry.
    identityMap$$2.put(identity, dateModel$$0);
    return dateModel$$0;
  }
}
