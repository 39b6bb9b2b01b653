package com.fenmenex.bounty.model.rest.response;

import com.fenmenex.bounty.model.rest.response.core.BaseResponse;

/**
 * No data field is mapped here; only the inherited BaseResponse fields are read.
 */
public class SendReportResponse extends BaseResponse {

    public SendReportResponse() {

    }

}
