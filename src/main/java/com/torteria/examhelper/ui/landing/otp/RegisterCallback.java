/*
 * Handles the reply to a registration request by updating the sign-up view model's live data. Both
 * outcomes first clear the loading flag. A transport failure, a non-successful HTTP reply, or a
 * body whose error flag is set each posts a message. Otherwise the returned profile is stored and
 * status code 3 is posted.
 */
package com.torteria.examhelper.ui.landing.otp;

import com.torteria.examhelper.model.UserProfile;

import retrofit2.Response;

/**
 * Callback for registeration request
 */

public final class RegisterCallback implements retrofit2.Callback<UserProfile> {

  /**
   * Owning view model, whose live data and user are reached through its static accessors.
   */
  final SignUpViewModel viewModel;

  RegisterCallback(SignUpViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void onFailure(retrofit2.Call<UserProfile> call, Throwable t) {
    SignUpViewModel.getLoadingLiveData(this.viewModel).setValue(false);
    SignUpViewModel.getMessageLiveData(this.viewModel).setValue(t.getMessage());
    t.printStackTrace();
  }

  @Override
  public void onResponse(retrofit2.Call<UserProfile> call, Response<UserProfile> response) {
    SignUpViewModel.getLoadingLiveData(this.viewModel).setValue(false);
    // Retrofit counts only 2xx codes as successful; for any other code the HTTP status message is
    // shown and the body is not read.
    if (!response.isSuccessful()) {
      SignUpViewModel.getMessageLiveData(this.viewModel).setValue(response.message());
    } else {
      UserProfile user = response.body();

      // A 2xx reply can still report an application-level error, so the profile is stored only
      // when the flag is false.
      Boolean hasError = user.getErrorFlag();

      if (!hasError.booleanValue()) {
        SignUpViewModel.setUser(this.viewModel, user);
        // ResetPasswordCallback posts 2 for its own success, so these values must stay distinct.
        SignUpViewModel.getStatusCodeLiveData(this.viewModel).setValue(3);
      } else {
        SignUpViewModel.getMessageLiveData(this.viewModel).setValue(user.getMessage());
      }
    }
  }
}
