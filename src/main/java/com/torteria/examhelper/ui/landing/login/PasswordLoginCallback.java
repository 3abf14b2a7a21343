package com.torteria.examhelper.ui.landing.login;

import j.Call;
import j.Callback;
import j.Response;

import com.torteria.examhelper.model.UserProfile;

import g.c.b.Intrinsics;

/**
 * Result of a password login. Every path passes false to the loading state first, and success
 * stores the profile before sending code 3.
 */
public final class PasswordLoginCallback implements Callback<UserProfile> {
    final LoginViewModel viewModel;

    @Override
    public void onFailure(Call<UserProfile> call, Throwable t) {
        Intrinsics.b(call, "call");
        Intrinsics.b(t, "t");
        LoginViewModel.getLoadingState(viewModel).a(false);
        LoginViewModel.getErrorMessage(viewModel).a(t.getMessage());
        t.printStackTrace();
    }

    @Override
    public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {
        Intrinsics.b(call, "call");
        Intrinsics.b(response, "response");
        LoginViewModel.getLoadingState(viewModel).a(false);
        if(!response.c()) LoginViewModel.getErrorMessage(viewModel).a(response.d());
        else {
            UserProfile profile = response.a();
            if(profile == null) Intrinsics.a();
            Intrinsics.a(profile, "response.body()!!");
            Boolean error = profile.getError();
            // The body's error flag must be present, so a null flag never counts as success.
            if(error == null) Intrinsics.a();
            if(!error) {
                // set the login result object when a successful call is made
                LoginViewModel.setLoginResult(viewModel, profile);
                // The profile is stored before code 3 is sent, because ResultObserver reads it
                // through getLoginResult as soon as the code arrives.
                LoginViewModel.getResultCode(viewModel).a(3);
            } else LoginViewModel.getErrorMessage(viewModel).a(profile.getMessage());
        }
    }

    PasswordLoginCallback(LoginViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }
}
