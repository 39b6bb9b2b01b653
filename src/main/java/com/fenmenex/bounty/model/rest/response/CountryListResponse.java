package com.fenmenex.bounty.model.rest.response;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.rest.response.core.BaseResponse;
import com.fenmenex.bounty.model.user.CountryModel;

import java.util.List;

/**
 * Countries come from the data array. The list is null, not empty, when data is missing.
 */
public class CountryListResponse extends BaseResponse {
    @SerializedName("data")
    public List<CountryModel> countryModelList;

    public List<CountryModel> getCountryModelList() {
        return countryModelList;
    }
}
