/*
 * Writes a CurrencyModel to an Android Parcel and reads it back as four strings (fractional unit,
 * symbol, ISO code, name), then the prefix flag and the minor unit as ints. There are no nested
 * models, so after the leading key in the shared ParcelIdentityMap every field is a flat value.
 * Read must take these values in exactly the order write puts them.
 */
package com.fenmenex.bounty.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class CurrencyModel$$Parcelable
    implements Parcelable, ParcelWrapper<CurrencyModel>
{

    public CurrencyModel currencyModel$$0;
    public static final android.os.Parcelable.Creator<CurrencyModel$$Parcelable> CREATOR = new android.os.Parcelable.Creator<CurrencyModel$$Parcelable>() {

        @Override
        public CurrencyModel$$Parcelable createFromParcel(Parcel parcel)
        {
            return new CurrencyModel$$Parcelable(CurrencyModel$$Parcelable.read(parcel, new ParcelIdentityMap()));
        }

        @Override
        public CurrencyModel$$Parcelable[] newArray(int i)
        {
            return new CurrencyModel$$Parcelable[i];
        }

    }
;

    public CurrencyModel$$Parcelable(CurrencyModel currencymodel)
    {
        currencyModel$$0 = currencymodel;
    }

    public static CurrencyModel read(Parcel parcel, ParcelIdentityMap parcelidentitymap)
    {
        int i = parcel.readInt();
        // When the CountryModel reader passes its map in, an earlier key here returns that
        // currency instance instead of reading its fields again. A reserved key throws
        // ParcelLoopException.
        if(parcelidentitymap.containsKey(i))
        {
            if(parcelidentitymap.isReserved(i))
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (CurrencyModel)parcelidentitymap.get(i);
        } else
        {
            int j = parcelidentitymap.reserve();
            CurrencyModel currencymodel = new CurrencyModel();
            parcelidentitymap.put(j, currencymodel);
            // readString returns null where a null string was written, so a missing text field
            // survives the round trip.
            currencymodel.fractionalUnit = parcel.readString();
            currencymodel.symbol = parcel.readString();
            currencymodel.isoCode = parcel.readString();
            currencymodel.name = parcel.readString();
            boolean flag;
            // Only exactly 1 means true. Write emits 1 or 0, and any other value read here becomes
            // false.
            if(parcel.readInt() == 1)
                flag = true;
            else
                flag = false;
            currencymodel.isSymbolPrefix = flag;
            // minorUnit is a primitive int, so it has no null flag, and the model's default of -1
            // travels as a plain -1.
            currencymodel.minorUnit = parcel.readInt();
            parcelidentitymap.put(i, currencymodel);
            return currencymodel;
        }
    }

    public static void write(CurrencyModel currencymodel, Parcel parcel, int i, ParcelIdentityMap parcelidentitymap)
    {
        int j = parcelidentitymap.getKey(currencymodel);
        if(j != -1)
        {
            parcel.writeInt(j);
        } else
        {
            parcelidentitymap.values.add(currencymodel);
            parcel.writeInt(-1 + parcelidentitymap.values.size());
            parcel.writeString(currencymodel.fractionalUnit);
            parcel.writeString(currencymodel.symbol);
            parcel.writeString(currencymodel.isoCode);
            parcel.writeString(currencymodel.name);
            int symbolPrefixValue;
            // The boolean is encoded as an int, 1 for true and 0 for false, matching the == 1 test
            // in read.
            if(currencymodel.isSymbolPrefix)
                symbolPrefixValue = 1;
            else
                symbolPrefixValue = 0;
            parcel.writeInt(symbolPrefixValue);
            parcel.writeInt(currencymodel.minorUnit);
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public CurrencyModel getParcel()
    {
        return currencyModel$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        write(currencyModel$$0, parcel, i, new ParcelIdentityMap());
    }

}
