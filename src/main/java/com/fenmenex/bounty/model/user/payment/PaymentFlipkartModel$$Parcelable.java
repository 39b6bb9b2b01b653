/*
 * Serializes a PaymentFlipkartModel into a Parcel and back, exposing it through
 * ParcelWrapper.getParcel. The static write and read do the work under one ParcelIdentityMap,
 * which they pass down to the nested information model's own methods. The result is that object
 * identity survives the trip within one parcel.
 */
package com.fenmenex.bounty.model.user.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenmenex.bounty.model.user.payment.types.UserFlipkartInformationModel$$Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class PaymentFlipkartModel$$Parcelable implements Parcelable, ParcelWrapper<PaymentFlipkartModel> {
    public PaymentFlipkartModel paymentFlipkartModel$$0;
    public static final Parcelable.Creator<PaymentFlipkartModel$$Parcelable> CREATOR = new Parcelable.Creator<PaymentFlipkartModel$$Parcelable>() {
        @Override
        public PaymentFlipkartModel$$Parcelable createFromParcel(Parcel parcel) {
            // Called by the framework on the receiving side; reading starts from an empty identity
            // map.
            return new PaymentFlipkartModel$$Parcelable(PaymentFlipkartModel$$Parcelable.read(parcel, new ParcelIdentityMap()));
        }

        @Override
        public PaymentFlipkartModel$$Parcelable[] newArray(int size) {
            return new PaymentFlipkartModel$$Parcelable[size];
        }
    };

    public PaymentFlipkartModel$$Parcelable(PaymentFlipkartModel paymentFlipkartModel) {
        this.paymentFlipkartModel$$0 = paymentFlipkartModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.paymentFlipkartModel$$0, parcel, flags, new ParcelIdentityMap());
    }

    public static void write(PaymentFlipkartModel paymentFlipkartModel, Parcel parcel, int flags, ParcelIdentityMap identity) {
        int identityHash = identity.getId(paymentFlipkartModel);
        // Any result other than -1 means this instance was already written in this parcel, so only
        // that index goes out and no fields are repeated.
        if (identityHash != -1) {
            parcel.writeInt(identityHash);
            return;
        }
        identity.instances.add(paymentFlipkartModel);
        parcel.writeInt(identity.instances.size() - 1);
        UserFlipkartInformationModel$$Parcelable.write(paymentFlipkartModel.userFlipkartInformationModel, parcel, flags, identity);
        // The selection flag is written as 1 for true and 0 for false; read treats only 1 as true.
        parcel.writeInt(paymentFlipkartModel.isSelected ? 1 : 0);
        if (paymentFlipkartModel.id == null) {
            // With no id, only the -1 marker is written before the title, so read must not consume
            // an id int in this case.
            parcel.writeInt(-1);
            parcel.writeString(paymentFlipkartModel.title);
            return;
        }
        parcel.writeInt(1);
        parcel.writeInt(paymentFlipkartModel.id.intValue());
        parcel.writeString(paymentFlipkartModel.title);
    }

    public static PaymentFlipkartModel read(Parcel parcel, ParcelIdentityMap identity) {
        int identityHash = parcel.readInt();
        // An index already present in the map is a back-reference to an object rebuilt earlier in
        // this same parcel.
        if (identity.containsId(identityHash)) {
            if (!identity.isInLoop(identityHash)) {
                return (PaymentFlipkartModel) identity.getObject(identityHash);
            }
            throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        // Register the instance before reading nested values so references back to it resolve
        int __id = identity.nextId();
        PaymentFlipkartModel paymentFlipkartModel = new PaymentFlipkartModel();
        identity.put(__id, paymentFlipkartModel);
        boolean isSelected;
        Integer id;
        // Reading the nested model first mirrors write's order; swapping the two would misalign
        // every field read after it.
        paymentFlipkartModel.userFlipkartInformationModel = UserFlipkartInformationModel$$Parcelable.read(parcel, identity);
        if (parcel.readInt() == 1) {
            isSelected = true;
        } else {
            isSelected = false;
        }
        paymentFlipkartModel.isSelected = isSelected;
        if (parcel.readInt() < 0) {
            id = null;
        } else {
            // Reached for a non-negative marker, e.g. marker 1 followed by 7 gives id 7.
            id = Integer.valueOf(parcel.readInt());
        }
        paymentFlipkartModel.id = id;
        // The title is always the last field, read whether or not an id was present.
        paymentFlipkartModel.title = parcel.readString();
        identity.put(identityHash, paymentFlipkartModel);
        return paymentFlipkartModel;
    }

    @Override
    public PaymentFlipkartModel getParcel() {
        return this.paymentFlipkartModel$$0;
    }
}
