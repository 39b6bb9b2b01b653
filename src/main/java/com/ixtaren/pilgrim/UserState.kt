/*
 * Carries a user's location state: traveling and commuting flags plus state, city, postal code,
 * country and dma strings. Gson reads it by the serialized names, and it moves through Android
 * parcels as a Parcelable. A parcel is read back by position, so writeToParcel and CREATOR must
 * keep the same field order. Component is an enum of serialized names for parts of the state.
 */
package com.ixtaren.pilgrim

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.ixtaren.api.types.FoursquareType
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class UserState(
    @SerializedName("traveling") val traveling: Boolean,
    @SerializedName("commuting") val commuting: Boolean,
    @SerializedName("state") val state: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("postalCode", alternate = ["zip"]) val postalCode: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("dma") val dma: String?
) : FoursquareType, Parcelable {

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes booleans as 1 or 0; createFromParcel treats any nonzero int as true.
        dest.writeInt(if (traveling) 1 else 0)
        dest.writeInt(if (commuting) 1 else 0)
        // writeString accepts null, so the nullable strings come back as null.
        dest.writeString(state)
        dest.writeString(city)
        dest.writeString(postalCode)
        dest.writeString(country)
        dest.writeString(dma)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserState> {
            override fun createFromParcel(source: Parcel): UserState {
                // Reads in exactly the order writeToParcel wrote: two ints, then five strings.
                return UserState(
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<UserState?> {
                return arrayOfNulls(size)
            }
        }
    }

    enum class Component {
        @SerializedName("traveling")
        TRAVELING,
        @SerializedName("commuting")
        COMMUTING,
        @SerializedName("state")
        STATE,
        @SerializedName("city")
        CITY,
        @SerializedName("postalCode")
        POSTAL_CODE,
        @SerializedName("county")
        COUNTY,
        @SerializedName("country")
        COUNTRY,
        @SerializedName("dma")
        DMA
    }
}
