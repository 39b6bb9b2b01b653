package com.fenmenex.bounty.model.rest.response;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.error.APIErrorModel;
import com.fenmenex.bounty.model.rest.response.core.BaseResponse;

/**
 * Error body whose data holds the API error details. Meta is inherited from BaseResponse.
 */
public class ErrorResponse extends BaseResponse {
    @SerializedName("data")
    public APIErrorModel apiErrorModel;

    public APIErrorModel getApiErrorModel() {
        return apiErrorModel;
    }
}
