/*
 * Converts a PaymentRequestModel, whose only value is a nullable paymentInformationId, to Parcel
 * data and back as a Parcelable. writeToParcel and the CREATOR each create a ParcelIdentityMap for
 * the static write and read. An instance seen again is written as just its index, and read returns
 * the object already built for that index. Each model takes either an index plus a flagged id, or
 * a lone index for a repeat.
 */
package com.fenmenex.bounty.model.user.payment;

import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class PaymentRequestModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenmenex.bounty.model.user.payment.PaymentRequestModel>
{

    /**
     * Wrapped request model. The constructor or the CREATOR sets it, and getParcel returns it.
     */
    public com.fenmenex.bounty.model.user.payment.PaymentRequestModel paymentRequestModel;

    public PaymentRequestModel$$Parcelable(com.fenmenex.bounty.model.user.payment.PaymentRequestModel model) {
        paymentRequestModel = model;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(paymentRequestModel, parcel, flags, new ParcelIdentityMap());
    }

    /**
     * Writes the model's index and, the first time the map sees it, the id with its null flag. A
     * repeated instance is a single int.
     */
    public static void write(com.fenmenex.bounty.model.user.payment.PaymentRequestModel model, android.os.Parcel parcel, int flags, ParcelIdentityMap identityMap) {
        int identity = identityMap.getId(model);
        if (identity != (-1)) {
            parcel.writeInt(identity);
        } else {
            // first occurrence: record the instance and write its new index before its fields
            identityMap.instances.add(model);
            // Writes the position of the instance just recorded, so the first request in a parcel
            // is index 0.
            parcel.writeInt(identityMap.instances.size() - 1);
            // A null id is written as -1 alone; a set id as the flag 1 and the value. For example,
            // id 3 gives 1, 3, and null gives -1.
            if (model.paymentInformationId == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(model.paymentInformationId);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.fenmenex.bounty.model.user.payment.PaymentRequestModel getParcel() {
        return paymentRequestModel;
    }

    /**
     * Android uses this to rebuild the wrapper, reading the model with a new identity map.
     */
    public static final android.os.Parcelable.Creator<com.fenmenex.bounty.model.user.payment.PaymentRequestModel$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.fenmenex.bounty.model.user.payment.PaymentRequestModel$$Parcelable>() {


        @Override
        public com.fenmenex.bounty.model.user.payment.PaymentRequestModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.fenmenex.bounty.model.user.payment.PaymentRequestModel$$Parcelable(read(parcel, new ParcelIdentityMap()));
        }

        @Override
        public com.fenmenex.bounty.model.user.payment.PaymentRequestModel$$Parcelable[] newArray(int size) {
            return new com.fenmenex.bounty.model.user.payment.PaymentRequestModel$$Parcelable[size];
        }

    };

    public static com.fenmenex.bounty.model.user.payment.PaymentRequestModel read(android.os.Parcel parcel, ParcelIdentityMap identityMap) {
        int identity = parcel.readInt();
        // If the index was read before in this parcel, the existing object is returned, or
        // ParcelLoopException is thrown if it is still being built.
        if (identityMap.contains(identity)) {
            if (identityMap.isBeingConstructed(identity)) {
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.fenmenex.bounty.model.user.payment.PaymentRequestModel) identityMap.getInstance(identity);
        }
        // The empty model is registered under a fresh id before its field is read, as the other
        // wrappers in this package do.
        int realIdentity = identityMap.nextId();
        com.fenmenex.bounty.model.user.payment.PaymentRequestModel model = new com.fenmenex.bounty.model.user.payment.PaymentRequestModel();
        identityMap.put(realIdentity, model);
        // Consumes one int for null (negative flag) or two ints for a value, matching write.
        model.paymentInformationId = (parcel.readInt() < 0) ? null : parcel.readInt();
        // Stores the completed model under the index from the parcel, the key later references
        // use.
        identityMap.put(identity, model);
        return model;
    }

}
