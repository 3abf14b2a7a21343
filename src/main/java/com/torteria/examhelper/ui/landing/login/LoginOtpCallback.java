/*
 * Retrofit callback for the OTP request started by LoginViewModel.sendOtp; it turns the outcome
 * into LiveData updates on the view model. Each path first clears the loading flag. It then posts
 * either an error message or result code 2, and ResultObserver reacts to that code.
 */
package com.torteria.examhelper.ui.landing.login;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LoginOtpCallback implements Callback<JsonObject> {
	final LoginViewModel viewModel;

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(t, "t");
        // Loading is cleared on failure too; otherwise the progress dialog would stay open.
        LoginViewModel.getLoadingState(viewModel).setValue(false);
        LoginViewModel.getErrorMessage(viewModel).setValue(t.getMessage());
        t.printStackTrace();
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(response, "response");
        LoginViewModel.getLoadingState(viewModel).setValue(false);
        // For a non-2xx status, the HTTP reason phrase becomes the error message.
        if(!response.isSuccessful()) LoginViewModel.getErrorMessage(viewModel).setValue(response.message());
        else {
            JsonObject json = response.body();
            if(json == null) Intrinsics.throwNpe();
            Intrinsics.checkExpressionValueIsNotNull(json, "response.body()!!");
            // A 2xx body still carries its own error boolean. A missing field makes get return
            // null, so the call throws.
            boolean error = json.get("error").getAsBoolean();
            // On a true flag the server's message is shown; otherwise code 2 tells ResultObserver
            // to start the forgot-password flow.
            if(error) LoginViewModel.getErrorMessage(viewModel).setValue(json.get("message").getAsString());
            else LoginViewModel.getResultCode(viewModel).setValue(2);
        }
    }

    LoginOtpCallback(LoginViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }
}
