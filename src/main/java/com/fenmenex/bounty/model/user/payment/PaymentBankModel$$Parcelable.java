/*
 * Wraps a PaymentBankModel so it can be passed as a Parcelable. It flattens the model's base
 * fields and its nested bank information model into a Parcel, and rebuilds them in the same order.
 * A ParcelIdentityMap shared across both levels turns repeated instances into index references.
 */
package com.fenmenex.bounty.model.user.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenmenex.bounty.model.user.payment.types.UserBankInformationModel$$Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class PaymentBankModel$$Parcelable implements Parcelable, ParcelWrapper<PaymentBankModel> {
    /**
     * The wrapped model: whatever the constructor received, and what getParcel hands back
     * unchanged.
     */
    public PaymentBankModel paymentBankModel$$0;
    public static final Parcelable.Creator<PaymentBankModel$$Parcelable> CREATOR = new Parcelable.Creator<PaymentBankModel$$Parcelable>() {
        @Override
        public PaymentBankModel$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level rebuild uses its own identity map, so indexes never resolve against
            // objects from a different parcel.
            return new PaymentBankModel$$Parcelable(PaymentBankModel$$Parcelable.read(parcel, new ParcelIdentityMap()));
        }

        @Override
        public PaymentBankModel$$Parcelable[] newArray(int size) {
            return new PaymentBankModel$$Parcelable[size];
        }
    };

    public PaymentBankModel$$Parcelable(PaymentBankModel paymentBankModel) {
        this.paymentBankModel$$0 = paymentBankModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.paymentBankModel$$0, parcel, flags, new ParcelIdentityMap());
    }

    public static void write(PaymentBankModel paymentBankModel, Parcel parcel, int flags, ParcelIdentityMap identity) {
        int identityHash = identity.getId(paymentBankModel);
        if (identityHash != -1) {
            parcel.writeInt(identityHash);
            return;
        }
        identity.instances.add(paymentBankModel);
        parcel.writeInt(identity.instances.size() - 1);
        // The nested model goes first, ahead of the base fields, and uses the same map; read
        // consumes it at exactly this position.
        UserBankInformationModel$$Parcelable.write(paymentBankModel.userBankInformationModel, parcel, flags, identity);
        parcel.writeInt(paymentBankModel.isSelected ? 1 : 0);
        if (paymentBankModel.id == null) {
            parcel.writeInt(-1);
            parcel.writeString(paymentBankModel.title);
            return;
        }
        parcel.writeInt(1);
        parcel.writeInt(paymentBankModel.id.intValue());
        parcel.writeString(paymentBankModel.title);
    }

    /**
     * Reads the leading index. A known index returns the object already built; otherwise a new
     * model is created and filled field by field in write's order.
     */
    public static PaymentBankModel read(Parcel parcel, ParcelIdentityMap identity) {
        int identityHash = parcel.readInt();
        if (identity.containsId(identityHash)) {
            if (!identity.isInLoop(identityHash)) {
                return (PaymentBankModel) identity.getObject(identityHash);
            }
            // Reached when the map reports the known index as still in a loop, so a half-built
            // instance is never returned to the caller.
            throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        // Register the instance before reading nested values so references back to it resolve
        int __id = identity.nextId();
        PaymentBankModel paymentBankModel = new PaymentBankModel();
        identity.put(__id, paymentBankModel);
        boolean isSelected;
        Integer id;
        paymentBankModel.userBankInformationModel = UserBankInformationModel$$Parcelable.read(parcel, identity);
        if (parcel.readInt() == 1) {
            isSelected = true;
        } else {
            isSelected = false;
        }
        paymentBankModel.isSelected = isSelected;
        // Any negative marker means null and no id int follows; a non-negative marker is followed
        // by the id itself.
        if (parcel.readInt() < 0) {
            id = null;
        } else {
            id = Integer.valueOf(parcel.readInt());
        }
        paymentBankModel.id = id;
        paymentBankModel.title = parcel.readString();
        identity.put(identityHash, paymentBankModel);
        return paymentBankModel;
    }

    @Override
    public PaymentBankModel getParcel() {
        return this.paymentBankModel$$0;
    }
}
