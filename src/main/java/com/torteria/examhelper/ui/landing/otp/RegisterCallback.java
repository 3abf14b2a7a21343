package com.torteria.examhelper.ui.landing.otp;

import com.torteria.examhelper.model.UserProfile;

import j.u;

/**
 * Callback for registeration request
 */

public final class RegisterCallback implements j.d_2<UserProfile> {

  final SignUpViewModel viewModel;

  RegisterCallback(SignUpViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void a(j.b_2<UserProfile> call, Throwable t) {
    // Loading is cleared first on every path, so the indicator never stays on after a reply or
    // failure.
    SignUpViewModel.getLoadingLiveData(this.viewModel).a(false);
    SignUpViewModel.getMessageLiveData(this.viewModel).a(t.getMessage());
    t.printStackTrace();
  }

  @Override
  public void a(j.b_2<UserProfile> call, u<UserProfile> response) {
    SignUpViewModel.getLoadingLiveData(this.viewModel).a(false);
    if (!response.c()) {
      SignUpViewModel.getMessageLiveData(this.viewModel).a(response.d());
    } else {
      UserProfile user = (UserProfile) response.a();

      // A null flag would throw on unboxing below.
      Boolean hasError = user.getErrorFlag();

      if (!hasError.booleanValue()) {
        // The user is stored before status 3 is posted, so observers reacting to 3 can already
        // read it.
        SignUpViewModel.setUser(this.viewModel, user);
        // OtpCallback posts 2 for its own success, so these values must stay distinct.
        SignUpViewModel.getStatusCodeLiveData(this.viewModel).a(3);
      } else {
        SignUpViewModel.getMessageLiveData(this.viewModel).a(user.getMessage());
      }
    }
  }
}
