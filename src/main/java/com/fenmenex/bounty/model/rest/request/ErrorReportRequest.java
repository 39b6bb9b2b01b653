/*
 * Request body that wraps one ErrorReport under the JSON key error_report. The report holds the
 * description, subject id, submission id and media URLs under their annotated keys. It also holds
 * three local URL lists that are set only through setters or the parcel wrapper, which round-trips
 * the whole report through a Parcel.
 */
package com.fenmenex.bounty.model.rest.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ErrorReportRequest {

    @SerializedName("error_report")
    public ErrorReport errorReport;

    public ErrorReportRequest(ErrorReport pErrorReport) {
        errorReport = pErrorReport;
    }

    /**
     * Static so it can be built without an enclosing request, as the parcel reader does with the
     * no-argument constructor.
     */
    public static class ErrorReport {

        /**
         * These three lists carry no annotation and are not set by the four-argument constructor.
         * They stay null until a setter or the parcel reader fills them.
         */
        public List<String> localImageUrls;
        public List<String> localVoiceUrls;
        public List<String> localVideoUrls;

        @SerializedName("description")
        public String description;

        @SerializedName("error_subject_id")
        public Integer errorSubjectId;

        @SerializedName("media_urls")
        public List<String> mediaUrls;

        @SerializedName("submission_id")
        public Integer submissionId;

        public ErrorReport() {
            //empty constructor
        }

        /**
         * Takes the submission id before the error subject id, the reverse of the field order.
         * Both are Integer, so swapped arguments still compile.
         */
        public ErrorReport(Integer pSubmissionId, Integer pErrorSubjectId, String pDescription, List<String> pMediaUrls) {
            submissionId = pSubmissionId;
            errorSubjectId = pErrorSubjectId;
            description = pDescription;
            mediaUrls = pMediaUrls;
        }

        public String getDescription() {
            return description;
        }

        public Integer getErrorSubjectId() {
            return errorSubjectId;
        }

        public List<String> getLocalImageUrls() {
            return localImageUrls;
        }

        public List<String> getLocalVideoUrls() {
            return localVideoUrls;
        }

        public List<String> getLocalVoiceUrls() {
            return localVoiceUrls;
        }

        public List<String> getMediaUrls() {
            return mediaUrls;
        }

        public Integer getSubmissionId() {
            return submissionId;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setErrorSubjectId(Integer errorSubjectId) {
            this.errorSubjectId = errorSubjectId;
        }

        public void setLocalImageUrls(List<String> localImageUrls) {
            this.localImageUrls = localImageUrls;
        }

        public void setLocalVideoUrls(List<String> localVideoUrls) {
            this.localVideoUrls = localVideoUrls;
        }

        public void setLocalVoiceUrls(List<String> localVoiceUrls) {
            this.localVoiceUrls = localVoiceUrls;
        }

        public void setMediaUrls(List<String> mediaUrls) {
            this.mediaUrls = mediaUrls;
        }

        public void setSubmissionId(Integer submissionId) {
            this.submissionId = submissionId;
        }
    }
}
