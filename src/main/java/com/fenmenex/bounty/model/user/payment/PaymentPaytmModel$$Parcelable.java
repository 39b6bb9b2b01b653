/*
 * Converts a PaymentPaytmModel to Parcel data and back as a Parcelable. A new ParcelIdentityMap,
 * made in writeToParcel or createFromParcel, is threaded through the static write and read and
 * into UserPaytmInformationModel$$Parcelable. This lets each instance be written once and later
 * met by index. write and read must visit the same values in the same order (index, nested model,
 * isSelected, flagged id, title), because the parcel carries no field names.
 */
package com.fenmenex.bounty.model.user.payment;

import android.os.Parcelable;

import com.fenmenex.bounty.model.user.payment.types.UserPaytmInformationModel$$Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class PaymentPaytmModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenmenex.bounty.model.user.payment.PaymentPaytmModel>
{

    /**
     * Wrapped model. It is set on construction or after unparceling and returned by getParcel.
     */
    public com.fenmenex.bounty.model.user.payment.PaymentPaytmModel paymentPaytmModel;

    public PaymentPaytmModel$$Parcelable(com.fenmenex.bounty.model.user.payment.PaymentPaytmModel model) {
        paymentPaytmModel = model;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(paymentPaytmModel, parcel, flags, new ParcelIdentityMap());
    }

    /**
     * Writes only an index for an instance the map already holds. Otherwise it records the
     * instance, writes its new index, and then writes its fields.
     */
    public static void write(com.fenmenex.bounty.model.user.payment.PaymentPaytmModel model, android.os.Parcel parcel, int flags, ParcelIdentityMap identityMap) {
        int identity = identityMap.getId(model);
        if (identity != (-1)) {
            parcel.writeInt(identity);
        } else {
            // first occurrence: record the instance and write its new index before its fields
            identityMap.instances.add(model);
            // The index equals the new list size minus one. The first model written in a parcel is
            // therefore index 0.
            parcel.writeInt(identityMap.instances.size() - 1);
            // The nested model shares the identity map, so objects inside it are numbered after
            // this model.
            UserPaytmInformationModel$$Parcelable.write(model.userPaytmInformationModel, parcel, flags, identityMap);
            parcel.writeInt((model.isSelected ? 1 : 0));
            // The id takes one int (-1) when null, or two ints (1, value) when set. For example,
            // id 15 is written as 1, 15.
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
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public com.fenmenex.bounty.model.user.payment.PaymentPaytmModel getParcel() {
        return paymentPaytmModel;
    }

    /**
     * Rebuilds the wrapper from a parcel, starting a new identity map so indexes start afresh.
     */
    public static final android.os.Parcelable.Creator<com.fenmenex.bounty.model.user.payment.PaymentPaytmModel$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.fenmenex.bounty.model.user.payment.PaymentPaytmModel$$Parcelable>() {


        @Override
        public com.fenmenex.bounty.model.user.payment.PaymentPaytmModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.fenmenex.bounty.model.user.payment.PaymentPaytmModel$$Parcelable(read(parcel, new ParcelIdentityMap()));
        }

        @Override
        public com.fenmenex.bounty.model.user.payment.PaymentPaytmModel$$Parcelable[] newArray(int size) {
            return new com.fenmenex.bounty.model.user.payment.PaymentPaytmModel$$Parcelable[size];
        }

    };

    public static com.fenmenex.bounty.model.user.payment.PaymentPaytmModel read(android.os.Parcel parcel, ParcelIdentityMap identityMap) {
        int identity = parcel.readInt();
        // A known index returns the object built earlier from this parcel. An object still under
        // construction instead raises ParcelLoopException.
        if (identityMap.contains(identity)) {
            if (identityMap.isBeingConstructed(identity)) {
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.fenmenex.bounty.model.user.payment.PaymentPaytmModel) identityMap.getInstance(identity);
        }
        // The empty model is placed in the map under a fresh id before its nested model is read.
        int realIdentity = identityMap.nextId();
        com.fenmenex.bounty.model.user.payment.PaymentPaytmModel model = new com.fenmenex.bounty.model.user.payment.PaymentPaytmModel();
        identityMap.put(realIdentity, model);
        model.userPaytmInformationModel = UserPaytmInformationModel$$Parcelable.read(parcel, identityMap);
        model.isSelected = (parcel.readInt() == 1);
        // Mirrors the id encoding in write: a negative flag gives null; otherwise the following
        // int is the id.
        model.id = (parcel.readInt() < 0) ? null : parcel.readInt();
        model.title = parcel.readString();
        // Records the finished model under the index read from the parcel.
        identityMap.put(identity, model);
        return model;
    }

}
