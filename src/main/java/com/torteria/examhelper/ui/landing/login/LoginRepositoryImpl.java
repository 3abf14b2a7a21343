package com.torteria.examhelper.ui.landing.login;

import c.d.f.JsonObject;

import com.torteria.examhelper.ExamApi;
import com.torteria.examhelper.model.UserProfile;

import g.c.b.Intrinsics;

import j.Callback;

/**
 * Thin wrapper over ExamApi. Each call is enqueued, and its answer arrives through the given
 * callback.
 */
public final class LoginRepositoryImpl implements LoginRepository {
    private final ExamApi api;

    public void sendOtp(String phone, Callback<JsonObject> callback) {
        Intrinsics.b(phone, "phone");
        Intrinsics.b(callback, "callback");
        api.generateOtp(phone).enqueue(callback);
    }

    public void login(String phone, String password, Callback<UserProfile> callback) {
        Intrinsics.b(phone, "phone");
        Intrinsics.b(password, "password");
        Intrinsics.b(callback, "callback");
        api.login(phone, password).enqueue(callback);
    }

    public LoginRepositoryImpl(ExamApi api) {
        Intrinsics.b(api, "api");
        this.api = api;
    }
}
