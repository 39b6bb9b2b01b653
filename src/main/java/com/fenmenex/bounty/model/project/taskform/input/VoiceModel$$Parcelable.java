/*
 * Flattens a VoiceModel into a Parcel and rebuilds it. It uses the same identity-map scheme as the
 * other wrappers: a key comes first, then the fields, unless the instance was already written in
 * this pass. VoiceModel's fields are written directly in a fixed order that read repeats exactly.
 */
package com.fenmenex.bounty.model.project.taskform.input;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class VoiceModel$$Parcelable
    implements Parcelable, ParcelWrapper<VoiceModel>
{
  public VoiceModel voiceModel$$0;

  public VoiceModel$$Parcelable(VoiceModel voiceModel) {
    this.voiceModel$$0 = voiceModel;
  }

  @Override
  public VoiceModel getParcel() {
    return voiceModel$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(voiceModel$$0, parcel, flags, new ParcelIdentityMap());
  }

  public static void write(VoiceModel voiceModel, Parcel parcel, int flags, ParcelIdentityMap identityMap) {
    int key = identityMap.keyOf(voiceModel);
    // An instance already recorded in the map writes only its key; a new one is appended, and its
    // index is written before its fields.
    if (key != -1) {
      parcel.writeInt(key);
    } else {
      identityMap.instances.add(voiceModel);
      parcel.writeInt(identityMap.instances.size() - 1);
      // duration is written as a long, so read must use readLong at the same position, or every
      // following field shifts.
      parcel.writeLong(voiceModel.duration);
      // A null answerId writes -1 alone, while 5 writes 1 then 5.
      if (voiceModel.answerId == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(voiceModel.answerId);
      }
      parcel.writeInt(voiceModel.isDestroy ? 1 : 0);
      parcel.writeString(voiceModel.localUri);
      parcel.writeString(voiceModel.remoteUrl);
    }
  }

  public static VoiceModel read(Parcel parcel, ParcelIdentityMap identityMap) {
    int key = parcel.readInt();
    if (identityMap.containsKey(key)) {
      if (identityMap.isInProgress(key)) {
        throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (VoiceModel) identityMap.get(key);
      }
    } else {
      // The model is registered before its fields are read and stored again under the stream key
      // when complete.
      int id = identityMap.nextKey();
      VoiceModel voiceModel = new VoiceModel();
      identityMap.put(id, voiceModel);
      voiceModel.duration = parcel.readLong();
      // The value is read only when the flag is non-negative, so null consumes one int and a
      // present id two.
      voiceModel.answerId = parcel.readInt() < 0 ? null : parcel.readInt();
      voiceModel.isDestroy = parcel.readInt() == 1;
      voiceModel.localUri = parcel.readString();
      voiceModel.remoteUrl = parcel.readString();
      identityMap.put(key, voiceModel);
      return voiceModel;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<VoiceModel$$Parcelable> CREATOR = new Creator<VoiceModel$$Parcelable>() {
    @Override
    public VoiceModel$$Parcelable createFromParcel(Parcel parcel) {
      return new VoiceModel$$Parcelable(read(parcel, new ParcelIdentityMap()));
    }

    @Override
    public VoiceModel$$Parcelable[] newArray(int size) {
      return new VoiceModel$$Parcelable[size];
    }
  };
}
