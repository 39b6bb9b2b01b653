package com.fenmenex.bounty.model.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenmenex.bounty.model.rest.response.core.BaseResponse$$PackageHelper;
import com.fenmenex.bounty.model.rest.response.core.MetaResponse$$Parcelable;
import com.fenmenex.bounty.model.user.CountryModel$$Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class CountryResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenmenex.bounty.model.rest.response.CountryResponse>
{

    public com.fenmenex.bounty.model.rest.response.CountryResponse countryResponse;

    /**
     * Android calls createFromParcel to rebuild a wrapper; the fresh ParcelIdentityMap keeps
     * identities local to this one parcel.
     */
    public final static Parcelable.Creator<CountryResponse$$Parcelable> CREATOR = new Creator<CountryResponse$$Parcelable>() {


        @Override
        public CountryResponse$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new CountryResponse$$Parcelable(read(parcel, new ParcelIdentityMap()));
        }

        @Override
        public CountryResponse$$Parcelable[] newArray(int size) {
            return new CountryResponse$$Parcelable[size] ;
        }

    }
    ;

    public CountryResponse$$Parcelable(com.fenmenex.bounty.model.rest.response.CountryResponse response) {
        countryResponse = response;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(countryResponse, parcel, flags, new ParcelIdentityMap());
    }

    /**
     * An object already in the map is written as its identity alone. A new one is appended and
     * written as its index, then its fields. Example: with an empty map the response is added and
     * 0 is written, and a later write of the same response with that map writes only 0.
     */
    public static void write(com.fenmenex.bounty.model.rest.response.CountryResponse response, android.os.Parcel parcel, int flags, ParcelIdentityMap identityMap) {
        int identity = identityMap .getId(response);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            identityMap .values.add(response);
            parcel .writeInt(identityMap .values.size() - 1);
            // The nested writers get the same map, so an object shared between the country model
            // and meta is recorded once.
            CountryModel$$Parcelable.write(response .countryModel, parcel, flags, identityMap);
            // meta lives in BaseResponse, so it is reached through the package helper accessor
            // instead of a field access.
            MetaResponse$$Parcelable.write(BaseResponse$$PackageHelper.accessBaseResponse$FG$meta(response), parcel, flags, identityMap);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static com.fenmenex.bounty.model.rest.response.CountryResponse read(android.os.Parcel parcel, ParcelIdentityMap identityMap) {
        int identity = parcel .readInt();
        // A known identity returns the earlier instance. A reserved identity means that instance
        // is still being built, so the loop is reported with ParcelLoopException.
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.fenmenex.bounty.model.rest.response.CountryResponse) identityMap .getValue(identity));
        } else {
            // reserve a slot so nested references to this instance resolve while it is being read
            int reservedIdentity = identityMap .reserve();
            com.fenmenex.bounty.model.rest.response.CountryResponse response = new com.fenmenex.bounty.model.rest.response.CountryResponse();
            identityMap .put(reservedIdentity, response);
            // Fields are read in the order write emitted them: country model first, then meta.
            response .countryModel = CountryModel$$Parcelable.read(parcel, identityMap);
            BaseResponse$$PackageHelper.accessBaseResponse$FS$meta(response, MetaResponse$$Parcelable.read(parcel, identityMap));
            identityMap .put(identity, response);
            return response;
        }
    }

    @Override
    public com.fenmenex.bounty.model.rest.response.CountryResponse getParcel() {
        return countryResponse;
    }

}
