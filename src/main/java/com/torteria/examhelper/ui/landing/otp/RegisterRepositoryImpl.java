package com.torteria.examhelper.ui.landing.otp;

import android.content.Context;

import com.google.gson.JsonObject;

import com.torteria.examhelper.ExamApi;
import com.torteria.examhelper.model.UserProfile;
import com.torteria.examhelper.util.SessionManager;

/**
 * Repository for registration and related tasks
 */

public final class RegisterRepositoryImpl implements RegisterRepository {

  private final Context context;
  private final ExamApi api;

  public RegisterRepositoryImpl(Context context, ExamApi api) {
    this.context = context;
    this.api = api;
  }

  /**
   * The referral is read from the context on every call, with no caching here.
   */
  public String getReferral() {
    return SessionManager.instance.getReferral(this.context);
  }

  public void resetPassword(String otp, String phone, String password,
      retrofit2.Callback<JsonObject> callback) {
    retrofit2.Call<JsonObject> call = this.api.resetPassword(otp, phone, password);
    call.enqueue(callback);
  }

  public void register(String otp, String phone, String name, String email, String password,
      retrofit2.Callback<UserProfile> callback, String referral, String deviceId) {
    // The arguments are reordered for the API: name goes before phone, and referral and deviceId
    // follow password. Passing them in this method's own order would send the wrong values.
    retrofit2.Call<UserProfile> call = this.api.register(otp, name, phone, email, password, referral, deviceId);
    call.enqueue(callback);
  }
}
