/*
 * Declares the Retrofit endpoints for the signed-in user's account: sign-up and sign-in (password,
 * Facebook, Google, token exchange), profile, location and password edits, payment details and
 * payout requests, phone and identity verification, notifications, referral codes, countries,
 * statistics and server status. Retrofit builds each method into an HTTP request on a path
 * relative to the client's base URL. It serialises the @Body argument and fills in the @Path and
 * @Query values. Each method returns an unexecuted Call, which the caller must execute or enqueue.
 * The interface holds no state, and several methods share one path and differ only in body type.
 */
package com.fenmenex.bounty.rest.service;

import com.fenmenex.bounty.model.rest.request.AuthorizationRequest;
import com.fenmenex.bounty.model.rest.request.FacebookLoginRequest;
import com.fenmenex.bounty.model.rest.request.GenderAndBirthdateUpdateRequest;
import com.fenmenex.bounty.model.rest.request.GetVerificationCodeRequest;
import com.fenmenex.bounty.model.rest.request.GoogleLoginRequest;
import com.fenmenex.bounty.model.rest.request.LogoutRequest;
import com.fenmenex.bounty.model.rest.request.PasswordUpdateRequest;
import com.fenmenex.bounty.model.rest.request.PaymentInformationUpdateRequest;
import com.fenmenex.bounty.model.rest.request.PaymentRequest;
import com.fenmenex.bounty.model.rest.request.ProfileUpdateRequest;
import com.fenmenex.bounty.model.rest.request.ProfileVerificationRequest;
import com.fenmenex.bounty.model.rest.request.RegisterRequest;
import com.fenmenex.bounty.model.rest.request.ResetPasswordRequest;
import com.fenmenex.bounty.model.rest.request.ResetPasswordValidationRequest;
import com.fenmenex.bounty.model.rest.request.TokenExchangeRequest;
import com.fenmenex.bounty.model.rest.request.UserLocationUpdateRequest;
import com.fenmenex.bounty.model.rest.response.AuthorizationResponse;
import com.fenmenex.bounty.model.rest.response.CountryListResponse;
import com.fenmenex.bounty.model.rest.response.CountryResponse;
import com.fenmenex.bounty.model.rest.response.LeaderboardResponse;
import com.fenmenex.bounty.model.rest.response.NotificationListResponse;
import com.fenmenex.bounty.model.rest.response.PaymentInformationListResponse;
import com.fenmenex.bounty.model.rest.response.PaymentInformationResponse;
import com.fenmenex.bounty.model.rest.response.PaymentRequestResponse;
import com.fenmenex.bounty.model.rest.response.ProfileVerificationResponse;
import com.fenmenex.bounty.model.rest.response.ReferralCodeCheckResponse;
import com.fenmenex.bounty.model.rest.response.ReferralCodeResponse;
import com.fenmenex.bounty.model.rest.response.StatisticsResponse;
import com.fenmenex.bounty.model.rest.response.StatusResponse;
import com.fenmenex.bounty.model.rest.response.UserResponse;
import com.fenmenex.bounty.model.rest.response.core.PhoneVerificationResponse;
import com.fenmenex.bounty.model.user.DeviceModel;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * This interface contains all user related API calls
 */
public interface UserService {
    /**
     * Call<Void> discards any response body, so the caller can only learn whether the request
     * succeeded or failed.
     */
    @POST("v1/devices")
    Call<Void> updateDevice(@Body DeviceModel request);

    @POST("v1/users")
    Call<UserResponse> register(@Body RegisterRequest request);

    @GET("v1/users/me")
    Call<UserResponse> getProfile();

    /**
     * Four methods send PATCH to v1/users/me (both updateProfile overloads, updateLocation and
     * updatePassword), so they differ only in the serialised body they carry.
     */
    @PATCH("v1/users/me")
    Call<UserResponse> updateProfile(@Body ProfileUpdateRequest updateRequest);

    /**
     * This overload is picked at compile time by the argument type and reaches the same endpoint
     * as the one above.
     */
    @PATCH("v1/users/me")
    Call<UserResponse> updateProfile(@Body GenderAndBirthdateUpdateRequest updateRequest);

    @PUT("v1/users/facebook")
    Call<UserResponse> loginWithFacebook(@Body FacebookLoginRequest request);

    @PUT("v1/users/google")
    Call<UserResponse> loginWithGoogle(@Body GoogleLoginRequest request);

