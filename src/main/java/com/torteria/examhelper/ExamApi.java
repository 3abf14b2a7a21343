/*
 * Retrofit description of the exam server's HTTP calls, each to a path under android/api/v2
 * resolved against the client's base URL. @FormUrlEncoded POST methods send their @Field arguments
 * as a form body, and GET methods append their @Query arguments to the URL. Each method returns a
 * Call that sends nothing until the caller executes or enqueues it. Most replies come back as
 * untyped JsonObject that callers read key by key, and a few map onto model classes, so the
 * Retrofit instance needs a converter able to produce both.
 */
package com.torteria.examhelper;

import com.google.gson.JsonObject;

import com.torteria.examhelper.model.ApiResponse;
import com.torteria.examhelper.model.NavigationResponse;
import com.torteria.examhelper.model.ProductListResponse;
import com.torteria.examhelper.model.ReferralResponse;
import com.torteria.examhelper.model.UserProfile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ExamApi {

    /**
     * Retrofit drops form fields whose value is null, so a null referral is left out of the body
     * instead of being sent empty.
     */
    @FormUrlEncoded
    @POST("android/api/v2/register")
    Call<UserProfile> register(@Field("otp") String otp, @Field("name") String name, @Field("phone") String phone, @Field("email") String email, @Field("password") String password, @Field("referral") String referral, @Field("device_id") String device_id);

    @FormUrlEncoded
    @POST("android/api/v2/login")
    Call<UserProfile> login(@Field("phone") String phone, @Field("password") String password);

    @GET("android/api/v2/get_all_products")
    Call<ProductListResponse> getAllProducts();

    /**
     * pid travels in the URL query string; a null pid leaves the parameter out entirely.
     */
    @GET("android/api/v2/purchase_status")
    Call<JsonObject> getPurchaseStatus(@Query("pid") String pid);

    @FormUrlEncoded
    @POST("android/api/v2/check_transaction")
    Call<JsonObject> checkTransaction(@Field("pid") String pid, @Field("nonce") String nonce);

    @FormUrlEncoded
    @POST("android/api/v2/update_image")
    Call<JsonObject> updateImage(@Field("image") String image);

    @GET("android/api/v2/materials")
    Call<JsonObject> getMaterials();

    @GET("android/api/v2/get_referral_details")
    Call<ReferralResponse> getReferralDetails();

    /**
     * The int fields are sent as decimal text, e.g. referrals_consumed 3 goes out as
     * referrals_consumed=3.
     */
    @FormUrlEncoded
    @POST("android/api/v2/redeem_referral")
    Call<ApiResponse> redeemReferral(@Field("referrals_consumed") int referrals_consumed, @Field("benefits_on") String benefits_on, @Field("benefits_amount") int benefits_amount, @Field("reference") String reference);

    @GET("android/api/v2/test_names")
    Call<JsonObject> getTestNames();

    /**
     * Every parameter here goes out as a form field. The questions endpoint takes setId as a query
     * string instead.
     */
    @FormUrlEncoded
    @POST("android/api/v2/series_questions")
    Call<JsonObject> fetchSeriesQuestions(@Field("setId") int setId, @Field("q_p_s") int q_p_s, @Field("path") String path, @Field("options") int options);

    @GET("android/api/v2/series_names")
    Call<JsonObject> getSeriesNames(@Query("vname") String vname);

    @GET("android/api/v2/questions")
    Call<JsonObject> getQuestions(@Query("setId") String setId, @Query("path") String path);

    /**
     * set_no, q_id and err_type are ints written as form text; test_name, title and subject go as
     * strings.
     */
    @FormUrlEncoded
    @POST("android/api/v2/report_error")
    Call<JsonObject> reportError(@Field("test_name") String test_name, @Field("set_no") int set_no, @Field("title") String title, @Field("q_id") int q_id, @Field("err_type") int err_type, @Field("subject") String subject);

    /**
     * Both ids are part of the request URL, and the reply is an untyped JsonObject whose keys the
     * caller must know.
     */
    @GET("android/api/v2/generate_hash")
    Call<JsonObject> generateHash(@Query("pid") String pid, @Query("txnid") String txnid);

    @GET("android/api/v2/check_version")
    Call<JsonObject> checkVersion(@Query("v_name") String v_name);

    /**
     * Unlike the other phone calls, this one parses its reply into NavigationResponse.
     */
    @FormUrlEncoded
    @POST("android/api/v2/check_phone")
    Call<NavigationResponse> checkPhone(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("android/api/v2/generate_otp")
    Call<JsonObject> generateOtp(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("android/api/v2/reset_password")
    Call<JsonObject> resetPassword(@Field("otp") String otp, @Field("phone") String phone, @Field("password") String password);

    @GET("android/api/v2/my_purchases")
    Call<JsonObject> getMyPurchases();
}
