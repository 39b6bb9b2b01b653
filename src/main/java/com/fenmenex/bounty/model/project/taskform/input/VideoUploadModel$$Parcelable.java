/*
 * Writes a VideoUploadModel to an Android Parcel and reads it back, so that a shared instance
 * appears once per pass. The instance methods writeToParcel and CREATOR.createFromParcel open a
 * fresh ParcelIdentityMap and delegate to the static write and read. Other wrappers call those
 * static methods with their own map when the model is nested. Both methods handle the same fields
 * in the same order, with nested models passed to their own wrappers, so any field added, removed
 * or reordered on one side must change on the other too.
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

public class VideoUploadModel$$Parcelable
    implements Parcelable, ParcelWrapper<VideoUploadModel>
{
  public VideoUploadModel videoUploadModel$$0;

  public VideoUploadModel$$Parcelable(VideoUploadModel videoUploadModel) {
    this.videoUploadModel$$0 = videoUploadModel;
  }

  @Override
  public VideoUploadModel getParcel() {
    return videoUploadModel$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A fresh identity map keeps instance keys local to this one write.
    write(videoUploadModel$$0, parcel, flags, new ParcelIdentityMap());
  }

  public static void write(VideoUploadModel videoUploadModel, Parcel parcel, int flags, ParcelIdentityMap identityMap) {
    // Each record opens with an int key. If keyOf already knows the instance (any result other
    // than -1), only that key is written and its fields are not repeated.
    int key = identityMap.keyOf(videoUploadModel);
    if (key != -1) {
      parcel.writeInt(key);
    } else {
      // A first-seen instance is added to the list and its index becomes its key: the first model
      // in a fresh map writes 0, ahead of its nested models, so they can refer back to it.
      identityMap.instances.add(videoUploadModel);
      parcel.writeInt(identityMap.instances.size() - 1);
      ImageAnswerModel$$Parcelable.write(videoUploadModel.response, parcel, flags, identityMap);
      parcel.writeString(videoUploadModel.remoteUrl);
      // Each boolean becomes 1 or 0; read maps only 1 back to true.
      parcel.writeInt(videoUploadModel.isLockableInformationShown ? 1 : 0);
      ConstraintModel$$Parcelable.write(videoUploadModel.constraintModel, parcel, flags, identityMap);
      parcel.writeInt(videoUploadModel.isInteractionBlocked ? 1 : 0);
      parcel.writeInt(videoUploadModel.isLockable ? 1 : 0);
      parcel.writeString(videoUploadModel.validationMessage);
      parcel.writeString(videoUploadModel.description);
      parcel.writeString(videoUploadModel.label);
      parcel.writeInt(videoUploadModel.isVisible ? 1 : 0);
      parcel.writeInt(videoUploadModel.isSeen ? 1 : 0);
      EvaluationNotesResponseModel$$Parcelable.write(videoUploadModel.evaluationNote, parcel, flags, identityMap);
      parcel.writeInt(videoUploadModel.questionNumber);
      parcel.writeInt(videoUploadModel.isRandom ? 1 : 0);
      // A null list writes -1 in place of a size, so read restores null for -1, an empty ArrayList
      // for 0, and for 3 an ArrayList of the three records that follow.
      if (videoUploadModel.inputRelationModelList == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(videoUploadModel.inputRelationModelList.size());
        for (InputRelationModel inputRelationModel : videoUploadModel.inputRelationModelList) {
          InputRelationModel$$Parcelable.write(inputRelationModel, parcel, flags, identityMap);
        }
      }
      if (videoUploadModel.optionGroupModel == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(videoUploadModel.optionGroupModel.size());
        for (OptionGroupModel optionGroupModel : videoUploadModel.optionGroupModel) {
          OptionGroupModel$$Parcelable.write(optionGroupModel, parcel, flags, identityMap);
        }
      }
      MediaModel$$Parcelable.write(videoUploadModel.mediaModel, parcel, flags, identityMap);
      // The id is preceded by a presence flag: 7 becomes 1 then 7, and null becomes a single -1.
      if (videoUploadModel.id == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(videoUploadModel.id);
      }
      parcel.writeInt(videoUploadModel.isCompleted ? 1 : 0);
    }
  }

  public static VideoUploadModel read(Parcel parcel, ParcelIdentityMap identityMap) {
    int key = parcel.readInt();
    // A key seen earlier in this pass returns the instance already built, but a key the map still
    // marks as in progress raises ParcelLoopException rather than returning an unfinished object.
    if (identityMap.containsKey(key)) {
      if (identityMap.isInProgress(key)) {
        throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (VideoUploadModel) identityMap.get(key);
      }
    } else {
      // The model is put in the map under the next key before its fields are read, so nested
      // references back to it resolve to the same instance.
      int id = identityMap.nextKey();
      VideoUploadModel videoUploadModel = new VideoUploadModel();
      identityMap.put(id, videoUploadModel);
      videoUploadModel.response = ImageAnswerModel$$Parcelable.read(parcel, identityMap);
      videoUploadModel.remoteUrl = parcel.readString();
      videoUploadModel.isLockableInformationShown = parcel.readInt() == 1;
      videoUploadModel.constraintModel = ConstraintModel$$Parcelable.read(parcel, identityMap);
      videoUploadModel.isInteractionBlocked = parcel.readInt() == 1;
      videoUploadModel.isLockable = parcel.readInt() == 1;
      videoUploadModel.validationMessage = parcel.readString();
      videoUploadModel.description = parcel.readString();
      videoUploadModel.label = parcel.readString();
      videoUploadModel.isVisible = parcel.readInt() == 1;
      videoUploadModel.isSeen = parcel.readInt() == 1;
      videoUploadModel.evaluationNote = EvaluationNotesResponseModel$$Parcelable.read(parcel, identityMap);
      videoUploadModel.questionNumber = parcel.readInt();
      videoUploadModel.isRandom = parcel.readInt() == 1;
      // A negative length means null; otherwise that many records are read into an ArrayList
      // presized to the length.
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
      videoUploadModel.inputRelationModelList = inputRelationModelList;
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
      videoUploadModel.optionGroupModel = optionGroupModelList;
      videoUploadModel.mediaModel = MediaModel$$Parcelable.read(parcel, identityMap);
      // The flag is read first and the value only when the flag is non-negative, so null consumes
      // one int and a present id two, as write laid them out.
      videoUploadModel.id = parcel.readInt() < 0 ? null : parcel.readInt();
      videoUploadModel.isCompleted = parcel.readInt() == 1;
      // The model is stored again under the key read from the stream, so later references carrying
      // that key get this instance.
      identityMap.put(key, videoUploadModel);
      return videoUploadModel;
    }
  }

  @Override
  public int describeContents() {
    // No file descriptors or other special contents are carried.
    return 0;
  }

  /**
   * The Android parcel machinery finds the wrapper through this static CREATOR. createFromParcel
   * reads with a fresh identity map, and newArray just allocates an array of the requested size.
   */
  public static final Creator<VideoUploadModel$$Parcelable> CREATOR = new Creator<VideoUploadModel$$Parcelable>() {
    @Override
    public VideoUploadModel$$Parcelable createFromParcel(Parcel parcel) {
      return new VideoUploadModel$$Parcelable(read(parcel, new ParcelIdentityMap()));
    }

    @Override
    public VideoUploadModel$$Parcelable[] newArray(int size) {
      return new VideoUploadModel$$Parcelable[size];
    }
  };
}
