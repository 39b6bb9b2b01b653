/*
 * Moves an EvaluationNotesResponseModel in and out of an Android Parcel using an identity-map
 * scheme. The static write and read are called directly by the wrappers of models that contain a
 * note, sharing their map. writeToParcel and createFromParcel start a fresh map when a note is
 * parcelled on its own. After the leading identity int, the layout is the note string, then
 * questionId as a flagged nullable int.
 */
package com.fenmenex.bounty.model.project.taskform.input;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class EvaluationNotesResponseModel$$Parcelable implements Parcelable, ParcelWrapper<EvaluationNotesResponseModel>
{
  public EvaluationNotesResponseModel evaluationNotesResponseModel$$0;
  public static final Creator<EvaluationNotesResponseModel$$Parcelable> CREATOR = new Creator<EvaluationNotesResponseModel$$Parcelable>()
  {
    @Override
    public EvaluationNotesResponseModel$$Parcelable createFromParcel(Parcel parcel$$0)
    {
      return new EvaluationNotesResponseModel$$Parcelable(EvaluationNotesResponseModel$$Parcelable.read(parcel$$0, new ParcelIdentityMap()));
    }
    
    @Override
    public EvaluationNotesResponseModel$$Parcelable[] newArray(int size)
    {
      return new EvaluationNotesResponseModel$$Parcelable[size];
    }
  };
  
  public EvaluationNotesResponseModel$$Parcelable(EvaluationNotesResponseModel evaluationNotesResponseModel$$2)
  {
    this.evaluationNotesResponseModel$$0 = evaluationNotesResponseModel$$2;
  }
  
  @Override
  public void writeToParcel(Parcel parcel$$0, int flags)
  {
    write(this.evaluationNotesResponseModel$$0, parcel$$0, flags, new ParcelIdentityMap());
  }
  
  /**
   * Writes only the existing index when the map already holds this instance. Otherwise it appends
   * the instance and writes objects.size() - 1 before the fields.
   */
  public static void write(EvaluationNotesResponseModel evaluationNotesResponseModel$$1, Parcel parcel$$1, int flags, ParcelIdentityMap identityMap$$1)
  {
    int identity = identityMap$$1.indexOf(evaluationNotesResponseModel$$1);
    if (identity != -1)
    {
      parcel$$1.writeInt(identity);
    }
    else
    {
      identityMap$$1.objects.add(evaluationNotesResponseModel$$1);
      parcel$$1.writeInt(identityMap$$1.objects.size() - 1);
      
      parcel$$1.writeString(evaluationNotesResponseModel$$1.note);
      // Null questionId writes -1; a value writes 1 then the value, e.g. 12 writes 1, 12.
      if (evaluationNotesResponseModel$$1.questionId == null)
      {
        parcel$$1.writeInt(-1);
      }
      else
      {
        parcel$$1.writeInt(1);
        
        parcel$$1.writeInt(evaluationNotesResponseModel$$1.questionId.intValue());
      }
    }
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public EvaluationNotesResponseModel getParcel()
  {
    return this.evaluationNotesResponseModel$$0;
  }
  
  /**
   * A known id returns the shared instance, or throws ParcelLoopException if the map reports it in
   * progress. Otherwise the fields are read back in write's order: note, then the questionId flag
   * and value.
   */
  public static EvaluationNotesResponseModel read(Parcel parcel$$3, ParcelIdentityMap identityMap$$2)
  {
    int identity = parcel$$3.readInt();
    if (identityMap$$2.containsId(identity)) {
      if (identityMap$$2.isInProgress(identity)) {
        throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      EvaluationNotesResponseModel evaluationNotesResponseModel$$1 = (EvaluationNotesResponseModel)identityMap$$2.getObject(identity);
      
      return evaluationNotesResponseModel$$1;
    }
    int reservedIdentity = identityMap$$2.reserveId();
    

    EvaluationNotesResponseModel evaluationNotesResponseModel$$0 = new EvaluationNotesResponseModel();
    identityMap$$2.put(reservedIdentity, evaluationNotesResponseModel$$0);
    evaluationNotesResponseModel$$0.note = parcel$$3.readString();
    // A negative flag means no value int follows.
    if (parcel$$3.readInt() < 0) {
      evaluationNotesResponseModel$$0.questionId = null;
    } else {
      evaluationNotesResponseModel$$0.questionId = Integer.valueOf(parcel$$3.readInt());
    }
    identityMap$$2.put(identity, evaluationNotesResponseModel$$0);
    return evaluationNotesResponseModel$$0;
  }
}
