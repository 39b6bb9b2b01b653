/*
 * Declares Retrofit calls for a user's submissions: listing and fetching them, creating one by
 * claiming a task, changing one through PATCH, listing error subjects and posting error reports.
 * Four methods PATCH the same v1/submissions/{submission_id} path, so the request body is the only
 * part of those requests that tells them apart.
 */
package com.fenmenex.bounty.rest.service;

import com.fenmenex.bounty.model.rest.request.CreateSubmissionRequest;
import com.fenmenex.bounty.model.rest.request.ErrorReportRequest;
import com.fenmenex.bounty.model.rest.request.SubmissionSubmitRequest;
import com.fenmenex.bounty.model.rest.request.SubmissionWithdrawRequest;
import com.fenmenex.bounty.model.rest.response.CreateSubmissionResponse;
import com.fenmenex.bounty.model.rest.response.ErrorReportResponse;
import com.fenmenex.bounty.model.rest.response.ErrorReportSubjectsResponse;
import com.fenmenex.bounty.model.rest.response.SubmissionListResponse;
import com.fenmenex.bounty.model.rest.response.SubmissionResponse;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SubmissionService {
    /**
     * status expands to one status[] parameter per entry, is_editable is sent as true or false,
     * and any null argument is omitted.
     */
    @GET("v1/submissions")
    Call<SubmissionListResponse> getSubmissions(@Query("offset") Integer offset,
                                                @Query("limit") Integer limit,
                                                @Query("status[]") List<String> status,
                                                @Query("is_editable") Boolean filterEditable);

    @GET("v1/submissions/{submission_id}")
    Call<SubmissionResponse> getSubmission(@Path("submission_id") Integer id);

    /**
     * setUploadingFlag, claimSubmission and withdrawSubmission all send the same
     * SubmissionWithdrawRequest type, so their requests differ only in the field values the caller
     * sets.
     */
    @PATCH("v1/submissions/{submission_id}")
    Call<SubmissionResponse> setUploadingFlag(@Path("submission_id") Integer id, @Body SubmissionWithdrawRequest request);

    @POST("v1/submissions")
    Call<CreateSubmissionResponse> claimTask(@Body CreateSubmissionRequest request);

    @PATCH("v1/submissions/{submission_id}")
    Call<SubmissionResponse> claimSubmission(@Path("submission_id") Integer id, @Body SubmissionWithdrawRequest request);

    /**
     * Unlike its sibling PATCH calls, this one reads the reply into an org.json JSONObject rather
     * than a response model.
     */
    @PATCH("v1/submissions/{submission_id}")
    Call<JSONObject> submitSubmission(@Path("submission_id") Integer id, @Body SubmissionSubmitRequest request);

    @PATCH("v1/submissions/{submission_id}")
    Call<SubmissionResponse> withdrawSubmission(@Path("submission_id") Integer id, @Body SubmissionWithdrawRequest request);

    @GET("v1/error_subjects")
    Call<ErrorReportSubjectsResponse> getErrorReportSubjects(@Query("submission_id") Integer id);

    @POST("v1/error_reports")
    Call<ErrorReportResponse> uploadErrorReport(@Body ErrorReportRequest request);
}
