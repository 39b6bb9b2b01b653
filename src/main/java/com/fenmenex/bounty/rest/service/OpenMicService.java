/*
 * Declares Retrofit calls for the question-and-answer feature: listing all questions or only the
 * user's own, posting a question, listing and sending answers, listing report subjects and filing
 * reports. These lists page by a page number rather than by offset and limit.
 */
package com.fenmenex.bounty.rest.service;

import com.fenmenex.bounty.model.rest.request.AddQuestionRequest;
import com.fenmenex.bounty.model.rest.request.SendAnswerRequest;
import com.fenmenex.bounty.model.rest.request.SendReportRequest;
import com.fenmenex.bounty.model.rest.response.AddQuestionResponse;
import com.fenmenex.bounty.model.rest.response.MyAnswerListResponse;
import com.fenmenex.bounty.model.rest.response.QuestionListResponse;
import com.fenmenex.bounty.model.rest.response.ReportSubjectListResponse;
import com.fenmenex.bounty.model.rest.response.SendAnswerResponse;
import com.fenmenex.bounty.model.rest.response.SendReportResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OpenMicService {
    /**
     * Retrofit leaves a null page out of the URL.
     */
    @GET("v1/questions")
    Call<QuestionListResponse> getQuestions(@Query("page") Integer page);

    @GET("v1/me/questions")
    Call<QuestionListResponse> getMyQuestions(@Query("page") Integer page);

    @POST("v1/questions")
    Call<AddQuestionResponse> addQuestion(@Body AddQuestionRequest request);

    @GET("v1/me/submissions")
    Call<MyAnswerListResponse> getMyAnswers(@Query("page") Integer page);

    /**
     * Answers are posted to the same v1/submissions path that SubmissionService.claimTask uses,
     * with a different request body and response type.
     */
    @POST("v1/submissions")
    Call<SendAnswerResponse> sendAnswer(@Body SendAnswerRequest request);

    @GET("v1/report_subjects")
    Call<ReportSubjectListResponse> getReportSubjects();

    @POST("v1/reports")
    Call<SendReportResponse> sendReport(@Body SendReportRequest request);
}
