/*
 * Flattens a VideoCaptureModel into an Android Parcel and rebuilds it while keeping object
 * identity within one pass. writeToParcel and CREATOR.createFromParcel each start a fresh
 * ParcelIdentityMap and then call the static write or read. Other wrappers can call those static
 * methods with a shared map, so a nested model is written once and referenced by key afterwards.
 * write and read walk the same fields in the same order and hand nested models to their own
 * wrappers, so a change on one side must be mirrored on the other or every later field is misread.
 */
package com.fenmenex.bounty.model.project.taskform.input;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenmenex.bounty.model.project.taskform.MediaModel$$Parcelable;
import com.fenmenex.bounty.model.project.taskform.input.constraints.ConstraintModel$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class VideoCaptureModel$$Parcelable
    implements Parcelable, ParcelWrapper<VideoCaptureModel>
{
  public VideoCaptureModel videoCaptureModel$$0;

  public VideoCaptureModel$$Parcelable(VideoCaptureModel videoCaptureModel) {
    this.videoCaptureModel$$0 = videoCaptureModel;
  }

  @Override
  public VideoCaptureModel getParcel() {
    return videoCaptureModel$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A new identity map per call limits instance keys to this one parcel.
    write(videoCaptureModel$$0, parcel, flags, new ParcelIdentityMap());
  }

  public static void write(VideoCaptureModel videoCaptureModel, Parcel parcel, int flags, ParcelIdentityMap identityMap) {
    // Every record starts with an int key. When keyOf finds the instance already recorded
    // (anything but -1), only that key is written and the fields are skipped, so a repeated
    // reference costs one int.
    int key = identityMap.keyOf(videoCaptureModel);
    if (key != -1) {
      parcel.writeInt(key);
    } else {
      // A new instance is appended first and its list position becomes its key. In a fresh map the
      // model lands at index 0 and writes 0 before any nested model, so nested references back to
      // it can find it.
      identityMap.instances.add(videoCaptureModel);
      parcel.writeInt(identityMap.instances.size() - 1);
      ImageAnswerModel$$Parcelable.write(videoCaptureModel.response, parcel, flags, identityMap);
      parcel.writeString(videoCaptureModel.remoteUrl);
      // Booleans travel as ints, 1 for true and 0 for false; read turns only 1 back into true.
      parcel.writeInt(videoCaptureModel.isLockableInformationShown ? 1 : 0);
      ConstraintModel$$Parcelable.write(videoCaptureModel.constraintModel, parcel, flags, identityMap);
      parcel.writeInt(videoCaptureModel.isInteractionBlocked ? 1 : 0);
      parcel.writeInt(videoCaptureModel.isLockable ? 1 : 0);
      parcel.writeString(videoCaptureModel.validationMessage);
      parcel.writeString(videoCaptureModel.description);
      parcel.writeString(videoCaptureModel.label);
      parcel.writeInt(videoCaptureModel.isVisible ? 1 : 0);
      parcel.writeInt(videoCaptureModel.isSeen ? 1 : 0);
      EvaluationNotesResponseModel$$Parcelable.write(videoCaptureModel.evaluationNote, parcel, flags, identityMap);
      parcel.writeInt(videoCaptureModel.questionNumber);
      parcel.writeInt(videoCaptureModel.isRandom ? 1 : 0);
      // A null list is written as -1 instead of a size so that read can tell null from empty. Null
      // writes -1 and reads back null, an empty list writes 0 and reads back an empty ArrayList,
      // and two items write 2 followed by two records.
      if (videoCaptureModel.inputRelationModelList == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(videoCaptureModel.inputRelationModelList.size());
        for (InputRelationModel inputRelationModel : videoCaptureModel.inputRelationModelList) {
          InputRelationModel$$Parcelable.write(inputRelationModel, parcel, flags, identityMap);
        }
      }
      if (videoCaptureModel.optionGroupModel == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(videoCaptureModel.optionGroupModel.size());
        for (OptionGroupModel optionGroupModel : videoCaptureModel.optionGroupModel) {
          OptionGroupModel$$Parcelable.write(optionGroupModel, parcel, flags, identityMap);
        }
      }
      MediaModel$$Parcelable.write(videoCaptureModel.mediaModel, parcel, flags, identityMap);
      // The nullable id is preceded by a presence flag: 42 is written as 1 then 42, and null as a
      // single -1.
      if (videoCaptureModel.id == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(videoCaptureModel.id);
      }
      parcel.writeInt(videoCaptureModel.isCompleted ? 1 : 0);
    }
  }

  public static VideoCaptureModel read(Parcel parcel, ParcelIdentityMap identityMap) {
    int key = parcel.readInt();
    // A key already in the map refers to an instance read earlier in this pass. It is returned as
    // is, unless the map still reports it as in progress, in which case ParcelLoopException is
    // raised instead of returning a half-built object.
    if (identityMap.containsKey(key)) {
      if (identityMap.isInProgress(key)) {
        throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (VideoCaptureModel) identityMap.get(key);
      }
    } else {
      // The empty model is registered under the next key before any field is read, so nested reads
      // that point back to it resolve to this same object.
      int id = identityMap.nextKey();
      VideoCaptureModel videoCaptureModel = new VideoCaptureModel();
      identityMap.put(id, videoCaptureModel);
      videoCaptureModel.response = ImageAnswerModel$$Parcelable.read(parcel, identityMap);
      videoCaptureModel.remoteUrl = parcel.readString();
      videoCaptureModel.isLockableInformationShown = parcel.readInt() == 1;
      videoCaptureModel.constraintModel = ConstraintModel$$Parcelable.read(parcel, identityMap);
      videoCaptureModel.isInteractionBlocked = parcel.readInt() == 1;
      videoCaptureModel.isLockable = parcel.readInt() == 1;
      videoCaptureModel.validationMessage = parcel.readString();
      videoCaptureModel.description = parcel.readString();
      videoCaptureModel.label = parcel.readString();
      videoCaptureModel.isVisible = parcel.readInt() == 1;
      videoCaptureModel.isSeen = parcel.readInt() == 1;
      videoCaptureModel.evaluationNote = EvaluationNotesResponseModel$$Parcelable.read(parcel, identityMap);
      videoCaptureModel.questionNumber = parcel.readInt();
      videoCaptureModel.isRandom = parcel.readInt() == 1;
      // A negative length restores a null list; otherwise exactly that many records are read into
      // an ArrayList presized to the length.
      int length = parcel.readInt();
      List<InputRelationModel> inputRelationModelList;
      if (length < 0) {
        inputRelationModelList = null;
      } else {
        inputRelationModelList = new ArrayList<InputRelationModel>(length);
        for (int i = 0;  i < length; i++) {
          inputRelationModelList.add(InputRelationModel$$Parcelable.read(parcel, identityMap));
        }
      }
      videoCaptureModel.inputRelationModelList = inputRelationModelList;
      List<OptionGroupModel> optionGroupModelList;
      length = parcel.readInt();
      if (length < 0) {
        optionGroupModelList = null;
      } else {
        optionGroupModelList = new ArrayList<OptionGroupModel>(length);
        for (int i = 0;  i < length; i++) {
          optionGroupModelList.add(OptionGroupModel$$Parcelable.read(parcel, identityMap));
        }
      }
      videoCaptureModel.optionGroupModel = optionGroupModelList;
      videoCaptureModel.mediaModel = MediaModel$$Parcelable.read(parcel, identityMap);
      // The second readInt runs only when the flag is non-negative, so this consumes one int for
      // null and two for a present id, matching write.
      videoCaptureModel.id = parcel.readInt() < 0 ? null : parcel.readInt();
      videoCaptureModel.isCompleted = parcel.readInt() == 1;
      // The finished model is also stored under the key read from the stream, so later references
      // carrying that key return it.
      identityMap.put(key, videoCaptureModel);
      return videoCaptureModel;
    }
  }

  @Override
  public int describeContents() {
    // Zero means the parcel carries no file descriptors or other special contents.
    return 0;
  }

  /**
   * Android looks up this static CREATOR to rebuild the wrapper. createFromParcel reads with a
   * fresh identity map, and newArray only allocates an empty array of the requested size.
   */
  public static final Creator<VideoCaptureModel$$Parcelable> CREATOR = new Creator<VideoCaptureModel$$Parcelable>() {
    @Override
    public VideoCaptureModel$$Parcelable createFromParcel(Parcel parcel) {
      return new VideoCaptureModel$$Parcelable(read(parcel, new ParcelIdentityMap()));
    }

    @Override
    public VideoCaptureModel$$Parcelable[] newArray(int size) {
      return new VideoCaptureModel$$Parcelable[size];
    }
  };
}
