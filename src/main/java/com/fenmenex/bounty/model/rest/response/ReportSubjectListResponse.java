package com.fenmenex.bounty.model.rest.response;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.openmic.OMReportSubjectModel;
import com.fenmenex.bounty.model.rest.response.core.BaseResponse;

import java.util.List;

/**
 * Report subjects read from the data array. Null if the key is absent.
 */
public class ReportSubjectListResponse extends BaseResponse {
    @SerializedName("data")
    public List<OMReportSubjectModel> reportSubjectList;

    public List<OMReportSubjectModel> getReportSubjectList() {
        return reportSubjectList;
    }
}
