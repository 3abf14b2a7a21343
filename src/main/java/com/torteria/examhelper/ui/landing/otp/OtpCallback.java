package com.torteria.examhelper.ui.landing.otp;

import androidx.lifecycle.s;

import c.d.f.t;
import c.d.f.w;

import j.u;

public final class OtpCallback implements j.d_2<w> {

  final SignUpViewModel viewModel;

  OtpCallback(SignUpViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void a(j.b_2<w> call, Throwable t) {
    SignUpViewModel.getLoadingLiveData(this.viewModel).a(false);
    SignUpViewModel.getMessageLiveData(this.viewModel).a(t.getMessage());
    t.printStackTrace();
  }

  @Override
  public void a(j.b_2<w> call, u<w> response) {
    // Loading is cleared before any branch, the same as in RegisterCallback.
    SignUpViewModel.getLoadingLiveData(this.viewModel).a(false);
    if (!response.c()) {
      SignUpViewModel.getMessageLiveData(this.viewModel).a(response.d());
    } else {
      w body = (w) response.a();

      // The body's "error" field decides the branch. On failure, the text shown comes from the
      // "message" field.
      boolean isSuccess = !body.a("error").c();
      if (isSuccess) {
        // Status 2 is distinct from the 3 that RegisterCallback posts after a successful
        // registration.
        SignUpViewModel.getStatusCodeLiveData(this.viewModel).a(2);
      } else {
        s messageData = SignUpViewModel.getMessageLiveData(this.viewModel);
        t message = body.a("message");
        messageData.a(message.h());
      }
    }
  }
}
