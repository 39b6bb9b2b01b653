package com.fenmenex.bounty.model.rest.response;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.errorreport.ErrorReportSubjectModel;
import com.fenmenex.bounty.model.rest.response.core.BaseResponse;

import java.util.List;

public class ErrorReportResponse extends BaseResponse {
    @SerializedName("data")
    public ErrorReportSubmitResponse errorReportSubmitResponse;

    /**
     * Only the subject has a getter; description and mediaUrls are reached through the public
     * fields.
     */
    public class ErrorReportSubmitResponse {

        @SerializedName("error_subject")
        public ErrorReportSubjectModel errorReportSubject;

        @SerializedName("description")
        public String description;

        @SerializedName("media_urls")
        public List<String> mediaUrls;

        public ErrorReportSubjectModel getErrorReportSubject() {
            return errorReportSubject;
        }
    }

    public ErrorReportSubmitResponse getErrorReportSubmitResponse() {
        return errorReportSubmitResponse;
    }
}
