/*
 * Writes a CountryModel to an Android Parcel and reads it back in a fixed sequence that differs
 * from the field order: social media accounts, code, currency, barrage amount, name, id and
 * payment types. The nested accounts and currency models go through their own wrappers' static
 * read and write with the same ParcelIdentityMap. Nullable numbers travel as a flag int followed
 * by the value only when present. The list travels as a size followed by its strings.
 */
package com.fenmenex.bounty.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class CountryModel$$Parcelable
    implements Parcelable, ParcelWrapper<CountryModel>
{

    public CountryModel countryModel$$0;
    public static final android.os.Parcelable.Creator<CountryModel$$Parcelable> CREATOR = new Creator<CountryModel$$Parcelable>() {

        @Override
        public CountryModel$$Parcelable createFromParcel(Parcel parcel)
        {
            return new CountryModel$$Parcelable(CountryModel$$Parcelable.read(parcel, new ParcelIdentityMap()));
        }

        @Override
        public CountryModel$$Parcelable[] newArray(int i)
        {
            return new CountryModel$$Parcelable[i];
        }

    }
;

    public CountryModel$$Parcelable(CountryModel countrymodel)
    {
        countryModel$$0 = countrymodel;
    }

    public static CountryModel read(Parcel parcel, ParcelIdentityMap parcelidentitymap)
    {
        int i = parcel.readInt();
        // A key already in the map returns the earlier instance, or throws ParcelLoopException
        // when isReserved reports it.
        if(parcelidentitymap.containsKey(i))
        {
            if(parcelidentitymap.isReserved(i))
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (CountryModel)parcelidentitymap.get(i);
        } else
        {
            // The instance goes into the map under a reserved slot first, and under its parcel key
            // only after its last field is read.
            int j = parcelidentitymap.reserve();
            CountryModel countrymodel = new CountryModel();
            parcelidentitymap.put(j, countrymodel);
            countrymodel.socialMediaAccountsModel = SocialMediaAccountsModel$$Parcelable.read(parcel, parcelidentitymap);
            countrymodel.code = parcel.readString();
            countrymodel.currencyModel = CurrencyModel$$Parcelable.read(parcel, parcelidentitymap);
            int barrageFlag = parcel.readInt();
            Double barrageAmount;
            ArrayList<String> arraylist;
            int listSize;
            if(barrageFlag < 0)
                barrageAmount = null;
            else
                barrageAmount = Double.valueOf(parcel.readDouble());
            countrymodel.barrageAmount = barrageAmount;
            countrymodel.name = parcel.readString();
            int idFlag = parcel.readInt();
            Integer integer;
            // For id, the value after the flag is itself an int, not a double.
            if(idFlag < 0)
                integer = null;
            else
                integer = Integer.valueOf(parcel.readInt());
            countrymodel.id = integer;
            // A size of -1 means a null list, and the loop below then runs zero times, so the null
            // is never dereferenced. Otherwise the list is rebuilt as an ArrayList of that size,
            // whatever List type was written. For example, a list of "card" and "bank" travels as
            // 2, "card", "bank".
            listSize = parcel.readInt();
            if(listSize < 0)
                arraylist = null;
            else
                arraylist = new ArrayList<String>(listSize);
            for(int index = 0; index < listSize; index++)
                arraylist.add(parcel.readString());

            countrymodel.paymentTypes = arraylist;
            parcelidentitymap.put(i, countrymodel);
            return countrymodel;
        }
    }

    public static void write(CountryModel countrymodel, Parcel parcel, int i, ParcelIdentityMap parcelidentitymap)
    {
        int j = parcelidentitymap.getKey(countrymodel);
        if(j != -1)
        {
            parcel.writeInt(j);
        } else
        {
            parcelidentitymap.values.add(countrymodel);
            parcel.writeInt(-1 + parcelidentitymap.values.size());
            SocialMediaAccountsModel$$Parcelable.write(countrymodel.socialMediaAccountsModel, parcel, i, parcelidentitymap);
            parcel.writeString(countrymodel.code);
            CurrencyModel$$Parcelable.write(countrymodel.currencyModel, parcel, i, parcelidentitymap);
            if(countrymodel.barrageAmount == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeDouble(countrymodel.barrageAmount.doubleValue());
            }
            parcel.writeString(countrymodel.name);
            // id is an Integer. Null writes -1 alone, and a value writes 1 and then the int, so 7
            // becomes 1, 7.
            if(countrymodel.id == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeInt(countrymodel.id.intValue());
            }
            // The size goes first so read knows how many strings follow. An empty list writes 0
            // and nothing else, and reads back as an empty ArrayList, not null.
            if(countrymodel.paymentTypes == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(countrymodel.paymentTypes.size());
                String s;
                // The loop header writes each string after next() assigns it, so every element is
                // written once, in iteration order.
                for(Iterator<String> iterator = countrymodel.paymentTypes.iterator(); iterator.hasNext(); parcel.writeString(s))
                    s = iterator.next();

            }
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public CountryModel getParcel()
    {
        return countryModel$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        write(countryModel$$0, parcel, i, new ParcelIdentityMap());
    }

}
