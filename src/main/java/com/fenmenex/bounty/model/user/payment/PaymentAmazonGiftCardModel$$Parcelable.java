/*
 * Carries a PaymentAmazonGiftCardModel through an Android Parcel by wrapping it as a Parcelable.
 * writeToParcel and CREATOR each start a fresh ParcelIdentityMap and pass it to the static write
 * and read, and the nested information model's own write and read receive that same map. An
 * instance seen before is therefore sent as its index alone. The layout read back must match the
 * layout written: reference index, nested model, selected flag, id marker with optional id, then
 * title.
 */
package com.fenmenex.bounty.model.user.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenmenex.bounty.model.user.payment.types.UserAmazonGiftCardInformationModel$$Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class PaymentAmazonGiftCardModel$$Parcelable implements Parcelable, ParcelWrapper<PaymentAmazonGiftCardModel> {
    public PaymentAmazonGiftCardModel paymentAmazonGiftCardModel$$0;
    public static final Parcelable.Creator<PaymentAmazonGiftCardModel$$Parcelable> CREATOR = new Parcelable.Creator<PaymentAmazonGiftCardModel$$Parcelable>() {
        @Override
        public PaymentAmazonGiftCardModel$$Parcelable createFromParcel(Parcel parcel) {
            return new PaymentAmazonGiftCardModel$$Parcelable(PaymentAmazonGiftCardModel$$Parcelable.read(parcel, new ParcelIdentityMap()));
        }

        @Override
        public PaymentAmazonGiftCardModel$$Parcelable[] newArray(int size) {
            return new PaymentAmazonGiftCardModel$$Parcelable[size];
        }
    };

    public PaymentAmazonGiftCardModel$$Parcelable(PaymentAmazonGiftCardModel paymentAmazonGiftCardModel) {
        this.paymentAmazonGiftCardModel$$0 = paymentAmazonGiftCardModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.paymentAmazonGiftCardModel$$0, parcel, flags, new ParcelIdentityMap());
    }

    /**
     * Looks the model up first: if the map already holds it, only its existing index is written
     * and the method returns, so a shared instance costs a single int.
     */
    public static void write(PaymentAmazonGiftCardModel paymentAmazonGiftCardModel, Parcel parcel, int flags, ParcelIdentityMap identity) {
        int identityHash = identity.getId(paymentAmazonGiftCardModel);
        if (identityHash != -1) {
            parcel.writeInt(identityHash);
            return;
        }
        identity.instances.add(paymentAmazonGiftCardModel);
        // A new instance's index is its position in the instances list, e.g. the first object
        // written into a parcel gets 0 and the next gets 1.
        parcel.writeInt(identity.instances.size() - 1);
        UserAmazonGiftCardInformationModel$$Parcelable.write(paymentAmazonGiftCardModel.userAmazonGiftCardInformationModel, parcel, flags, identity);
        parcel.writeInt(paymentAmazonGiftCardModel.isSelected ? 1 : 0);
        // A null id writes the marker -1 with no value after it, while a present id writes 1 and
        // then the value, e.g. id 42 writes 1, 42. The title follows in both branches.
        if (paymentAmazonGiftCardModel.id == null) {
            parcel.writeInt(-1);
            parcel.writeString(paymentAmazonGiftCardModel.title);
            return;
        }
        parcel.writeInt(1);
        parcel.writeInt(paymentAmazonGiftCardModel.id.intValue());
        parcel.writeString(paymentAmazonGiftCardModel.title);
    }

    public static PaymentAmazonGiftCardModel read(Parcel parcel, ParcelIdentityMap identity) {
        int identityHash = parcel.readInt();
        if (identity.containsId(identityHash)) {
            if (!identity.isInLoop(identityHash)) {
                return (PaymentAmazonGiftCardModel) identity.getObject(identityHash);
            }
            throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        // Register the instance before reading nested values so references back to it resolve
        int __id = identity.nextId();
        PaymentAmazonGiftCardModel paymentAmazonGiftCardModel = new PaymentAmazonGiftCardModel();
        identity.put(__id, paymentAmazonGiftCardModel);
        boolean isSelected;
        Integer id;
        paymentAmazonGiftCardModel.userAmazonGiftCardInformationModel = UserAmazonGiftCardInformationModel$$Parcelable.read(parcel, identity);
        // Only the stored value 1 gives true; any other int gives false.
        if (parcel.readInt() == 1) {
            isSelected = true;
        } else {
            isSelected = false;
        }
        paymentAmazonGiftCardModel.isSelected = isSelected;
        if (parcel.readInt() < 0) {
            id = null;
        } else {
            id = Integer.valueOf(parcel.readInt());
        }
        paymentAmazonGiftCardModel.id = id;
        paymentAmazonGiftCardModel.title = parcel.readString();
        // Stores the finished object under the index read from the stream, which is the index any
        // later back-reference in this parcel carries.
        identity.put(identityHash, paymentAmazonGiftCardModel);
        return paymentAmazonGiftCardModel;
    }

    @Override
    public PaymentAmazonGiftCardModel getParcel() {
        return this.paymentAmazonGiftCardModel$$0;
    }
}
