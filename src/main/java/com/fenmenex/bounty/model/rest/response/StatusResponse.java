/*
 * Gson target for a reply whose "data" object becomes a StatusModel, alongside the "meta" block
 * inherited from BaseResponse.
 */
package com.fenmenex.bounty.model.rest.response;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.rest.response.core.BaseResponse;
import com.fenmenex.bounty.model.status.StatusModel;

public class StatusResponse extends BaseResponse {

    @SerializedName("data")
    public StatusModel status;

    public StatusModel getStatus() {
        return status;
    }
}
