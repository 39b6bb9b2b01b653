/*
 * Converts a PaymentPaypalModel to Parcel data and back, wrapping it as a Parcelable.
 * writeToParcel and createFromParcel each start a new ParcelIdentityMap and pass it to the static
 * write and read. Those methods also hand the map to UserPaypalInformationModel$$Parcelable, so an
 * object reached again is stored as an index instead of a copy. The order of values in write
 * (index, nested model, isSelected, nullable id, title) must match read exactly, or every value
 * after the first mismatch is read wrongly.
 */
package com.fenmenex.bounty.model.user.payment;

import android.os.Parcelable;

import com.fenmenex.bounty.model.user.payment.types.UserPaypalInformationModel$$Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class PaymentPaypalModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenmenex.bounty.model.user.payment.PaymentPaypalModel>
{

    /**
     * Wrapped model. The constructor or the CREATOR's read sets it, and getParcel returns it
     * unchanged.
     */
    public com.fenmenex.bounty.model.user.payment.PaymentPaypalModel paymentPaypalModel;

    public PaymentPaypalModel$$Parcelable(com.fenmenex.bounty.model.user.payment.PaymentPaypalModel model) {
        paymentPaypalModel = model;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(paymentPaypalModel, parcel, flags, new ParcelIdentityMap());
    }

    /**
     * Emits the model's index from the shared map, followed by its fields only when the map has
     * not recorded the instance before.
     */
    public static void write(com.fenmenex.bounty.model.user.payment.PaymentPaypalModel model, android.os.Parcel parcel, int flags, ParcelIdentityMap identityMap) {
        int identity = identityMap.getId(model);
        if (identity != (-1)) {
            parcel.writeInt(identity);
        } else {
            // first occurrence: record the instance and write its new index before its fields
            identityMap.instances.add(model);
            // Writes the zero-based position of the just-added instance. With two instances
            // already recorded, this one is written as 2.
            parcel.writeInt(identityMap.instances.size() - 1);
            // Nested email model before the scalar fields, using the same map so shared instances
            // keep one index.
            UserPaypalInformationModel$$Parcelable.write(model.userPaypalInformationModel, parcel, flags, identityMap);
            parcel.writeInt((model.isSelected ? 1 : 0));
            // Null id becomes the single int -1; otherwise the flag 1 precedes the value, e.g. id
            // 7 gives 1, 7.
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
    public com.fenmenex.bounty.model.user.payment.PaymentPaypalModel getParcel() {
        return paymentPaypalModel;
    }

    /**
     * Entry point Android uses to recreate the wrapper; it reads the model with a new map for this
     * parcel.
     */
    public static final android.os.Parcelable.Creator<com.fenmenex.bounty.model.user.payment.PaymentPaypalModel$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.fenmenex.bounty.model.user.payment.PaymentPaypalModel$$Parcelable>() {


        @Override
        public com.fenmenex.bounty.model.user.payment.PaymentPaypalModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.fenmenex.bounty.model.user.payment.PaymentPaypalModel$$Parcelable(read(parcel, new ParcelIdentityMap()));
        }

        @Override
        public com.fenmenex.bounty.model.user.payment.PaymentPaypalModel$$Parcelable[] newArray(int size) {
            return new com.fenmenex.bounty.model.user.payment.PaymentPaypalModel$$Parcelable[size];
        }

    };

    public static com.fenmenex.bounty.model.user.payment.PaymentPaypalModel read(android.os.Parcel parcel, ParcelIdentityMap identityMap) {
        int identity = parcel.readInt();
        // An index already known means the object was read earlier in this parcel; unless it is
        // still under construction, that same object is returned.
        if (identityMap.contains(identity)) {
            if (identityMap.isBeingConstructed(identity)) {
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.fenmenex.bounty.model.user.payment.PaymentPaypalModel) identityMap.getInstance(identity);
        }
        // Reserves a fresh id and puts the empty model in the map before nested reads, so they can
        // refer back to it.
        int realIdentity = identityMap.nextId();
        com.fenmenex.bounty.model.user.payment.PaymentPaypalModel model = new com.fenmenex.bounty.model.user.payment.PaymentPaypalModel();
        identityMap.put(realIdentity, model);
        model.userPaypalInformationModel = UserPaypalInformationModel$$Parcelable.read(parcel, identityMap);
        model.isSelected = (parcel.readInt() == 1);
        // A negative flag means null and takes one int. Any other flag is followed by the id,
        // which is read as a second int.
        model.id = (parcel.readInt() < 0) ? null : parcel.readInt();
        model.title = parcel.readString();
        // Stores the completed model under the index that came from the parcel, for later
        // references to this instance.
        identityMap.put(identity, model);
        return model;
    }

}