    /**
     * Sends the same PUT as loginWithFacebook but adds the given code as the X-Fix-With header,
     * which Retrofit leaves out when the value is null.
     */
    @PUT("v1/users/facebook")
    Call<UserResponse> registerWithFacebook(@Header("X-Fix-With") String code, @Body FacebookLoginRequest request);

    @PATCH("v1/users/me")
    Call<UserResponse> updateLocation(@Body UserLocationUpdateRequest request);

    @PATCH("v1/users/me")
    Call<UserResponse> updatePassword(@Body PasswordUpdateRequest request);

    @POST("v1/users/sign_out")
    Call<Void> logout(@Body LogoutRequest request);

    /**
     * The type argument replaces the {type} path segment, and outputType is appended as the
     * leaderboard_type query parameter, which Retrofit omits when it is null.
     */
    @GET("v1/leaderboards/{type}")
    Call<LeaderboardResponse> getLeaderboard(@Path("type") String type, @Query("leaderboard_type") String outputType);

    @GET("v1/payment_informations")
    Call<PaymentInformationListResponse> getPaymentInformationList();

    @POST("v1/payment_informations")
    Call<PaymentInformationResponse> addPaymentInformation(@Body PaymentInformationUpdateRequest request);

    @PATCH("v1/payment_informations/{payment_information_id}")
    Call<PaymentInformationResponse> updatePaymentInformation(@Path("payment_information_id") Integer paymentInformationId, @Body PaymentInformationUpdateRequest request);

    @DELETE("v1/payment_informations/{payment_information_id}")
    Call<JSONObject> deletePaymentInformation(@Path("payment_information_id") Integer paymentInformationId);

    @POST("v1/phone_number_verifications")
    Call<PhoneVerificationResponse> getVerificationCode(@Body GetVerificationCodeRequest request);

    /**
     * The code is URL-encoded into the path, and the raw String body goes through whichever
     * converter the client is configured with.
     */
    @PATCH("v1/phone_number_verifications/{code}")
    Call<JSONObject> verifyVerificationCode(@Path("code") String verificationCode, @Body String requestBody);

    @GET("v1/users/me/profile")
    Call<UserResponse> getDetailedProfile();

    /**
     * Pages the list, so offset 20 with limit 10 requests ?offset=20&limit=10, and a null argument
     * drops that parameter.
     */
    @GET("v1/notifications")
    Call<NotificationListResponse> getNotifications(@Query("offset") Integer offset, @Query("limit") Integer limit);

    @GET("v1/users/me/identity_verification_form")
    Call<ProfileVerificationResponse> getProfileVerificationForm();

    @POST("v1/identity_verifications")
    Call<Void> verifyProfile(@Body ProfileVerificationRequest profileVerificationRequest);

    @POST("v1/reset_passwords")
    Call<Void> sendResetPasswordValidationCode(@Body ResetPasswordRequest request);

    /**
     * The validation code travels as a path segment, and the request body is sent alongside it in
     * the same PATCH.
     */
    @PATCH("v1/reset_passwords/{validation_code}")
    Call<Void> validateResetPasswordCode(@Path("validation_code") String validationCode, @Body ResetPasswordValidationRequest request);

    @POST("v1/payment_requests")
    Call<PaymentRequestResponse> sentPaymentRequest(@Body PaymentRequest paymentRequest);

    /**
     * A POST without a body, so each call asks the server to produce a referral code rather than
     * merely reading one.
     */
    @POST("v1/referral_codes")
    Call<ReferralCodeResponse> getReferralCode();

    @GET("v1/referral_codes/{code}")
    Call<ReferralCodeCheckResponse> checkReferralCode(@Path("code") String referralCode);

    @GET("v1/countries")
    Call<CountryListResponse> getCountries();

    @GET("v1/countries/{country_id}")
    Call<CountryResponse> getCountry(@Path("country_id") Integer countryId);

    @GET("v1/statistics")
    Call<StatisticsResponse> getStatistics();

    @GET("v1/status")
    Call<StatusResponse> getStatus();

    /**
     * Both token calls return an AuthorizationResponse, so callers can handle a password sign-in
     * and a token exchange the same way.
     */
    @POST("v1/tokens")
    Call<AuthorizationResponse> login(@Body AuthorizationRequest request);

    @POST("v1/tokens/exchange")
    Call<AuthorizationResponse> exchangeAccessToken(@Body TokenExchangeRequest request);
}
