/*
 * Flattens a TaskGroupModel into a Parcel and rebuilds it. After the identity int, the task count
 * is written as a flag and a value, and the center is delegated to LocationModel$$Parcelable using
 * the same identity map. Because the map is shared, a LocationModel instance already written
 * earlier in the same tree goes out only as its identity. Read must take the count ints before the
 * location, in the order write emits them.
 */
package com.fenmenex.bounty.model.project.taskform;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenmenex.bounty.model.LocationModel$$Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class TaskGroupModel$$Parcelable implements Parcelable, ParcelWrapper<TaskGroupModel> {

  public TaskGroupModel taskGroupModel;

  public static final Parcelable.Creator<TaskGroupModel$$Parcelable> CREATOR = new Parcelable.Creator<TaskGroupModel$$Parcelable>() {
    @Override
    public TaskGroupModel$$Parcelable createFromParcel(Parcel parcel) {
      return new TaskGroupModel$$Parcelable(TaskGroupModel$$Parcelable.read(parcel, new ParcelIdentityMap()));
    }

    @Override
    public TaskGroupModel$$Parcelable[] newArray(int size) {
      return new TaskGroupModel$$Parcelable[size];
    }
  };

  public TaskGroupModel$$Parcelable(TaskGroupModel taskGroupModel) {
    this.taskGroupModel = taskGroupModel;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(taskGroupModel, parcel, flags, new ParcelIdentityMap());
  }

  public static void write(TaskGroupModel taskGroupModel, Parcel parcel, int flags, ParcelIdentityMap identityMap) {
    int identity = identityMap.getId(taskGroupModel);
    // An instance already in the map is written as its identity alone; its fields went out at its
    // first occurrence.
    if (identity != -1) {
       parcel.writeInt(identity);
    } else {
       identityMap.values.add(taskGroupModel);
       parcel.writeInt(identityMap.values.size() - 1);
      // -1 marks a null count; otherwise 1 and the value follow, so a count of 5 writes 1, 5.
      if (taskGroupModel.getTaskCount() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(taskGroupModel.getTaskCount().intValue());
      }
      // Passing identityMap on keeps one identity numbering across the group and its center.
      LocationModel$$Parcelable.write(taskGroupModel.getCenter(), parcel, flags, identityMap);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public TaskGroupModel getParcel() {
    return taskGroupModel;
  }

  public static TaskGroupModel read(Parcel parcel, ParcelIdentityMap identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isPlaceHolder(identity)) {
        throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (TaskGroupModel) identityMap.get(identity);
    } else {
      int reservation = identityMap.reserve();
      TaskGroupModel taskGroupModel = new TaskGroupModel();
      identityMap.put(reservation, taskGroupModel);
      // The second readInt runs only when the flag is not negative, so a null count consumes one
      // int and a present count consumes two.
      taskGroupModel.setTaskCount(parcel.readInt() < 0 ? null : parcel.readInt());
      // The shared map makes a center seen earlier in this parcel come back as the same
      // LocationModel instance.
      taskGroupModel.setCenter(LocationModel$$Parcelable.read(parcel, identityMap));
      identityMap.put(identity, taskGroupModel);
      return taskGroupModel;
    }
  }

}
