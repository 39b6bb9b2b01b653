/*
 * Serializes a CaptureModel, including its inherited input fields, to an Android Parcel and
 * rebuilds it from one. Nested objects such as the image response, constraint, evaluation note,
 * relations, option groups and media are delegated to their own static write and read methods.
 * Those calls pass the same ParcelIdentityMap along, so an instance referenced twice anywhere in
 * the tree is written once and read back as one object. read must consume values in exactly the
 * order write emits them. Reordering, adding or removing a field on one side only shifts every
 * later read.
 */
package com.fenmenex.bounty.model.project.taskform.input;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenmenex.bounty.model.project.taskform.MediaModel;
import com.fenmenex.bounty.model.project.taskform.MediaModel$$Parcelable;
import com.fenmenex.bounty.model.project.taskform.input.constraints.ConstraintModel;
import com.fenmenex.bounty.model.project.taskform.input.constraints.ConstraintModel$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class CaptureModel$$Parcelable
    implements Parcelable, ParcelWrapper<CaptureModel>
{

  /**
   * The wrapped model that getParcel returns.
   */
  public CaptureModel captureModel$$0;

  public final static Parcelable.Creator<CaptureModel$$Parcelable> CREATOR = new Parcelable.Creator<CaptureModel$$Parcelable>()
  {
    @Override
    public CaptureModel$$Parcelable createFromParcel(Parcel parcel)
    {
      // A new identity map per top-level parcel keeps the indices local to this one payload.
      return new CaptureModel$$Parcelable(CaptureModel$$Parcelable.read(parcel, new ParcelIdentityMap()));
    }

    @Override
    public CaptureModel$$Parcelable[] newArray(int count)
    {
      return new CaptureModel$$Parcelable[count];
    }
  };

  public CaptureModel$$Parcelable(CaptureModel captureModel$$1)
  {
    captureModel$$0 = captureModel$$1;
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    CaptureModel$$Parcelable.write(captureModel$$0, parcel, flags, new ParcelIdentityMap());
  }

  public static void write(CaptureModel captureModel, Parcel parcel, int flags, ParcelIdentityMap identityMap)
  {
    // A value other than -1 means this instance was already written earlier in the same parcel, so
    // only its index goes out.
    int identity = identityMap.getId(captureModel);
    if (identity != -1)
    {
      parcel.writeInt(identity);
      return;
    }
    identityMap.values.add(captureModel);
    // The index equals the position just added, for example 0 for the first object recorded in
    // this map.
    parcel.writeInt(identityMap.values.size() - 1);
    // The nested write shares identityMap, so a response object that is also reachable elsewhere
    // is emitted once.
    ImageAnswerModel$$Parcelable.write(captureModel.response, parcel, flags, identityMap);
    parcel.writeString(captureModel.remoteUrl);
    // Booleans go out as 1 or 0, and read treats exactly 1 as true.
    parcel.writeInt(captureModel.isLockableInformationShown ? 1 : 0);
    ConstraintModel$$Parcelable.write(captureModel.constraintModel, parcel, flags, identityMap);
    parcel.writeInt(captureModel.isInteractionBlocked ? 1 : 0);
    parcel.writeInt(captureModel.isLockable ? 1 : 0);
    parcel.writeString(captureModel.validationMessage);
    parcel.writeString(captureModel.description);
    parcel.writeString(captureModel.label);
    parcel.writeInt(captureModel.isVisible ? 1 : 0);
    parcel.writeInt(captureModel.isSeen ? 1 : 0);
    EvaluationNotesResponseModel$$Parcelable.write(captureModel.evaluationNote, parcel, flags, identityMap);
    // questionNumber is a primitive int, so it needs no null marker.
    parcel.writeInt(captureModel.questionNumber);
    parcel.writeInt(captureModel.isRandom ? 1 : 0);
    // A list is written as -1 for null, or as its size followed by each element, for example 2
    // then two relation records; an empty list writes 0 and reads back as an empty list, not null.
    if (captureModel.inputRelationModelList == null)
    {
      parcel.writeInt(-1);
    }
    else
    { 
      parcel.writeInt(captureModel.inputRelationModelList.size());
      for (InputRelationModel inputRelationModel : captureModel.inputRelationModelList)
      {
        InputRelationModel$$Parcelable.write(inputRelationModel, parcel, flags, identityMap);
      }
    }
    if (captureModel.optionGroupModel == null)
    {
      parcel.writeInt(-1);
    }
    else
    { 
      parcel.writeInt(captureModel.optionGroupModel.size());
      // The fully qualified type names the same OptionGroupModel used in read.
      for (com.fenmenex.bounty.model.project.taskform.input.OptionGroupModel optionGroupModel : captureModel.optionGroupModel)
      {
        OptionGroupModel$$Parcelable.write(optionGroupModel, parcel, flags, identityMap);
      }
    }
    MediaModel$$Parcelable.write(captureModel.mediaModel, parcel, flags, identityMap);
    // A null id writes only -1; a present id writes 1 and then the value.
    if (captureModel.id == null)
    {
      parcel.writeInt(-1);
    }
    else
    { 
      parcel.writeInt(1);
      parcel.writeInt(captureModel.id.intValue());
    }
    // This is the last value written, and read consumes it last as well.
    parcel.writeInt(captureModel.isCompleted ? 1 : 0);
  }

  public CaptureModel getParcel()
  {
    return captureModel$$0;
  }

  public static CaptureModel read(Parcel parcel, ParcelIdentityMap identityMap)
  {
    // First int is either a new object's index or a back-reference to one already built.
    int identity = parcel.readInt();
    if(identityMap.containsId(identity))
    {
      // An index that is reserved but not yet finished signals a loop, and reading stops with an
      // exception.
      if(identityMap.isInProgress(identity))
      {
        throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (CaptureModel) identityMap.getObject(identity);
    }
    // The empty model is registered before its nested reads, following the same sequence write
    // used.
    int reservation = identityMap.reserve();
    CaptureModel captureModel;
    captureModel = new CaptureModel();
    identityMap.put(reservation, captureModel);
    ImageAnswerModel response;
    // Nested reads share identityMap, so back-references inside the response resolve to objects
    // already built in this parcel.
    response = ImageAnswerModel$$Parcelable.read(parcel, identityMap);
    captureModel.response = response;
    captureModel.remoteUrl = parcel.readString();
    captureModel.isLockableInformationShown = (parcel.readInt() == 1);
    ConstraintModel constraintModel;
    constraintModel = ConstraintModel$$Parcelable.read(parcel, identityMap);
    captureModel.constraintModel = constraintModel;
    captureModel.isInteractionBlocked = (parcel.readInt() == 1);
    captureModel.isLockable = (parcel.readInt() == 1);
    captureModel.validationMessage = parcel.readString();
    captureModel.description = parcel.readString();
    captureModel.label = parcel.readString();
    captureModel.isVisible = (parcel.readInt() == 1);
    captureModel.isSeen = (parcel.readInt() == 1);
    EvaluationNotesResponseModel evaluationNote;
    evaluationNote = EvaluationNotesResponseModel$$Parcelable.read(parcel, identityMap);
    captureModel.evaluationNote = evaluationNote;
    captureModel.questionNumber = parcel.readInt();
    captureModel.isRandom = (parcel.readInt() == 1);
    // A negative size is the null marker from write; otherwise exactly that many elements follow.
    int inputRelationModelList$$LIST_SIZE = parcel.readInt();
    List<InputRelationModel> inputRelationModelList;
    if (inputRelationModelList$$LIST_SIZE < 0)
    {
      inputRelationModelList = null;
    }
    else
    { 
      // The list is presized to the count read, and each element is read in the same order it was
      // written.
      inputRelationModelList = new ArrayList<InputRelationModel>(inputRelationModelList$$LIST_SIZE);
      for (int inputRelationModelList$$I = 0; inputRelationModelList$$I < inputRelationModelList$$LIST_SIZE; inputRelationModelList$$I++)
      {
        InputRelationModel inputRelationModelList$$INJECT;
        inputRelationModelList$$INJECT = InputRelationModel$$Parcelable.read(parcel, identityMap);
        inputRelationModelList.add(inputRelationModelList$$INJECT);
      }
    }
    captureModel.inputRelationModelList = inputRelationModelList;
    int optionGroupModel$$LIST_SIZE = parcel.readInt();
    List<com.fenmenex.bounty.model.project.taskform.input.OptionGroupModel> optionGroupModel;
    if (optionGroupModel$$LIST_SIZE < 0)
    {
      optionGroupModel = null;
    }
    else
    { 
      optionGroupModel = new ArrayList<com.fenmenex.bounty.model.project.taskform.input.OptionGroupModel>(optionGroupModel$$LIST_SIZE);
      for (int optionGroupModel$$I = 0; optionGroupModel$$I < optionGroupModel$$LIST_SIZE; optionGroupModel$$I++)
      {
        com.fenmenex.bounty.model.project.taskform.input.OptionGroupModel optionGroupModel$$INJECT;
        optionGroupModel$$INJECT = OptionGroupModel$$Parcelable.read(parcel, identityMap);
        optionGroupModel.add(optionGroupModel$$INJECT);
      }
    }
    captureModel.optionGroupModel = optionGroupModel;
    MediaModel mediaModel;
    mediaModel = MediaModel$$Parcelable.read(parcel, identityMap);
    captureModel.mediaModel = mediaModel;
    // The marker is read first and decides whether a second int holds the id.
    captureModel.id = (parcel.readInt() < 0
        ?  null : parcel.readInt());
    captureModel.isCompleted = (parcel.readInt() == 1);
    // Also stores the finished model under its stream index so later references to it resolve.
    identityMap.put(identity, captureModel);
    return captureModel;
  }
}
