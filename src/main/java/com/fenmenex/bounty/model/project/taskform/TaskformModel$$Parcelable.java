/*
 * Flattens a TaskformModel into a Parcel and rebuilds it, passing each InputGroupModel through
 * InputGroupModel$$Parcelable with one shared identity map. After the identity int come the
 * completion duration as a flag and value, the group list as a count (-1 for null) followed by
 * each group, and the visibility as 1 or 0. Because the map is shared, a group instance listed
 * twice is written once and read back as the same object in both positions.
 */
package com.fenmenex.bounty.model.project.taskform;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class TaskformModel$$Parcelable implements Parcelable, ParcelWrapper<TaskformModel> {

  public TaskformModel taskformModel;

  public static final Parcelable.Creator<TaskformModel$$Parcelable> CREATOR = new Parcelable.Creator<TaskformModel$$Parcelable>() {
    @Override
    public TaskformModel$$Parcelable createFromParcel(Parcel parcel) {
      return new TaskformModel$$Parcelable(TaskformModel$$Parcelable.read(parcel, new ParcelIdentityMap()));
    }

    @Override
    public TaskformModel$$Parcelable[] newArray(int size) {
      return new TaskformModel$$Parcelable[size];
    }
  };

  public TaskformModel$$Parcelable(TaskformModel taskformModel) {
    this.taskformModel = taskformModel;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(taskformModel, parcel, flags, new ParcelIdentityMap());
  }

  public static void write(TaskformModel taskformModel, Parcel parcel, int flags, ParcelIdentityMap identityMap) {
    int identity = identityMap.getId(taskformModel);
    if (identity != -1) {
       parcel.writeInt(identity);
    } else {
       identityMap.values.add(taskformModel);
       // The written identity is the index just added, so it is 0 when this form is the first
       // object in the tree.
       parcel.writeInt(identityMap.values.size() - 1);
      if (taskformModel.getCompleteDuration() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(taskformModel.getCompleteDuration().intValue());
      }
      if (taskformModel.getInputGroupModelList() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(taskformModel.getInputGroupModelList().size());
        // Each group gets its own identity; a repeated group writes only the identity it was given
        // earlier.
        for (InputGroupModel inputGroupModel : taskformModel.getInputGroupModelList()) {
          InputGroupModel$$Parcelable.write(inputGroupModel, parcel, flags, identityMap);
        }
      }
      // The primitive boolean is encoded as 1 for true and 0 for false.
      parcel.writeInt(taskformModel.isVisible() ? 1 : 0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public TaskformModel getParcel() {
    return taskformModel;
  }

  public static TaskformModel read(Parcel parcel, ParcelIdentityMap identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isPlaceHolder(identity)) {
        throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (TaskformModel) identityMap.get(identity);
    } else {
      // The form is registered under a reserved slot before its groups are read, and under its
      // stream identity only after visibility is set, as the other wrappers do.
      int reservation = identityMap.reserve();
      TaskformModel taskformModel = new TaskformModel();
      identityMap.put(reservation, taskformModel);
      // Reads one int for a null duration and two for a present one, mirroring the flag-and-value
      // layout.
      taskformModel.setCompleteDuration(parcel.readInt() < 0 ? null : parcel.readInt());
      int size = parcel.readInt();
      List<InputGroupModel> inputGroupModelList;
      if (size < 0) {
        inputGroupModelList = null;
      } else {
        inputGroupModelList = new ArrayList<InputGroupModel>(size);
        for (int i = 0; i < size; i++) {
          // Passing the same map lets a repeated identity resolve to the group already built
          // earlier in this list.
          inputGroupModelList.add(InputGroupModel$$Parcelable.read(parcel, identityMap));
        }
      }
      taskformModel.setInputGroupModelList(inputGroupModelList);
      // Assigns the field directly because the model has no setter for it; any value other than 1
      // reads as false.
      taskformModel.isVisible = parcel.readInt() == 1;
      identityMap.put(identity, taskformModel);
      return taskformModel;
    }
  }

}
