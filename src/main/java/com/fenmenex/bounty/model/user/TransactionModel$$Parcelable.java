/*
 * Moves a TransactionModel across an Android Parcel: an int identity key, then createdAt, total,
 * validationMessage, id and status, in an order read must repeat. The nested CashModel is handed
 * to CashModel$$Parcelable with the same ParcelIdentityMap and flags, so one identity map covers
 * the transaction and its total. Boxed numbers use a marker int before their value, and the status
 * enum travels as its constant name.
 */
package com.fenmenex.bounty.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenmenex.bounty.model.CashModel$$Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class TransactionModel$$Parcelable implements Parcelable, ParcelWrapper<TransactionModel> {
    public static final Parcelable.Creator<TransactionModel$$Parcelable> CREATOR = new Parcelable.Creator<TransactionModel$$Parcelable>() {
        @Override // android.os.Parcelable.Creator
        public TransactionModel$$Parcelable createFromParcel(Parcel parcel) {
            return new TransactionModel$$Parcelable(TransactionModel$$Parcelable.read(parcel, new ParcelIdentityMap()));
        }

        @Override // android.os.Parcelable.Creator
        public TransactionModel$$Parcelable[] newArray(int i) {
            return new TransactionModel$$Parcelable[i];
        }
    };
    public TransactionModel transactionModel$$0;

    public TransactionModel$$Parcelable(TransactionModel transactionModel) {
        this.transactionModel$$0 = transactionModel;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        write(this.transactionModel$$0, parcel, i, new ParcelIdentityMap());
    }

    public static void write(TransactionModel transactionModel, Parcel parcel, int i, ParcelIdentityMap parcelIdentityMap) {
        int key = parcelIdentityMap.getKey(transactionModel);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        parcelIdentityMap.instances.add(transactionModel);
        parcel.writeInt(parcelIdentityMap.instances.size() - 1);
        // Marker int: null writes -1 alone, while a createdAt of 1000 writes 1 and then the long
        // 1000.
        if (transactionModel.createdAt == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(transactionModel.createdAt.longValue());
        }
        // Passes the same map, so identity tracking spans the transaction and its total.
        CashModel$$Parcelable.write(transactionModel.total, parcel, i, parcelIdentityMap);
        parcel.writeString(transactionModel.validationMessage);
        if (transactionModel.id == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(transactionModel.id.intValue());
        }
        TransactionModel.Status status = transactionModel.status;
        // Written as the Java constant name, for example FULFILLED rather than the JSON value
        // fulfilled; a null status writes a null string.
        parcel.writeString(status == null ? null : status.name());
    }

    public static TransactionModel read(Parcel parcel, ParcelIdentityMap parcelIdentityMap) {
        TransactionModel.Status status;
        int readInt = parcel.readInt();
        if (parcelIdentityMap.contains(readInt)) {
            if (parcelIdentityMap.isInProgress(readInt)) {
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (TransactionModel) parcelIdentityMap.getInstance(readInt);
        }
        int reserveId = parcelIdentityMap.reserveId();
        TransactionModel transactionModel = new TransactionModel();
        parcelIdentityMap.put(reserveId, transactionModel);
        // The marker is read first, and only a non-negative one is followed by the long, which
        // keeps every later read aligned.
        transactionModel.createdAt = parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong());
        transactionModel.total = CashModel$$Parcelable.read(parcel, parcelIdentityMap);
        transactionModel.validationMessage = parcel.readString();
        transactionModel.id = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        String readString = parcel.readString();
        if (readString == null) {
            status = null;
        } else {
            // Enum.valueOf throws IllegalArgumentException for a name matching no constant, so the
            // parcel must hold FULFILLED or REJECTED here.
            status = Enum.valueOf(TransactionModel.Status.class, readString);
        }
        transactionModel.status = status;
        // Registered under the parcel key only after every field, including the nested total, has
        // been read.
        parcelIdentityMap.put(readInt, transactionModel);
        return transactionModel;
    }

    @Override // unnamed.ParcelWrapper
    public TransactionModel getParcel() {
        return this.transactionModel$$0;
    }
}
