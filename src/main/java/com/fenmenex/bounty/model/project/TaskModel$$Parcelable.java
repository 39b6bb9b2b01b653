/*
 * Flattens a TaskModel into an Android Parcel and rebuilds it, wrapping the model so it can be
 * passed as a Parcelable. writeToParcel and CREATOR.createFromParcel each start a fresh
 * ParcelIdentityMap and hand off to the static write and read. The nested model wrappers are
 * called with that same map, so an object reached twice in one parcel is written once and then
 * referred to by its handle. read must consume values in exactly the order write produces them, so
 * that field sequence is the parcel format. Nullable numbers, Booleans and the question list each
 * carry a leading int marker, where -1 stands for null.
 */
package com.fenmenex.bounty.model.project;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class TaskModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenmenex.bounty.model.project.TaskModel>
{

  /**
   * The wrapped model: set by the constructor or by createFromParcel, and returned unchanged by
   * getParcel.
   */
  public com.fenmenex.bounty.model.project.TaskModel taskModel;

  public TaskModel$$Parcelable(com.fenmenex.bounty.model.project.TaskModel taskModel$$15) {
    this.taskModel = taskModel$$15;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A new map per top-level write means handles count from zero within each parcel.
    write(taskModel, parcel$$0, flags, new ParcelIdentityMap());
  }

  public static void write(com.fenmenex.bounty.model.project.TaskModel taskModel$$0, Parcel parcel$$1, int flags, ParcelIdentityMap identityMap$$0) {
    // A result of -1 means this task has not yet been written into this parcel; any other value is
    // written alone, and read returns the instance it already rebuilt for it.
    int identity$$0 = identityMap$$0.getHandle(taskModel$$0);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // The handle is the list index after the add, so the first object written gets 0.
      // Registering it before writing any field means a nested object that points back at this
      // task writes only the handle, not the task again.
      identityMap$$0.objects.add(taskModel$$0);
      parcel$$1.writeInt(identityMap$$0.objects.size() - 1);
      parcel$$1.writeString(taskModel$$0.longDescription);
      // Nested models go through their own wrapper's write with the same flags and identity map,
      // so they share one handle numbering.
      com.fenmenex.bounty.model.RewardModel$$Parcelable.write(taskModel$$0.reward, parcel$$1, flags, identityMap$$0);
      // Nullable numbers are written as a marker and then the value: questionCount 5 gives 1 then
      // 5, and null gives only -1, which read turns back into null.
      if (taskModel$$0.questionCount == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(taskModel$$0.questionCount);
      }
      // Primitive booleans are written as 1 or 0 with no null marker.
      parcel$$1.writeInt(taskModel$$0.accept_identity_verified_users ? 1 : 0);
      parcel$$1.writeString(taskModel$$0.address);
      if (taskModel$$0.distance == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeDouble(taskModel$$0.distance);
      }
      if (taskModel$$0.maxSubmissionCount == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeLong(taskModel$$0.maxSubmissionCount);
      }
      // For the list, the marker is also the size: null gives -1, an empty list gives 0 with no
      // elements, and ["a","b"] gives 2, "a", "b".
      if (taskModel$$0.questions == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(taskModel$$0.questions.size());
        for (java.lang.String string$$3 : taskModel$$0.questions) {
          parcel$$1.writeString(string$$3);
        }
      }
      com.fenmenex.bounty.model.project.ProjectModel$$Parcelable.write(taskModel$$0.project, parcel$$1, flags, identityMap$$0);
      parcel$$1.writeString(taskModel$$0.shortDescription);
      // Enums are written by constant name, with a null string for a null field, so renaming a
      // constant stops read from matching values written under the old name.
      parcel$$1.writeString(taskModel$$0.type == null ? null : ((Enum) taskModel$$0.type).name());
      if (taskModel$$0.score == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(taskModel$$0.score);
      }
      parcel$$1.writeString(taskModel$$0.name);
      parcel$$1.writeString(taskModel$$0.scheduling);
      if (taskModel$$0.claimLimit == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(taskModel$$0.claimLimit);
      }
      if (taskModel$$0.viewableStatus == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        // A non-null Boolean writes the marker 1 and then its value as 1 or 0, keeping three
        // distinct states.
        parcel$$1.writeInt(taskModel$$0.viewableStatus.booleanValue() ? 1 : 0);
      }
      com.fenmenex.bounty.model.LocationModel$$Parcelable.write(taskModel$$0.location, parcel$$1, flags, identityMap$$0);
      com.fenmenex.bounty.model.project.constraint.ConstraintModel$$Parcelable.write(taskModel$$0.constraint, parcel$$1, flags, identityMap$$0);
      if (taskModel$$0.id == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(taskModel$$0.id);
      }
      com.fenmenex.bounty.model.project.taskform.TaskformModel$$Parcelable.write(taskModel$$0.taskformModel, parcel$$1, flags, identityMap$$0);
      // userClaimCount is a primitive, so it is written directly with no marker.
      parcel$$1.writeInt(taskModel$$0.userClaimCount);
      parcel$$1.writeInt(taskModel$$0.isDescriptionRequired ? 1 : 0);
      parcel$$1.writeString(taskModel$$0.status == null ? null : ((Enum) taskModel$$0.status).name());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.fenmenex.bounty.model.project.TaskModel getParcel() {
    return taskModel;
  }

  public static final Parcelable.Creator<com.fenmenex.bounty.model.project.TaskModel$$Parcelable> CREATOR = new Parcelable.Creator<com.fenmenex.bounty.model.project.TaskModel$$Parcelable>() {

    @Override
    public com.fenmenex.bounty.model.project.TaskModel$$Parcelable createFromParcel(Parcel parcel$$2) {
      // Each incoming parcel gets its own identity map, matching the fresh map used in
      // writeToParcel.
      return new com.fenmenex.bounty.model.project.TaskModel$$Parcelable(read(parcel$$2, new ParcelIdentityMap()));
    }

    @Override
    public com.fenmenex.bounty.model.project.TaskModel$$Parcelable[] newArray(int size) {
      return new com.fenmenex.bounty.model.project.TaskModel$$Parcelable[size];
    }
  };

  public static com.fenmenex.bounty.model.project.TaskModel read(Parcel parcel$$3, ParcelIdentityMap identityMap$$1) {
    // The first int is either a handle already seen in this parcel or the new handle write
    // assigned to this task.
    int identity$$1 = parcel$$3.readInt();
    // A known handle means the task was rebuilt earlier in this parcel, or is still being rebuilt.
    // If isLoop reports the handle, reading stops with ParcelLoopException; otherwise the stored
    // instance is returned, so shared references come back as one object.
    if (identityMap$$1.containsHandle(identity$$1)) {
      if (identityMap$$1.isLoop(identity$$1)) {
        throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.fenmenex.bounty.model.project.TaskModel) identityMap$$1.getInstance(identity$$1);
    }
    // The empty model is registered before any field is read, so a nested read that meets a handle
    // for it finds an instance.
    int reservation$$6 = identityMap$$1.reserveHandle();
    com.fenmenex.bounty.model.project.TaskModel taskModel$$14 = new com.fenmenex.bounty.model.project.TaskModel();
    identityMap$$1.putInstance(reservation$$6, taskModel$$14);
    taskModel$$14.longDescription = parcel$$3.readString();
    taskModel$$14.reward = com.fenmenex.bounty.model.RewardModel$$Parcelable.read(parcel$$3, identityMap$$1);
    // Any negative marker means null; otherwise exactly one value follows.
    int int$$3 = parcel$$3.readInt();
    if (int$$3 < 0) {
      taskModel$$14.questionCount = null;
    } else {
      taskModel$$14.questionCount = parcel$$3.readInt();
    }
    // Only 1 reads as true; any other int is false.
    taskModel$$14.accept_identity_verified_users = parcel$$3.readInt() == 1;
    taskModel$$14.address = parcel$$3.readString();
    int int$$4 = parcel$$3.readInt();
    if (int$$4 < 0) {
      taskModel$$14.distance = null;
    } else {
      taskModel$$14.distance = parcel$$3.readDouble();
    }
    int int$$5 = parcel$$3.readInt();
    if (int$$5 < 0) {
      taskModel$$14.maxSubmissionCount = null;
    } else {
      taskModel$$14.maxSubmissionCount = parcel$$3.readLong();
    }
    // A negative size gives a null list; otherwise the list is presized and exactly that many
    // strings are read.
    int int$$6 = parcel$$3.readInt();
    java.util.ArrayList<java.lang.String> list$$0;
    if (int$$6 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new java.util.ArrayList<java.lang.String>(int$$6);
      for (int i$$0 = 0; i$$0 < int$$6; i$$0++) {
        java.lang.String string$$5 = parcel$$3.readString();
        list$$0.add(string$$5);
      }
    }
    taskModel$$14.questions = list$$0;
    taskModel$$14.project = com.fenmenex.bounty.model.project.ProjectModel$$Parcelable.read(parcel$$3, identityMap$$1);
    taskModel$$14.shortDescription = parcel$$3.readString();
    java.lang.String string$$6 = parcel$$3.readString();
    // valueOf rebuilds the enum from its name; a name with no matching constant throws
    // IllegalArgumentException.
    taskModel$$14.type = string$$6 == null ? null : (com.fenmenex.bounty.model.enums.TaskType) Enum.valueOf(com.fenmenex.bounty.model.enums.TaskType.class, string$$6);
    int int$$7 = parcel$$3.readInt();
    if (int$$7 < 0) {
      taskModel$$14.score = null;
    } else {
      taskModel$$14.score = parcel$$3.readInt();
    }
    taskModel$$14.name = parcel$$3.readString();
    taskModel$$14.scheduling = parcel$$3.readString();
    int int$$8 = parcel$$3.readInt();
    if (int$$8 < 0) {
      taskModel$$14.claimLimit = null;
    } else {
      taskModel$$14.claimLimit = parcel$$3.readInt();
    }
    int int$$9 = parcel$$3.readInt();
    if (int$$9 < 0) {
      taskModel$$14.viewableStatus = null;
    } else {
      taskModel$$14.viewableStatus = parcel$$3.readInt() == 1;
    }
    taskModel$$14.location = com.fenmenex.bounty.model.LocationModel$$Parcelable.read(parcel$$3, identityMap$$1);
    taskModel$$14.constraint = com.fenmenex.bounty.model.project.constraint.ConstraintModel$$Parcelable.read(parcel$$3, identityMap$$1);
    int int$$10 = parcel$$3.readInt();
    if (int$$10 < 0) {
      taskModel$$14.id = null;
    } else {
      taskModel$$14.id = parcel$$3.readInt();
    }
    taskModel$$14.taskformModel = com.fenmenex.bounty.model.project.taskform.TaskformModel$$Parcelable.read(parcel$$3, identityMap$$1);
    taskModel$$14.userClaimCount = parcel$$3.readInt();
    taskModel$$14.isDescriptionRequired = parcel$$3.readInt() == 1;
    java.lang.String string$$9 = parcel$$3.readString();
    taskModel$$14.status = string$$9 == null ? null : (com.fenmenex.bounty.model.project.TaskModel.Status) Enum.valueOf(com.fenmenex.bounty.model.project.TaskModel.Status.class, string$$9);
    // Stores the finished task under the handle read from the parcel, which is the one that later
    // references use.
    identityMap$$1.putInstance(identity$$1, taskModel$$14);
    return taskModel$$14;
  }
}
