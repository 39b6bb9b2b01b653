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

/**
 * Serializes a CheckboxModel, including its inherited input fields, to an Android Parcel and
 * rebuilds it from one. The selected-choice list is written first, followed by the shared input
 * fields in the same order the capture serializer uses. Nested options, constraint, evaluation
 * note, relations, option groups and media are delegated to their own static write and read
 * methods. All of those calls share one ParcelIdentityMap, so an option that appears both in
 * choice and inside an option group is written once. On reading, both places then hold the same
 * instance. write and read must stay in lockstep, because each read assumes every earlier value
 * was consumed.
 */
public class CheckboxModel$$Parcelable
    implements Parcelable, ParcelWrapper<CheckboxModel>
{

  /**
   * The wrapped model that getParcel returns.
   */
  public CheckboxModel checkboxModel$$0;

  public final static Parcelable.Creator<CheckboxModel$$Parcelable> CREATOR = new Parcelable.Creator<CheckboxModel$$Parcelable>()
  {
    @Override
    public CheckboxModel$$Parcelable createFromParcel(Parcel parcel)
    {
      // A fresh identity map per top-level parcel means indices never carry across separate
      // payloads.
      return new CheckboxModel$$Parcelable(CheckboxModel$$Parcelable.read(parcel, new ParcelIdentityMap()));
    }

    @Override
    public CheckboxModel$$Parcelable[] newArray(int count)
    {
      return new CheckboxModel$$Parcelable[count];
    }
  };

  public CheckboxModel$$Parcelable(CheckboxModel checkboxModel$$1)
  {
    checkboxModel$$0 = checkboxModel$$1;
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    CheckboxModel$$Parcelable.write(checkboxModel$$0, parcel, flags, new ParcelIdentityMap());
  }

  public static void write(CheckboxModel checkboxModel, Parcel parcel, int flags, ParcelIdentityMap identityMap)
  {
    // getId gives -1 for an unseen instance; any other value is written alone as a back-reference.
    int identity = identityMap.getId(checkboxModel);
    if (identity != -1)
    {
      parcel.writeInt(identity);
      return;
    }
    identityMap.values.add(checkboxModel);
    // The index is the position just added to the map's list, for example 0 for the first checkbox
    // in a parcel.
    parcel.writeInt(identityMap.values.size() - 1);
    // choice is written as -1 for null, or as its size followed by each option; an empty list
    // writes 0 and comes back empty rather than null.
    if (checkboxModel.choice == null)
    {
      parcel.writeInt(-1);
    }
    else
    { 
      parcel.writeInt(checkboxModel.choice.size());
      for (OptionModel optionModel : checkboxModel.choice)
      {
        // Options go through the shared map, so a selected option that is also listed in an option
        // group later becomes only a back-reference there.
        OptionModel$$Parcelable.write(optionModel, parcel, flags, identityMap);
      }
    }
    // Booleans are written as 1 or 0 and read back as true only for exactly 1.
    parcel.writeInt(checkboxModel.isLockableInformationShown ? 1 : 0);
    ConstraintModel$$Parcelable.write(checkboxModel.constraintModel, parcel, flags, identityMap);
    parcel.writeInt(checkboxModel.isInteractionBlocked ? 1 : 0);
    parcel.writeInt(checkboxModel.isLockable ? 1 : 0);
    parcel.writeString(checkboxModel.validationMessage);
    parcel.writeString(checkboxModel.description);
    parcel.writeString(checkboxModel.label);
    parcel.writeInt(checkboxModel.isVisible ? 1 : 0);
    parcel.writeInt(checkboxModel.isSeen ? 1 : 0);
    EvaluationNotesResponseModel$$Parcelable.write(checkboxModel.evaluationNote, parcel, flags, identityMap);
    // A primitive int, so it is written without a null marker.
    parcel.writeInt(checkboxModel.questionNumber);
    parcel.writeInt(checkboxModel.isRandom ? 1 : 0);
    // The same -1-or-size encoding is used for the relation list.
    if (checkboxModel.inputRelationModelList == null)
    {
      parcel.writeInt(-1);
    }
    else
    { 
      parcel.writeInt(checkboxModel.inputRelationModelList.size());
      for (InputRelationModel inputRelationModel : checkboxModel.inputRelationModelList)
      {
        InputRelationModel$$Parcelable.write(inputRelationModel, parcel, flags, identityMap);
      }
    }
    // Option groups are written after choice, so any option instance already written in choice
    // appears here as an index only.
    if (checkboxModel.optionGroupModel == null)
    {
      parcel.writeInt(-1);
    }
    else
    { 
      parcel.writeInt(checkboxModel.optionGroupModel.size());
      for (OptionGroupModel optionGroupModel : checkboxModel.optionGroupModel)
      {
        OptionGroupModel$$Parcelable.write(optionGroupModel, parcel, flags, identityMap);
      }
    }
    MediaModel$$Parcelable.write(checkboxModel.mediaModel, parcel, flags, identityMap);
    // A null id writes a single -1; a present id writes 1 and then its value.
    if (checkboxModel.id == null)
    {
      parcel.writeInt(-1);
    }
    else
    { 
      parcel.writeInt(1);
      parcel.writeInt(checkboxModel.id.intValue());
    }
    // Written last, and read last as well.
    parcel.writeInt(checkboxModel.isCompleted ? 1 : 0);
  }

  public CheckboxModel getParcel()
  {
    return checkboxModel$$0;
  }

  public static CheckboxModel read(Parcel parcel, ParcelIdentityMap identityMap)
  {
    // Either a new object's index or a reference to one already rebuilt in this parcel.
    int identity = parcel.readInt();
    if(identityMap.containsId(identity))
    {
      // A reserved but unfinished index indicates a reference loop, and reading stops with an
      // exception.
      if(identityMap.isInProgress(identity))
      {
        throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (CheckboxModel) identityMap.getObject(identity);
    }
    // The empty model is registered before any nested reads, keeping the same sequence as write.
    int reservation = identityMap.reserve();
    CheckboxModel checkboxModel;
    checkboxModel = new CheckboxModel();
    identityMap.put(reservation, checkboxModel);
    // A negative count is the null marker; otherwise exactly that many options follow.
    int choice$$LIST_SIZE = parcel.readInt();
    List<OptionModel> choice;
    if (choice$$LIST_SIZE < 0)
    {
      choice = null;
    }
    else
    { 
      choice = new ArrayList<OptionModel>(choice$$LIST_SIZE);
      for (int choice$$I = 0; choice$$I < choice$$LIST_SIZE; choice$$I++)
      {
        OptionModel choice$$INJECT;
        // Options read here are recorded in identityMap, so option-group reads further on return
        // these same instances for shared references.
        choice$$INJECT = OptionModel$$Parcelable.read(parcel, identityMap);
        choice.add(choice$$INJECT);
      }
    }
    checkboxModel.choice = choice;
    checkboxModel.isLockableInformationShown = (parcel.readInt() == 1);
    ConstraintModel constraintModel;
    constraintModel = ConstraintModel$$Parcelable.read(parcel, identityMap);
    checkboxModel.constraintModel = constraintModel;
    checkboxModel.isInteractionBlocked = (parcel.readInt() == 1);
    checkboxModel.isLockable = (parcel.readInt() == 1);
    checkboxModel.validationMessage = parcel.readString();
    checkboxModel.description = parcel.readString();
    checkboxModel.label = parcel.readString();
    checkboxModel.isVisible = (parcel.readInt() == 1);
    checkboxModel.isSeen = (parcel.readInt() == 1);
    EvaluationNotesResponseModel evaluationNote;
    evaluationNote = EvaluationNotesResponseModel$$Parcelable.read(parcel, identityMap);
    checkboxModel.evaluationNote = evaluationNote;
    // Primitive, read as a plain int.
    checkboxModel.questionNumber = parcel.readInt();
    checkboxModel.isRandom = (parcel.readInt() == 1);
    // Relations use the same size-prefixed encoding as choice.
    int inputRelationModelList$$LIST_SIZE = parcel.readInt();
    List<InputRelationModel> inputRelationModelList;
    if (inputRelationModelList$$LIST_SIZE < 0)
    {
      inputRelationModelList = null;
    }
    else
    { 
      inputRelationModelList = new ArrayList<InputRelationModel>(inputRelationModelList$$LIST_SIZE);
      for (int inputRelationModelList$$I = 0; inputRelationModelList$$I < inputRelationModelList$$LIST_SIZE; inputRelationModelList$$I++)
      {
        InputRelationModel inputRelationModelList$$INJECT;
        inputRelationModelList$$INJECT = InputRelationModel$$Parcelable.read(parcel, identityMap);
        inputRelationModelList.add(inputRelationModelList$$INJECT);
      }
    }
    checkboxModel.inputRelationModelList = inputRelationModelList;
    int optionGroupModel$$LIST_SIZE = parcel.readInt();
    List<OptionGroupModel> optionGroupModel;
    if (optionGroupModel$$LIST_SIZE < 0)
    {
      optionGroupModel = null;
    }
    else
    { 
      // The list is presized to the count read; each group is read through the shared map.
      optionGroupModel = new ArrayList<OptionGroupModel>(optionGroupModel$$LIST_SIZE);
      for (int optionGroupModel$$I = 0; optionGroupModel$$I < optionGroupModel$$LIST_SIZE; optionGroupModel$$I++)
      {
        OptionGroupModel optionGroupModel$$INJECT;
        optionGroupModel$$INJECT = OptionGroupModel$$Parcelable.read(parcel, identityMap);
        optionGroupModel.add(optionGroupModel$$INJECT);
      }
    }
    checkboxModel.optionGroupModel = optionGroupModel;
    MediaModel mediaModel;
    mediaModel = MediaModel$$Parcelable.read(parcel, identityMap);
    checkboxModel.mediaModel = mediaModel;
    // The marker is read first, and a second int is read only when the marker is not negative.
    checkboxModel.id = (parcel.readInt() < 0
        ?  null : parcel.readInt());
    checkboxModel.isCompleted = (parcel.readInt() == 1);
    // Also stores the finished model under its stream index so later references to it resolve.
    identityMap.put(identity, checkboxModel);
    return checkboxModel;
  }
}
