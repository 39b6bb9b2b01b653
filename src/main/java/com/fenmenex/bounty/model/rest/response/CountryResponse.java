package com.fenmenex.bounty.model.rest.response;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.rest.response.core.BaseResponse;
import com.fenmenex.bounty.model.user.CountryModel;

/**
 * A single country from data. CountryResponse$$Parcelable writes this field together with the
 * inherited meta.
 */
public class CountryResponse extends BaseResponse {
    @SerializedName("data")
    public CountryModel countryModel;

    public CountryModel getCountryModel() {
        return countryModel;
    }
}
