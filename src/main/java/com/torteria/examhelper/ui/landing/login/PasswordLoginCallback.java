/*
 * Retrofit callback for the password login started by LoginViewModel.login. Each path clears the
 * loading flag first. Failures and non-2xx responses post an error message. A 2xx body is judged
 * by its own error flag: false stores the profile and posts result code 3, and true posts the
 * profile's message.
 */
package com.torteria.examhelper.ui.landing.login;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.torteria.examhelper.model.UserProfile;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordLoginCallback implements Callback<UserProfile> {
    final LoginViewModel viewModel;

    @Override
    public void onFailure(Call<UserProfile> call, Throwable t) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(t, "t");
        LoginViewModel.getLoadingState(viewModel).setValue(false);
        LoginViewModel.getErrorMessage(viewModel).setValue(t.getMessage());
        t.printStackTrace();
    }

    @Override
    public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(response, "response");
        LoginViewModel.getLoadingState(viewModel).setValue(false);
        // For a non-2xx status, the HTTP reason phrase is shown.
        if(!response.isSuccessful()) LoginViewModel.getErrorMessage(viewModel).setValue(response.message());
        else {
            UserProfile profile = response.body();
            // An empty body or a null error flag throws a NullPointerException instead of being
            // reported as an error.
            if(profile == null) Intrinsics.throwNpe();
            Intrinsics.checkExpressionValueIsNotNull(profile, "response.body()!!");
            Boolean error = profile.getErrorFlag();
            if(error == null) Intrinsics.throwNpe();
            if(!error) {
                // set the login result object when a successful call is made
                LoginViewModel.setLoginResult(viewModel, profile);
                // The profile is stored before code 3 is posted because ResultObserver reads
                // getLoginResult as soon as the code arrives.
                LoginViewModel.getResultCode(viewModel).setValue(3);
            } else LoginViewModel.getErrorMessage(viewModel).setValue(profile.getMessage());
        }
    }

    PasswordLoginCallback(LoginViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }
}
