package com.fenmenex.bounty.model.rest.response;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.errorreport.ErrorReportSubjectModel;
import com.fenmenex.bounty.model.rest.response.core.BaseResponse;

import java.util.List;

/**
 * Error report subjects read from the data array. Null if the server leaves out data.
 */
public class ErrorReportSubjectsResponse extends BaseResponse {
    @SerializedName("data")
    public List<ErrorReportSubjectModel> errorReportSubjectModelList;

    public List<ErrorReportSubjectModel> getErrorReportSubjectModelList() {
        return errorReportSubjectModelList;
    }
}
