/*
 * Writes a BalanceModel to an Android Parcel and reads it back as three nullable Double amounts,
 * in the order claimed, unpaid, paid. Each amount is a flag int, -1 for null and 1 before a
 * double, so read and write must keep that order and pairing. As in the other wrappers, the object
 * opens with its key in the shared ParcelIdentityMap, and an instance already written goes out as
 * that key alone.
 */
package com.fenmenex.bounty.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class BalanceModel$$Parcelable
    implements Parcelable, ParcelWrapper<BalanceModel>
{

    public BalanceModel balanceModel$$0;
    public static final android.os.Parcelable.Creator<BalanceModel$$Parcelable> CREATOR = new Creator<BalanceModel$$Parcelable>() {

        @Override
        public BalanceModel$$Parcelable createFromParcel(Parcel parcel)
        {
            return new BalanceModel$$Parcelable(BalanceModel$$Parcelable.read(parcel, new ParcelIdentityMap()));
        }

        @Override
        public BalanceModel$$Parcelable[] newArray(int i)
        {
            return new BalanceModel$$Parcelable[i];
        }

    }
;

    public BalanceModel$$Parcelable(BalanceModel balancemodel)
    {
        balanceModel$$0 = balancemodel;
    }

    public static BalanceModel read(Parcel parcel, ParcelIdentityMap parcelidentitymap)
    {
        int i = parcel.readInt();
        // For an existing key, this returns the earlier instance, or stops with
        // ParcelLoopException when isReserved reports the slot.
        if(parcelidentitymap.containsKey(i))
        {
            if(parcelidentitymap.isReserved(i))
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (BalanceModel)parcelidentitymap.get(i);
        } else
        {
            // The empty instance is put under a reserved slot before its fields are read, and
            // under the parcel key once all three are set.
            int j = parcelidentitymap.reserve();
            BalanceModel balancemodel = new BalanceModel();
            parcelidentitymap.put(j, balancemodel);
            Double claimed;
            Double unpaid;
            Double paid;
            // Only the sign of the flag matters. A negative value means null with nothing after
            // it, while zero or more means a double follows. Each flag is read inline, so these
            // three blocks must stay in this order.
            if(parcel.readInt() < 0)
                claimed = null;
            else
                claimed = Double.valueOf(parcel.readDouble());
            balancemodel.claimedTransactionMoney = claimed;
            if(parcel.readInt() < 0)
                unpaid = null;
            else
                unpaid = Double.valueOf(parcel.readDouble());
            // The unpaid amount lands in transactionMoney, matching the serialized name on that
            // field.
            balancemodel.transactionMoney = unpaid;
            if(parcel.readInt() < 0)
                paid = null;
            else
                paid = Double.valueOf(parcel.readDouble());
            balancemodel.paidTransactionMoney = paid;
            parcelidentitymap.put(i, balancemodel);
            return balancemodel;
        }
    }

    public static void write(BalanceModel balancemodel, Parcel parcel, int i, ParcelIdentityMap parcelidentitymap)
    {
        int j = parcelidentitymap.getKey(balancemodel);
        if(j != -1)
        {
            parcel.writeInt(j);
        } else
        {
            parcelidentitymap.values.add(balancemodel);
            // The key is this instance's position in values, so in a fresh map it is 0.
            parcel.writeInt(-1 + parcelidentitymap.values.size());
            // Example: claimed null, unpaid 12.5 and paid 0.0 are written as -1, 1, 12.5, 1, 0.0.
            // Read turns that back into null, 12.5 and 0.0, keeping zero distinct from null.
            if(balancemodel.claimedTransactionMoney == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeDouble(balancemodel.claimedTransactionMoney.doubleValue());
            }
            if(balancemodel.transactionMoney == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeDouble(balancemodel.transactionMoney.doubleValue());
            }
            if(balancemodel.paidTransactionMoney == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeDouble(balancemodel.paidTransactionMoney.doubleValue());
            }
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public BalanceModel getParcel()
    {
        return balanceModel$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        write(balanceModel$$0, parcel, i, new ParcelIdentityMap());
    }

}
