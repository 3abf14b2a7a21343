package com.torteria.examhelper.ui.landing.login;

import c.d.f.JsonObject;

import g.c.b.Intrinsics;

import j.Call;
import j.Callback;
import j.Response;

/**
 * Result of the OTP request. Every path passes false to the loading state first, and success leads
 * to result code 2.
 */
public final class LoginOtpCallback implements Callback<JsonObject> {
	final LoginViewModel viewModel;

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        Intrinsics.b(call, "call");
        Intrinsics.b(t, "t");
        LoginViewModel.getLoadingState(viewModel).a(false);
        LoginViewModel.getErrorMessage(viewModel).a(t.getMessage());
        t.printStackTrace();
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        Intrinsics.b(call, "call");
        Intrinsics.b(response, "response");
        LoginViewModel.getLoadingState(viewModel).a(false);
        if(!response.c()) LoginViewModel.getErrorMessage(viewModel).a(response.d());
        else {
            JsonObject json = response.a();
            if(json == null) Intrinsics.a();
            Intrinsics.a(json, "response.body()!!");
            // The body's error flag decides the outcome. True sends its message to errorMessage,
            // and false sends result code 2.
            boolean error = json.a("error").c();
            if(error) LoginViewModel.getErrorMessage(viewModel).a(json.a("message").h());
            else LoginViewModel.getResultCode(viewModel).a(2);
        }
    }

    LoginOtpCallback(LoginViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }
}
