/*
 * Converts a PaymentPaparaModel to Android Parcel data and back by wrapping it as a Parcelable.
 * writeToParcel and the CREATOR each create a new ParcelIdentityMap and call the static write or
 * read. The nested UserPaparaInformationModel$$Parcelable write and read use that same map, so an
 * instance reached twice is written once and afterwards referred to by its index. write and read
 * must handle the same values in the same order: index, nested information model, isSelected, id
 * with its null flag, then title.
 */
package com.fenmenex.bounty.model.user.payment;

import android.os.Parcelable;

import com.fenmenex.bounty.model.user.payment.types.UserPaparaInformationModel$$Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class PaymentPaparaModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenmenex.bounty.model.user.payment.PaymentPaparaModel>
{

    /**
     * Wrapped model. The constructor sets it, or read sets it through the CREATOR; getParcel
     * returns it as is.
     */
    public com.fenmenex.bounty.model.user.payment.PaymentPaparaModel paymentPaparaModel;

    public PaymentPaparaModel$$Parcelable(com.fenmenex.bounty.model.user.payment.PaymentPaparaModel model) {
        paymentPaparaModel = model;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(paymentPaparaModel, parcel, flags, new ParcelIdentityMap());
    }

    /**
     * Writes the model's index and, only the first time the shared map sees it, its fields. A
     * model already recorded is written as just its earlier index, so a repeated reference costs
     * one int.
     */
    public static void write(com.fenmenex.bounty.model.user.payment.PaymentPaparaModel model, android.os.Parcel parcel, int flags, ParcelIdentityMap identityMap) {
        int identity = identityMap.getId(model);
        if (identity != (-1)) {
            parcel.writeInt(identity);
        } else {
            // first occurrence: record the instance and write its new index before its fields
            identityMap.instances.add(model);
            // The index is the position just appended. For example, the third instance recorded
            // gets 2, and read uses that number as the instance's key.
            parcel.writeInt(identityMap.instances.size() - 1);
            // The nested model is written first and shares identityMap, so any instances inside it
            // are numbered after this one.
            UserPaparaInformationModel$$Parcelable.write(model.userPaparaInformationModel, parcel, flags, identityMap);
            parcel.writeInt((model.isSelected ? 1 : 0));
            // A null id is one int, -1. A value is a 1 flag followed by the number, so id 42
            // becomes the ints 1, 42. read checks this flag to learn whether a second int follows.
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
        // Returning 0 declares no special contents such as file descriptors.
        return 0;
    }

    @Override
    public com.fenmenex.bounty.model.user.payment.PaymentPaparaModel getParcel() {
        return paymentPaparaModel;
    }

    /**
     * Android calls this to rebuild the wrapper; each call starts its own identity map, so indexes
     * from different parcels never mix.
     */
    public static final android.os.Parcelable.Creator<com.fenmenex.bounty.model.user.payment.PaymentPaparaModel$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.fenmenex.bounty.model.user.payment.PaymentPaparaModel$$Parcelable>() {


        @Override
        public com.fenmenex.bounty.model.user.payment.PaymentPaparaModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.fenmenex.bounty.model.user.payment.PaymentPaparaModel$$Parcelable(read(parcel, new ParcelIdentityMap()));
        }

        @Override
        public com.fenmenex.bounty.model.user.payment.PaymentPaparaModel$$Parcelable[] newArray(int size) {
            return new com.fenmenex.bounty.model.user.payment.PaymentPaparaModel$$Parcelable[size];
        }

    };

    public static com.fenmenex.bounty.model.user.payment.PaymentPaparaModel read(android.os.Parcel parcel, ParcelIdentityMap identityMap) {
        int identity = parcel.readInt();
        // An index already in the map means this instance was read earlier from the same parcel,
        // so the existing object is returned and no copy is made.
        if (identityMap.contains(identity)) {
            // If the map still reports the instance as under construction, the parcel points back
            // at an unfinished object and reading stops with ParcelLoopException.
            if (identityMap.isBeingConstructed(identity)) {
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.fenmenex.bounty.model.user.payment.PaymentPaparaModel) identityMap.getInstance(identity);
        }
        // The empty model is put in the map before its fields are read, so nested reads on the
        // same map can already reach it.
        int realIdentity = identityMap.nextId();
        com.fenmenex.bounty.model.user.payment.PaymentPaparaModel model = new com.fenmenex.bounty.model.user.payment.PaymentPaparaModel();
        identityMap.put(realIdentity, model);
        model.userPaparaInformationModel = UserPaparaInformationModel$$Parcelable.read(parcel, identityMap);
        model.isSelected = (parcel.readInt() == 1);
        // The flag is read first. A negative flag (-1 for null) uses one int and gives null;
        // otherwise the next int is the id. Changing this order would shift every later value.
        model.id = (parcel.readInt() < 0) ? null : parcel.readInt();
        model.title = parcel.readString();
        // The finished model is stored under the index read from the parcel, which is the key
        // later back-references look up.
        identityMap.put(identity, model);
        return model;
    }

}
