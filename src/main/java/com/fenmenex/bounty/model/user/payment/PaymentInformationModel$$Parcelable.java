/*
 * Parcels a plain PaymentInformationModel: only the base id, title and selection flag, with no
 * nested data model. So after the reference index, the stream goes straight to the flag. Writing
 * and reading share the index-per-instance scheme through a ParcelIdentityMap created once per
 * top-level call.
 */
package com.fenmenex.bounty.model.user.payment;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class PaymentInformationModel$$Parcelable implements Parcelable, ParcelWrapper<PaymentInformationModel> {
    public PaymentInformationModel paymentInformationModel$$0;
    public static final Parcelable.Creator<PaymentInformationModel$$Parcelable> CREATOR = new Parcelable.Creator<PaymentInformationModel$$Parcelable>() {
        @Override
        public PaymentInformationModel$$Parcelable createFromParcel(Parcel parcel) {
            return new PaymentInformationModel$$Parcelable(PaymentInformationModel$$Parcelable.read(parcel, new ParcelIdentityMap()));
        }

        @Override
        public PaymentInformationModel$$Parcelable[] newArray(int size) {
            return new PaymentInformationModel$$Parcelable[size];
        }
    };

    public PaymentInformationModel$$Parcelable(PaymentInformationModel paymentInformationModel) {
        this.paymentInformationModel$$0 = paymentInformationModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new map per call means indexes start over for each parcel written through this
        // wrapper.
        write(this.paymentInformationModel$$0, parcel, flags, new ParcelIdentityMap());
    }

    public static void write(PaymentInformationModel paymentInformationModel, Parcel parcel, int flags, ParcelIdentityMap identity) {
        int identityHash = identity.getId(paymentInformationModel);
        if (identityHash != -1) {
            parcel.writeInt(identityHash);
            return;
        }
        identity.instances.add(paymentInformationModel);
        parcel.writeInt(identity.instances.size() - 1);
        // Directly after the index comes the flag, encoded as 1 or 0, with no nested model ahead
        // of it as the subclasses have.
        parcel.writeInt(paymentInformationModel.isSelected ? 1 : 0);
        // Id encoding: null becomes the single int -1, and a present id becomes 1 followed by its
        // value; the title is written last either way.
        if (paymentInformationModel.id == null) {
            parcel.writeInt(-1);
            parcel.writeString(paymentInformationModel.title);
            return;
        }
        parcel.writeInt(1);
        parcel.writeInt(paymentInformationModel.id.intValue());
        parcel.writeString(paymentInformationModel.title);
    }

    public static PaymentInformationModel read(Parcel parcel, ParcelIdentityMap identity) {
        int identityHash = parcel.readInt();
        // A known index returns the existing object, or throws when the map flags it as in a loop;
        // only an unknown index leads to construction.
        if (identity.containsId(identityHash)) {
            if (!identity.isInLoop(identityHash)) {
                return (PaymentInformationModel) identity.getObject(identityHash);
            }
            throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        // Register the instance before reading its values so references back to it resolve
        int __id = identity.nextId();
        PaymentInformationModel paymentInformationModel = new PaymentInformationModel();
        identity.put(__id, paymentInformationModel);
        boolean isSelected;
        Integer id;
        if (parcel.readInt() == 1) {
            isSelected = true;
        } else {
            isSelected = false;
        }
        paymentInformationModel.isSelected = isSelected;
        // A negative marker yields null without reading further; otherwise the next int is the id.
        if (parcel.readInt() < 0) {
            id = null;
        } else {
            id = Integer.valueOf(parcel.readInt());
        }
        paymentInformationModel.id = id;
        paymentInformationModel.title = parcel.readString();
        // Records the completed object under the index taken from the stream, for later
        // back-references in this parcel.
        identity.put(identityHash, paymentInformationModel);
        return paymentInformationModel;
    }

    @Override
    public PaymentInformationModel getParcel() {
        return this.paymentInformationModel$$0;
    }
}
