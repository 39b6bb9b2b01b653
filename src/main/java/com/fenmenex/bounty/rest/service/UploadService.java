/*
 * Declares the two upload calls: requesting a pre-signed post from the API, and posting a
 * multipart form to any absolute URL.
 */
package com.fenmenex.bounty.rest.service;

import com.fenmenex.bounty.model.rest.request.PreSignedRequest;
import com.fenmenex.bounty.model.rest.response.PreSignedResponse;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

public interface UploadService {
    @POST("v1/pre_signed_posts")
    Call<PreSignedResponse> getPresignedUrl(@Body PreSignedRequest request);

    @Multipart
    @POST
    Call<ResponseBody> uploadFile(@Url String url,
                                  @PartMap Map<String, RequestBody> params,
                                  @Part MultipartBody.Part file);
}
