/*
 * Lets a PaymentTrendyolGiftCardModel travel in an Android Parcel by writing its fields one by one
 * and giving each instance an identity number from a ParcelIdentityMap. writeToParcel and CREATOR
 * each start a new map and then call the static write and read. Other wrappers can call write and
 * read with their own map when this model is nested inside theirs. write emits the identity
 * number, then the nested information model, the selection flag, the optional id and the title,
 * and read must take them back in exactly that order. An instance met again in the same pass is
 * stored as its number alone and comes back as the same object.
 */
package com.fenmenex.bounty.model.user.payment;

import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class PaymentTrendyolGiftCardModel$$Parcelable implements Parcelable, ParcelWrapper<com.fenmenex.bounty.model.user.payment.PaymentTrendyolGiftCardModel> {

    /**
     * The wrapped model: getParcel returns it unchanged and writeToParcel serializes it.
     */
    public com.fenmenex.bounty.model.user.payment.PaymentTrendyolGiftCardModel paymentTrendyolGiftCardModel$$0;

    public PaymentTrendyolGiftCardModel$$Parcelable(com.fenmenex.bounty.model.user.payment.PaymentTrendyolGiftCardModel paymentTrendyolGiftCardModel$$2) {
        paymentTrendyolGiftCardModel$$0 = paymentTrendyolGiftCardModel$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(paymentTrendyolGiftCardModel$$0, parcel$$0, flags, new ParcelIdentityMap());
    }

    /**
     * If the map already knows the instance, a single int is enough. A new instance is numbered
     * with the map's current size, so in a fresh map the first object gets 0 and the next gets 1.
     * It is added to the map before its fields are written, so any reference back to it from a
     * nested value resolves to that number.
     */
    public static void write(com.fenmenex.bounty.model.user.payment.PaymentTrendyolGiftCardModel paymentTrendyolGiftCardModel$$1, android.os.Parcel parcel$$1, int flags, ParcelIdentityMap identityMap$$0) {
        int identity$$1 = identityMap$$0.getKey(paymentTrendyolGiftCardModel$$1);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            identity$$1 = identityMap$$0.values.size();
            identityMap$$0.values.add(paymentTrendyolGiftCardModel$$1);
            parcel$$1.writeInt(identity$$1);
            // The nested model is written with the same map, so numbering is shared across the
            // whole object graph.
            com.fenmenex.bounty.model.user.payment.types.UserTrendyolGiftCardInformationModel$$Parcelable.write(paymentTrendyolGiftCardModel$$1.userTrendyolGiftCardInformationModel, parcel$$1, flags, identityMap$$0);
            parcel$$1.writeInt(paymentTrendyolGiftCardModel$$1.isSelected ? 1 : 0);
            // The nullable id becomes a -1 marker, or a 1 followed by the value, so id 42 is
            // stored as the ints 1, 42.
            if (paymentTrendyolGiftCardModel$$1.id == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(paymentTrendyolGiftCardModel$$1.id);
            }
            parcel$$1.writeString(paymentTrendyolGiftCardModel$$1.title);
        }
    }

    @Override
    public int describeContents() {
        // The parcel carries no file descriptors, so no content flags are reported.
        return 0;
    }

    @Override
    public com.fenmenex.bounty.model.user.payment.PaymentTrendyolGiftCardModel getParcel() {
        return paymentTrendyolGiftCardModel$$0;
    }

    public static final Parcelable.Creator<com.fenmenex.bounty.model.user.payment.PaymentTrendyolGiftCardModel$$Parcelable> CREATOR = new Parcelable.Creator<com.fenmenex.bounty.model.user.payment.PaymentTrendyolGiftCardModel$$Parcelable>() {

        @Override
        public com.fenmenex.bounty.model.user.payment.PaymentTrendyolGiftCardModel$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            // The new map means identity numbers only have meaning inside this one parcel.
            return new com.fenmenex.bounty.model.user.payment.PaymentTrendyolGiftCardModel$$Parcelable(read(parcel$$2, new ParcelIdentityMap()));
        }

        @Override
        public com.fenmenex.bounty.model.user.payment.PaymentTrendyolGiftCardModel$$Parcelable[] newArray(int size) {
            return new com.fenmenex.bounty.model.user.payment.PaymentTrendyolGiftCardModel$$Parcelable[size];
        }

    };

    /**
     * Rebuilds a model and resolves identity numbers against the ones already read into this map.
     * A number that is reserved but not yet finished means an object refers back to itself while
     * it is still being built, so reading stops with ParcelLoopException.
     */
    public static com.fenmenex.bounty.model.user.payment.PaymentTrendyolGiftCardModel read(android.os.Parcel parcel$$3, ParcelIdentityMap identityMap$$1) {
        int identity$$0 = parcel$$3.readInt();
        if (identityMap$$1.containsKey(identity$$0)) {
            if (identityMap$$1.isReserved(identity$$0)) {
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.fenmenex.bounty.model.user.payment.PaymentTrendyolGiftCardModel) identityMap$$1.get(identity$$0);
        }
        // Register the instance under a reserved key before reading nested values
        int reservation$$0 = identityMap$$1.reserve();
        com.fenmenex.bounty.model.user.payment.PaymentTrendyolGiftCardModel paymentTrendyolGiftCardModel$$4;
        identityMap$$1.put(reservation$$0, paymentTrendyolGiftCardModel$$4 = new com.fenmenex.bounty.model.user.payment.PaymentTrendyolGiftCardModel());
        paymentTrendyolGiftCardModel$$4.userTrendyolGiftCardInformationModel = com.fenmenex.bounty.model.user.payment.types.UserTrendyolGiftCardInformationModel$$Parcelable.read(parcel$$3, identityMap$$1);
        paymentTrendyolGiftCardModel$$4.isSelected = parcel$$3.readInt() == 1;
        // The first readInt is the presence marker. The second runs only when the marker is not
        // negative, so the ints 1, 42 give 42, while -1 gives null and uses up one int.
        paymentTrendyolGiftCardModel$$4.id = parcel$$3.readInt() < 0 ? null : parcel$$3.readInt();
        paymentTrendyolGiftCardModel$$4.title = parcel$$3.readString();
        // Maps the stream's identity number to the finished instance, so later back-references in
        // this parcel return it.
        identityMap$$1.put(identity$$0, paymentTrendyolGiftCardModel$$4);
        return paymentTrendyolGiftCardModel$$4;
    }

}
