/*
 * Converts a ProjectModel to and from an Android Parcel. write first emits an instance id, then
 * every field in a fixed order, handing the nested RewardModel and each TaskModel to their own
 * static write with the same ParcelIdentityMap; read consumes exactly that order and rebuilds the
 * object. The shared map lets an instance met again within one call be written as its id alone and
 * restored from the map. writeToParcel and CREATOR are the Parcelable entry points and each starts
 * a fresh map, while the static methods let other wrappers nest a project inside their own
 * records.
 */
package com.fenmenex.bounty.model.project;

import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class ProjectModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenmenex.bounty.model.project.ProjectModel>
{

    /**
     * Wrapped project; set by the constructor, serialized by writeToParcel and handed back by
     * getParcel.
     */
    public com.fenmenex.bounty.model.project.ProjectModel projectModel$$0;

    public ProjectModel$$Parcelable(
            com.fenmenex.bounty.model.project.ProjectModel project) {
        this.projectModel$$0 = project;
    }

    @SuppressWarnings("unchecked")
    public static com.fenmenex.bounty.model.project.ProjectModel read(android.os.Parcel parcel,
            ParcelIdentityMap identityCollection) {
        int id = parcel.readInt();
        int id$0 = id;
        // An id seen before refers back to an instance that is already (being) read
        if (identityCollection.containsReservedId(id$0)) {
            // An id the map still marks as in progress cannot be resolved to a finished object, so
            // reading stops with ParcelLoopException.
            if (identityCollection.isInProgress(id$0)) {
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.fenmenex.bounty.model.project.ProjectModel) identityCollection.getReservedInstance(id$0);
        }
        // The empty instance is registered under a fresh id before the nested reward and task
        // reads, which receive the same map.
        int id$1 = identityCollection.reserveId();
        com.fenmenex.bounty.model.project.ProjectModel projectModel$2;
        projectModel$2 = new com.fenmenex.bounty.model.project.ProjectModel();
        identityCollection.put(id$1, projectModel$2);
        projectModel$2.reward = com.fenmenex.bounty.model.RewardModel$$Parcelable.read(parcel, identityCollection);
        // Booleans travel as an int: only 1 reads as true, any other value as false.
        projectModel$2.accept_identity_verified_users = parcel.readInt() == 1;
        String supportType$name = parcel.readString();
        // Enums travel by constant name; a null name gives null, and a name SupportType lacks
        // makes Enum.valueOf throw IllegalArgumentException.
        projectModel$2.supportType = ((supportType$name == null) ? null : ((com.fenmenex.bounty.model.enums.SupportType) Enum.valueOf(com.fenmenex.bounty.model.enums.SupportType.class, supportType$name)));
        projectModel$2.accountName = ((String) parcel.readString());
        projectModel$2.description = ((String) parcel.readString());
        projectModel$2.shortDescription = ((String) parcel.readString());
        projectModel$2.tagName = ((String) parcel.readString());
        String type$name = parcel.readString();
        projectModel$2.type = ((type$name == null) ? null : ((com.fenmenex.bounty.model.enums.TaskType) Enum.valueOf(com.fenmenex.bounty.model.enums.TaskType.class, type$name)));
        projectModel$2.photoURL = ((String) parcel.readString());
        projectModel$2.wallpaperURL = ((String) parcel.readString());
        projectModel$2.projectCategory = ((String) parcel.readString());
        projectModel$2.name = ((String) parcel.readString());
        projectModel$2.scheduling = ((String) parcel.readString());
        // The first readInt takes the null flag: negative (write uses -1) means null and nothing
        // follows, otherwise a second readInt takes the value, so id 42 arrives as ints 1 then 42.
        projectModel$2.id = ((Integer) (parcel.readInt() < 0 ? null : parcel.readInt()));
        projectModel$2.extraText = ((String) parcel.readString());
        projectModel$2.isCommunity = parcel.readInt() == 1;
        // A negative size means a null list and an empty list arrives as 0; two tasks arrive as 2
        // followed by two TaskModel records.
        int tasks$get_size$7 = parcel.readInt();
        java.util.List<com.fenmenex.bounty.model.project.TaskModel> tasks;
        if ((tasks$get_size$7 < 0)) {
            tasks = null;
        } else {
            tasks = new java.util.ArrayList<com.fenmenex.bounty.model.project.TaskModel>(tasks$get_size$7);
            for (int tasks_index$6 = 0; (tasks_index$6 < tasks$get_size$7); tasks_index$6++) {
                tasks.add(com.fenmenex.bounty.model.project.TaskModel$$Parcelable.read(parcel, identityCollection));
            }
        }
        projectModel$2.tasks = tasks;
        // The finished object is stored again under the id taken from the parcel.
        identityCollection.put(id$0, projectModel$2);
        return projectModel$2;
    }

    public static void write(com.fenmenex.bounty.model.project.ProjectModel projectModel, android.os.Parcel parcel, int flags, ParcelIdentityMap identityCollection) {
        // getKey gives -1 for an object not yet written with this map; otherwise only its id is
        // written and none of its fields.
        int id = identityCollection.getKey(projectModel);
        if (id != -1) {
            parcel.writeInt(id);
            return;
        }
        // First occurrence: its id is its index in the written instances
        identityCollection.instances.add(projectModel);
        // If two instances were already written in this call, this project becomes the third entry
        // and gets id 2.
        parcel.writeInt(identityCollection.instances.size() - 1);
        // Field order from here on must match read exactly; changing it on one side alone shifts
        // every later value.
        com.fenmenex.bounty.model.RewardModel$$Parcelable.write(projectModel.reward, parcel, flags, identityCollection);
        parcel.writeInt(projectModel.accept_identity_verified_users ? 1 : 0);
        parcel.writeString(((projectModel.supportType == null)?null:projectModel.supportType.name()));
        parcel.writeString(projectModel.accountName);
        parcel.writeString(projectModel.description);
        parcel.writeString(projectModel.shortDescription);
        parcel.writeString(projectModel.tagName);
        parcel.writeString(((projectModel.type == null)?null:projectModel.type.name()));
        parcel.writeString(projectModel.photoURL);
        parcel.writeString(projectModel.wallpaperURL);
        parcel.writeString(projectModel.projectCategory);
        parcel.writeString(projectModel.name);
        parcel.writeString(projectModel.scheduling);
        // The nullable id is a flag int, -1 for null, or 1 followed by the value.
        if (projectModel.id == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(projectModel.id);
        }
        parcel.writeString(projectModel.extraText);
        parcel.writeInt(projectModel.isCommunity ? 1 : 0);
        if (projectModel.tasks == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(projectModel.tasks.size());
            for (com.fenmenex.bounty.model.project.TaskModel tasks_item: projectModel.tasks) {
                com.fenmenex.bounty.model.project.TaskModel$$Parcelable.write(tasks_item, parcel, flags, identityCollection);
            }
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // A new map per call means repeated instances are detected only inside this one write.
        write(projectModel$$0, parcel, flags, new ParcelIdentityMap());
    }

    @Override
    public com.fenmenex.bounty.model.project.ProjectModel getParcel() {
        return projectModel$$0;
    }

    public final static Parcelable.Creator<com.fenmenex.bounty.model.project.ProjectModel$$Parcelable> CREATOR = new Creator<com.fenmenex.bounty.model.project.ProjectModel$$Parcelable>() {


        @Override
        public com.fenmenex.bounty.model.project.ProjectModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // Reads with a new map, matching the fresh map writeToParcel starts with.
            return new com.fenmenex.bounty.model.project.ProjectModel$$Parcelable(read(parcel, new ParcelIdentityMap()));
        }

        @Override
        public com.fenmenex.bounty.model.project.ProjectModel$$Parcelable[] newArray(int size) {
            return new com.fenmenex.bounty.model.project.ProjectModel$$Parcelable[size] ;
        }

    }
    ;

}
