/*
 * Wraps a RewardModel for an Android Parcel, writing its experience points and then its cash
 * through CashModel$$Parcelable, which in turn writes the currency. One ParcelIdentityMap is
 * passed down this chain, so every nested object takes the next index in a single shared
 * numbering, and read rebuilds the objects in the same nested order. writeToParcel and CREATOR
 * each begin with a new map, so each top-level parcel stands alone.
 */
package com.fenmenex.bounty.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class RewardModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenmenex.bounty.model.RewardModel>
{

  public com.fenmenex.bounty.model.RewardModel rewardModel;

  public RewardModel$$Parcelable(com.fenmenex.bounty.model.RewardModel model) {
    rewardModel = model;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(rewardModel, parcel, flags, new ParcelIdentityMap());
  }

  public static void write(com.fenmenex.bounty.model.RewardModel model, Parcel parcel, int flags, ParcelIdentityMap identityMap) {
    int identity = identityMap .getIndex(model);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      identityMap .values.add(model);
      // With a map that starts empty, a reward with 50 points and cash 2.5 writes 0, 1, 50; the
      // cash then writes its own index 1, then 1 and 2.5, and passes on to the currency.
      parcel .writeInt(identityMap .values.size() - 1);
      if (model .experiencePoint == null) {
        parcel .writeInt(-1);
      } else {
        parcel .writeInt(1);
        parcel .writeInt(model .experiencePoint);
      }
      com.fenmenex.bounty.model.CashModel$$Parcelable.write(model .cash, parcel, flags, identityMap);
    }
  }

  public static final Parcelable.Creator<RewardModel$$Parcelable> CREATOR = new Creator<RewardModel$$Parcelable> () {

    @Override
    public com.fenmenex.bounty.model.RewardModel$$Parcelable createFromParcel(Parcel parcel) {
      return new com.fenmenex.bounty.model.RewardModel$$Parcelable(read(parcel, new ParcelIdentityMap()));
    }

    @Override
    public com.fenmenex.bounty.model.RewardModel$$Parcelable[] newArray(int size) {
      return new com.fenmenex.bounty.model.RewardModel$$Parcelable[size];
    }

  }
  ;

  @Override
  public com.fenmenex.bounty.model.RewardModel getParcel() {
    return rewardModel;
  }

  public static com.fenmenex.bounty.model.RewardModel read(Parcel parcel, ParcelIdentityMap identityMap) {
    int identity = parcel .readInt();
    if (identityMap .contains(identity)) {
      if (identityMap .isBeingRead(identity)) {
        throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return ((com.fenmenex.bounty.model.RewardModel) identityMap .get(identity));
      }
    }
    // Reserve a slot first so nested references to this instance can be resolved.
    int reservation = identityMap .reserve();
    com.fenmenex.bounty.model.RewardModel model = new com.fenmenex.bounty.model.RewardModel();
    identityMap .put(reservation, model);
    // The marker and the experience value are two separate int reads; a negative marker means null
    // and no value int is consumed.
    model .experiencePoint = ((parcel .readInt()<0)?null:parcel .readInt());
    model .cash = com.fenmenex.bounty.model.CashModel$$Parcelable.read(parcel, identityMap);
    // Storing the reward under the identity read from the parcel lets any later reference to that
    // index in the same pass resolve to this object.
    identityMap .put(identity, model);
    return model;
  }

}
