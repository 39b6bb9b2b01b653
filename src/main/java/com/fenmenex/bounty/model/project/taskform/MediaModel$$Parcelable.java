/*
 * Flattens a MediaModel into a Parcel and rebuilds it, using the identity scheme shared by the
 * other wrappers: an identity int, then the fields only on an instance's first occurrence. The
 * three URL lists are written in the fixed order video, image, voice, each as a count (-1 for
 * null) followed by that many strings, and read takes them in the same order. For example, videos
 * ["a","b"], images null and voice [] on a fresh map write 0, 2, "a", "b", -1, 0.
 */
package com.fenmenex.bounty.model.project.taskform;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class MediaModel$$Parcelable implements Parcelable, ParcelWrapper<MediaModel> {

  public MediaModel mediaModel;

  public static final Parcelable.Creator<MediaModel$$Parcelable> CREATOR = new Parcelable.Creator<MediaModel$$Parcelable>() {
    @Override
    public MediaModel$$Parcelable createFromParcel(Parcel parcel) {
      // Uses a new identity map per top-level unparcel, so identities from another parcel are
      // never reused.
      return new MediaModel$$Parcelable(MediaModel$$Parcelable.read(parcel, new ParcelIdentityMap()));
    }

    @Override
    public MediaModel$$Parcelable[] newArray(int size) {
      return new MediaModel$$Parcelable[size];
    }
  };

  public MediaModel$$Parcelable(MediaModel mediaModel) {
    this.mediaModel = mediaModel;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(mediaModel, parcel, flags, new ParcelIdentityMap());
  }

  public static void write(MediaModel mediaModel, Parcel parcel, int flags, ParcelIdentityMap identityMap) {
    // -1 means this instance has not yet been written under this map.
    int identity = identityMap.getId(mediaModel);
    if (identity != -1) {
       parcel.writeInt(identity);
    } else {
       identityMap.values.add(mediaModel);
       // The identity is the instance's index in the map's values list, so the first model written
       // is 0 and the next is 1.
       parcel.writeInt(identityMap.values.size() - 1);
      // Null lists are written as -1 and empty ones as 0, so read restores null and empty as
      // different results.
      if (mediaModel.getVideoUrlList() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(mediaModel.getVideoUrlList().size());
        // writeString accepts null, so a null entry inside a list comes back as null.
        for (String stringData : mediaModel.getVideoUrlList()) {
          parcel.writeString(stringData);
        }
      }
      if (mediaModel.getImageUrlList() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(mediaModel.getImageUrlList().size());
        for (String stringData : mediaModel.getImageUrlList()) {
          parcel.writeString(stringData);
        }
      }
      if (mediaModel.getVoiceUrlList() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(mediaModel.getVoiceUrlList().size());
        for (String stringData : mediaModel.getVoiceUrlList()) {
          parcel.writeString(stringData);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public MediaModel getParcel() {
    return mediaModel;
  }

  public static MediaModel read(Parcel parcel, ParcelIdentityMap identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isPlaceHolder(identity)) {
        throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (MediaModel) identityMap.get(identity);
    } else {
      // Registering under a reserved slot first, and under the stream identity only after every
      // list is set, lets isPlaceHolder catch a back-reference to an unfinished instance.
      int reservation = identityMap.reserve();
      MediaModel mediaModel = new MediaModel();
      identityMap.put(reservation, mediaModel);
      // Each count is checked on its own; a negative count yields a null list and no strings are
      // read for it.
      int size = parcel.readInt();
      List<String> list;
      if (size < 0) {
        list = null;
      } else {
        list = new ArrayList<String>(size);
        for (int i = 0; i < size; i++) {
          list.add(parcel.readString());
        }
      }
      mediaModel.setVideoUrlList(list);
      int size1 = parcel.readInt();
      List<String> list1;
      if (size1 < 0) {
        list1 = null;
      } else {
        list1 = new ArrayList<String>(size1);
        for (int i1 = 0; i1 < size1; i1++) {
          list1.add(parcel.readString());
        }
      }
      mediaModel.setImageUrlList(list1);
      int size2 = parcel.readInt();
      List<String> list2;
      if (size2 < 0) {
        list2 = null;
      } else {
        list2 = new ArrayList<String>(size2);
        for (int i2 = 0; i2 < size2; i2++) {
          list2.add(parcel.readString());
        }
      }
      mediaModel.setVoiceUrlList(list2);
      // From here on, a later reference carrying this identity returns this instance from the
      // branch above.
      identityMap.put(identity, mediaModel);
      return mediaModel;
    }
  }

}
