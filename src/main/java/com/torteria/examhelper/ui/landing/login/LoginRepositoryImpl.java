/*
 * Thin wrapper over ExamApi that starts the OTP and password-login requests with Retrofit's
 * enqueue. Results arrive only through the given callback, and the class keeps no state besides
 * the API.
 */
package com.torteria.examhelper.ui.landing.login;

import com.google.gson.JsonObject;

import com.torteria.examhelper.ExamApi;
import com.torteria.examhelper.model.UserProfile;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Callback;

public final class LoginRepositoryImpl implements LoginRepository {
    private final ExamApi api;

    public void sendOtp(String phone, Callback<JsonObject> callback) {
        Intrinsics.checkParameterIsNotNull(phone, "phone");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        // enqueue returns at once. On Android, Retrofit delivers the callback on the main thread,
        // which is what lets the callbacks use setValue.
        api.generateOtp(phone).enqueue(callback);
    }

    public void login(String phone, String password, Callback<UserProfile> callback) {
        Intrinsics.checkParameterIsNotNull(phone, "phone");
        Intrinsics.checkParameterIsNotNull(password, "password");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        api.login(phone, password).enqueue(callback);
    }

    public LoginRepositoryImpl(ExamApi api) {
        // A null api fails here rather than at the first request.
        Intrinsics.checkParameterIsNotNull(api, "api");
        this.api = api;
    }
}
