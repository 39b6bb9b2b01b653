package com.fenmenex.bounty.model.rest.request;

import com.google.gson.annotations.SerializedName;

public class SendReportRequest {
    @SerializedName("c_to_c_report")
    public Report report;

    public static class Report {
        @SerializedName("c_to_c_question_id")
        public Integer questionId;

        @SerializedName("c_to_c_report_subject_id")
        public Integer reportSubjectId;

        @SerializedName("description")
        public String description;

        public Report(Integer questionId, Integer reportSubjectId, String description) {
            this.questionId = questionId;
            this.reportSubjectId = reportSubjectId;
            this.description = description;
        }
    }

    /**
     * Unlike SendAnswerRequest, callers pass the raw values here and the nested object is built
     * inside.
     */
    public SendReportRequest(Integer questionId, Integer reportSubjectId, String description) {
        this.report = new Report(questionId, reportSubjectId, description);
    }
}
