package com.torteria.examhelper;

import c.d.f.w;

import com.torteria.examhelper.model.ApiResponse;
import com.torteria.examhelper.model.NavigationResponse;
import com.torteria.examhelper.model.ProductListResponse;
import com.torteria.examhelper.model.ReferralResponse;
import com.torteria.examhelper.model.UserProfile;

import j.b.q;

/**
 * All endpoints live under android/api/v2/. The annotation strings are the names sent to the
 * server, so renaming a Java parameter changes nothing, but renaming an annotation string does.
 */
public interface ExamApi {

    /**
     * Registration sends the OTP, the referral and the device_id together with the credentials.
     */
    @j.b.d_2
    @j.b.l("android/api/v2/register")
    j.b_2<UserProfile> register(@j.b.b_2("otp") String otp, @j.b.b_2("name") String name, @j.b.b_2("phone") String phone, @j.b.b_2("email") String email, @j.b.b_2("password") String password, @j.b.b_2("referral") String referral, @j.b.b_2("device_id") String device_id);

    @j.b.d_2
    @j.b.l("android/api/v2/login")
    j.b_2<UserProfile> login(@j.b.b_2("phone") String phone, @j.b.b_2("password") String password);

    @j.b.e_2("android/api/v2/get_all_products")
    j.b_2<ProductListResponse> getAllProducts();

    @j.b.e_2("android/api/v2/purchase_status")
    j.b_2<w> getPurchaseStatus(@q("pid") String pid);

    @j.b.d_2
    @j.b.l("android/api/v2/check_transaction")
    j.b_2<w> checkTransaction(@j.b.b_2("pid") String pid, @j.b.b_2("nonce") String nonce);

    @j.b.d_2
    @j.b.l("android/api/v2/update_image")
    j.b_2<w> updateImage(@j.b.b_2("image") String image);

    @j.b.e_2("android/api/v2/materials")
    j.b_2<w> getMaterials();

    @j.b.e_2("android/api/v2/get_referral_details")
    j.b_2<ReferralResponse> getReferralDetails();

    /**
     * referrals_consumed and benefits_amount are sent as ints, while benefits_on and reference are
     * strings.
     */
    @j.b.d_2
    @j.b.l("android/api/v2/redeem_referral")
    j.b_2<ApiResponse> redeemReferral(@j.b.b_2("referrals_consumed") int referrals_consumed, @j.b.b_2("benefits_on") String benefits_on, @j.b.b_2("benefits_amount") int benefits_amount, @j.b.b_2("reference") String reference);

    @j.b.e_2("android/api/v2/test_names")
    j.b_2<w> getTestNames();

    /**
     * Every parameter here goes out as a form field. The question-fetching endpoint at 200 takes
     * setId as a query string instead.
     */
    @j.b.d_2
    @j.b.l("android/api/v2/series_questions")
    j.b_2<w> fetchSeriesQuestions(@j.b.b_2("setId") int setId, @j.b.b_2("q_p_s") int q_p_s, @j.b.b_2("path") String path, @j.b.b_2("options") int options);

    @j.b.e_2("android/api/v2/series_names")
    j.b_2<w> getSeriesNames(@q("vname") String vname);

    @j.b.e_2("android/api/v2/questions")
    j.b_2<w> getQuestions(@q("setId") String setId, @q("path") String path);

    @j.b.d_2
    @j.b.l("android/api/v2/report_error")
    j.b_2<w> reportError(@j.b.b_2("test_name") String test_name, @j.b.b_2("set_no") int set_no, @j.b.b_2("title") String title, @j.b.b_2("q_id") int q_id, @j.b.b_2("err_type") int err_type, @j.b.b_2("subject") String subject);

    @j.b.e_2("android/api/v2/generate_hash")
    j.b_2<w> generateHash(@q("pid") String pid, @q("txnid") String txnid);

    @j.b.e_2("android/api/v2/check_version")
    j.b_2<w> checkVersion(@q("v_name") String v_name);

    @j.b.d_2
    @j.b.l("android/api/v2/check_phone")
    j.b_2<NavigationResponse> checkPhone(@j.b.b_2("phone") String phone);

    @j.b.d_2
    @j.b.l("android/api/v2/generate_otp")
    j.b_2<w> generateOtp(@j.b.b_2("phone") String phone);

    @j.b.d_2
    @j.b.l("android/api/v2/reset_password")
    j.b_2<w> resetPassword(@j.b.b_2("otp") String otp, @j.b.b_2("phone") String phone, @j.b.b_2("password") String password);

    @j.b.e_2("android/api/v2/my_purchases")
    j.b_2<w> getMyPurchases();
}
