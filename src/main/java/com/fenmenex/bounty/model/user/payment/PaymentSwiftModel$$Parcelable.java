/*
 * Converts a PaymentSwiftModel to Parcel data and back as a Parcelable. The static write and read
 * get a new ParcelIdentityMap from writeToParcel or the CREATOR and pass it to
 * UserSwiftInformationModel$$Parcelable. An object reached twice is therefore written once and
 * then referred to by index. The order of values (index, nested bank model, isSelected, nullable
 * id, title) is fixed and must stay identical in write and read.
 */
package com.fenmenex.bounty.model.user.payment;

import android.os.Parcelable;

import com.fenmenex.bounty.model.user.payment.types.UserSwiftInformationModel$$Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class PaymentSwiftModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenmenex.bounty.model.user.payment.PaymentSwiftModel>
{

    /**
     * Wrapped SWIFT model. The constructor or read assigns it, and getParcel returns it.
     */
    public com.fenmenex.bounty.model.user.payment.PaymentSwiftModel paymentSwiftModel;

    public PaymentSwiftModel$$Parcelable(com.fenmenex.bounty.model.user.payment.PaymentSwiftModel model) {
        paymentSwiftModel = model;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(paymentSwiftModel, parcel, flags, new ParcelIdentityMap());
    }

    /**
     * Writes a lone index for an instance the map already knows. Otherwise it records the instance
     * and writes its index followed by its fields.
     */
    public static void write(com.fenmenex.bounty.model.user.payment.PaymentSwiftModel model, android.os.Parcel parcel, int flags, ParcelIdentityMap identityMap) {
        int identity = identityMap.getId(model);
        if (identity != (-1)) {
            parcel.writeInt(identity);
        } else {
            // first occurrence: record the instance and write its new index before its fields
            identityMap.instances.add(model);
            // Index of the instance just added. For example, after the parent and one nested
            // object have been recorded, a new instance gets 2.
            parcel.writeInt(identityMap.instances.size() - 1);
            // The bank details model goes first and shares the map, so it is numbered after this
            // model.
            UserSwiftInformationModel$$Parcelable.write(model.userSwiftInformationModel, parcel, flags, identityMap);
            parcel.writeInt((model.isSelected ? 1 : 0));
            // The null flag lets read tell a missing id from a value. Null becomes -1; id 100
            // becomes 1, 100.
            if (model.id == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(model.id);
            }
            parcel.writeString(model.title);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.fenmenex.bounty.model.user.payment.PaymentSwiftModel getParcel() {
        return paymentSwiftModel;
    }

    /**
     * Creates the wrapper from a parcel, starting indexes afresh with a new map.
     */
    public static final android.os.Parcelable.Creator<com.fenmenex.bounty.model.user.payment.PaymentSwiftModel$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.fenmenex.bounty.model.user.payment.PaymentSwiftModel$$Parcelable>() {


        @Override
        public com.fenmenex.bounty.model.user.payment.PaymentSwiftModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.fenmenex.bounty.model.user.payment.PaymentSwiftModel$$Parcelable(read(parcel, new ParcelIdentityMap()));
        }

        @Override
        public com.fenmenex.bounty.model.user.payment.PaymentSwiftModel$$Parcelable[] newArray(int size) {
            return new com.fenmenex.bounty.model.user.payment.PaymentSwiftModel$$Parcelable[size];
        }

    };

    public static com.fenmenex.bounty.model.user.payment.PaymentSwiftModel read(android.os.Parcel parcel, ParcelIdentityMap identityMap) {
        int identity = parcel.readInt();
        // A previously read index returns the existing object. If that object is still under
        // construction, reading stops with ParcelLoopException.
        if (identityMap.contains(identity)) {
            if (identityMap.isBeingConstructed(identity)) {
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.fenmenex.bounty.model.user.payment.PaymentSwiftModel) identityMap.getInstance(identity);
        }
        // The model is in the map under a fresh id before the nested bank model is read from the
        // same parcel.
        int realIdentity = identityMap.nextId();
        com.fenmenex.bounty.model.user.payment.PaymentSwiftModel model = new com.fenmenex.bounty.model.user.payment.PaymentSwiftModel();
        identityMap.put(realIdentity, model);
        model.userSwiftInformationModel = UserSwiftInformationModel$$Parcelable.read(parcel, identityMap);
        model.isSelected = (parcel.readInt() == 1);
        // A negative flag yields null after one int; any other flag is followed by the id.
        model.id = (parcel.readInt() < 0) ? null : parcel.readInt();
        model.title = parcel.readString();
        // Stores the finished model under the index read from the parcel so later back-references
        // resolve to it.
        identityMap.put(identity, model);
        return model;
    }

}
