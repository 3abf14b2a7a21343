/*
 * Turns the outcome of the phone-check call into live data updates on the view model. Both
 * callbacks first set loading to false, so the dialog is dismissed before any error toast or
 * navigation is observed. A transport failure publishes the throwable's message and a non-2xx
 * reply publishes the HTTP status text. A successful body goes to navigation or to error depending
 * on its error flag.
 */
package com.torteria.examhelper.ui.landing.phone;

import com.torteria.examhelper.model.NavigationResponse;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Publishes the phone check result to the view model's live data.
 */
public final class LoginCallback implements Callback<NavigationResponse> {

    final LoginViewModel viewModel;

    @Override
    public void onFailure(Call<NavigationResponse> call, Throwable th) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(th, "t");
        // A throwable with a null message sets a null error, which MessageObserver ignores, so no
        // toast appears.
        LoginViewModel.loadingOf(viewModel).setValue(Boolean.valueOf(false));
        LoginViewModel.errorOf(viewModel).setValue(th.getMessage());
        th.printStackTrace();
    }

    @Override
    public void onResponse(Call<NavigationResponse> call, Response<NavigationResponse> response) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(response, "response");
        LoginViewModel.loadingOf(viewModel).setValue(Boolean.valueOf(false));
        // isSuccessful is true only for codes 200 to 299, so a 500 reply, for example, takes this
        // branch and its status text becomes the error.
        if (!response.isSuccessful()) {
            LoginViewModel.errorOf(viewModel).setValue(response.message());
            return;
        }
        NavigationResponse body = response.body();
        if (body != null) {
            Intrinsics.checkExpressionValueIsNotNull(body, "response.body()!!");
            Boolean errorFlag = body.getErrorFlag();
            if (errorFlag != null) {
                if (!errorFlag.booleanValue()) {
                    // A false flag means success: the navigation code is posted, and
                    // NavigationObserver turns it into an AuthSession event.
                    LoginViewModel.navigationOf(viewModel).setValue(body.getNavigationCode());
                } else {
                    LoginViewModel.errorOf(viewModel).setValue(body.getMessage());
                }
            } else {
                // A body with no error flag, or an empty body, throws a NullPointerException here
                // after loading has already been cleared.
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    LoginCallback(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }
}
