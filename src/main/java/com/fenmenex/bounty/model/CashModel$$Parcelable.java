/*
 * Wraps a CashModel so it can cross an Android Parcel, writing its amount and then its nested
 * currency. writeToParcel and CREATOR each start a new ParcelIdentityMap, while the static write
 * and read take a map from the caller so outer wrappers can thread one map through nested objects.
 * The map gives each instance an index, so an object referenced again in the same pass is written
 * only as that index. read must consume the ints and doubles in exactly the order write produced
 * them.
 */
package com.fenmenex.bounty.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class CashModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenmenex.bounty.model.CashModel>
{

  public com.fenmenex.bounty.model.CashModel cashModel;

  public CashModel$$Parcelable(com.fenmenex.bounty.model.CashModel model) {
    cashModel = model;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(cashModel, parcel, flags, new ParcelIdentityMap());
  }

  public static void write(com.fenmenex.bounty.model.CashModel model, Parcel parcel, int flags, ParcelIdentityMap identityMap) {
    // A result other than -1 means this instance was already written in this pass, so only its
    // index is emitted and its fields are skipped.
    int identity = identityMap .getIndex(model);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      // Adding before the fields are written makes the new index the instance's position in
      // values; with an empty map that index is 0.
      identityMap .values.add(model);
      parcel .writeInt(identityMap .values.size() - 1);
      // A null amount is encoded as the marker -1 with no double after it; read treats any
      // negative marker as null.
      if (model .amount == null) {
        parcel .writeInt(-1);
      } else {
        parcel .writeInt(1);
        parcel .writeDouble(model .amount);
      }
      // Currency goes through the same map, so a currency shared with another object becomes a
      // back-reference.
      com.fenmenex.bounty.model.user.CurrencyModel$$Parcelable.write(model .currency, parcel, flags, identityMap);
    }
  }

  public static final Parcelable.Creator<CashModel$$Parcelable> CREATOR = new Creator<CashModel$$Parcelable> () {

    @Override
    public com.fenmenex.bounty.model.CashModel$$Parcelable createFromParcel(Parcel parcel) {
      return new com.fenmenex.bounty.model.CashModel$$Parcelable(read(parcel, new ParcelIdentityMap()));
    }

    @Override
    public com.fenmenex.bounty.model.CashModel$$Parcelable[] newArray(int size) {
      return new com.fenmenex.bounty.model.CashModel$$Parcelable[size];
    }

  }
  ;

  @Override
  public com.fenmenex.bounty.model.CashModel getParcel() {
    return cashModel;
  }

  public static com.fenmenex.bounty.model.CashModel read(Parcel parcel, ParcelIdentityMap identityMap) {
    int identity = parcel .readInt();
    if (identityMap .contains(identity)) {
      if (identityMap .isBeingRead(identity)) {
        throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return ((com.fenmenex.bounty.model.CashModel) identityMap .get(identity));
      }
    }
    // Reserve a slot first so nested references to this instance can be resolved.
    int reservation = identityMap .reserve();
    com.fenmenex.bounty.model.CashModel model = new com.fenmenex.bounty.model.CashModel();
    identityMap .put(reservation, model);
    model .amount = ((parcel .readInt()<0)?null:parcel .readDouble());
    model .currency = com.fenmenex.bounty.model.user.CurrencyModel$$Parcelable.read(parcel, identityMap);
    identityMap .put(identity, model);
    return model;
  }

}
