/*
 * Converts a PaymentIninalModel to and from a Parcel through static write and read methods that
 * share one ParcelIdentityMap per top-level call. The nested information model's write and read
 * receive the same map, so an object that appears twice is written once and then referenced by its
 * index. Field order is fixed: index, nested model, selected flag, id marker with optional id,
 * title.
 */
package com.fenmenex.bounty.model.user.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenmenex.bounty.model.user.payment.types.UserIninalInformationModel$$Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class PaymentIninalModel$$Parcelable implements Parcelable, ParcelWrapper<PaymentIninalModel> {
    public PaymentIninalModel paymentIninalModel$$0;
    public static final Parcelable.Creator<PaymentIninalModel$$Parcelable> CREATOR = new Parcelable.Creator<PaymentIninalModel$$Parcelable>() {
        @Override
        public PaymentIninalModel$$Parcelable createFromParcel(Parcel parcel) {
            return new PaymentIninalModel$$Parcelable(PaymentIninalModel$$Parcelable.read(parcel, new ParcelIdentityMap()));
        }

        @Override
        public PaymentIninalModel$$Parcelable[] newArray(int size) {
            // Supplies a typed array of the requested size, as the Parcelable.Creator contract
            // requires.
            return new PaymentIninalModel$$Parcelable[size];
        }
    };

    public PaymentIninalModel$$Parcelable(PaymentIninalModel paymentIninalModel) {
        this.paymentIninalModel$$0 = paymentIninalModel;
    }

    @Override
    public int describeContents() {
        // Zero reports that no file descriptors are among the marshalled contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.paymentIninalModel$$0, parcel, flags, new ParcelIdentityMap());
    }

    public static void write(PaymentIninalModel paymentIninalModel, Parcel parcel, int flags, ParcelIdentityMap identity) {
        // getId answers -1 for an instance not yet written; any other value is that instance's
        // earlier index and is written on its own.
        int identityHash = identity.getId(paymentIninalModel);
        if (identityHash != -1) {
            parcel.writeInt(identityHash);
            return;
        }
        identity.instances.add(paymentIninalModel);
        parcel.writeInt(identity.instances.size() - 1);
        // The nested data model is written before the base fields and under the same map, so
        // references it shares with other objects in the parcel are preserved.
        UserIninalInformationModel$$Parcelable.write(paymentIninalModel.userIninalInformationModel, parcel, flags, identity);
        parcel.writeInt(paymentIninalModel.isSelected ? 1 : 0);
        if (paymentIninalModel.id == null) {
            parcel.writeInt(-1);
            // In the null-id branch the title is written right after the -1 marker; the non-null
            // branch writes the id value first.
            parcel.writeString(paymentIninalModel.title);
            return;
        }
        parcel.writeInt(1);
        parcel.writeInt(paymentIninalModel.id.intValue());
        parcel.writeString(paymentIninalModel.title);
    }

    public static PaymentIninalModel read(Parcel parcel, ParcelIdentityMap identity) {
        // The first int is either a back-reference to an object already rebuilt or the index of a
        // new object to build.
        int identityHash = parcel.readInt();
        if (identity.containsId(identityHash)) {
            if (!identity.isInLoop(identityHash)) {
                return (PaymentIninalModel) identity.getObject(identityHash);
            }
            throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        // Register the instance before reading nested values so references back to it resolve
        int __id = identity.nextId();
        PaymentIninalModel paymentIninalModel = new PaymentIninalModel();
        identity.put(__id, paymentIninalModel);
        boolean isSelected;
        Integer id;
        // Consumed first to match write's order; every later field depends on this position.
        paymentIninalModel.userIninalInformationModel = UserIninalInformationModel$$Parcelable.read(parcel, identity);
        if (parcel.readInt() == 1) {
            isSelected = true;
        } else {
            isSelected = false;
        }
        paymentIninalModel.isSelected = isSelected;
        // A marker below zero means the id was null and nothing else belongs to it; a non-negative
        // marker is followed by the id.
        if (parcel.readInt() < 0) {
            id = null;
        } else {
            id = Integer.valueOf(parcel.readInt());
        }
        paymentIninalModel.id = id;
        paymentIninalModel.title = parcel.readString();
        // Maps the index from the stream to the completed object so later references in the same
        // parcel resolve to it.
        identity.put(identityHash, paymentIninalModel);
        return paymentIninalModel;
    }

    @Override
    public PaymentIninalModel getParcel() {
        return this.paymentIninalModel$$0;
    }
}
