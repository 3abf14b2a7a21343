/*
 * Turns the result of a Retrofit call that returns a JSON object into updates on the sign-up view
 * model's loading, message and status LiveData. A transport failure or a non-2xx reply posts a
 * message. A 2xx reply whose body has "error" false posts status 2, and one with "error" true
 * posts the body's message.
 */
package com.torteria.examhelper.ui.landing.otp;

import com.google.gson.JsonObject;

import retrofit2.Response;

public final class ResetPasswordCallback implements retrofit2.Callback<JsonObject> {

  final SignUpViewModel viewModel;

  ResetPasswordCallback(SignUpViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void onFailure(retrofit2.Call<JsonObject> call, Throwable t) {
    SignUpViewModel.getLoadingLiveData(this.viewModel).setValue(false);
    // The exception message can be null, and it is posted as null.
    SignUpViewModel.getMessageLiveData(this.viewModel).setValue(t.getMessage());
    t.printStackTrace();
  }

  @Override
  public void onResponse(retrofit2.Call<JsonObject> call, Response<JsonObject> response) {
    // Loading is cleared before any branch, the same as in RegisterCallback.
    SignUpViewModel.getLoadingLiveData(this.viewModel).setValue(false);
    if (!response.isSuccessful()) {
      // The HTTP reason phrase becomes the message, and the error body is never read on this path.
      SignUpViewModel.getMessageLiveData(this.viewModel).setValue(response.message());
    } else {
      JsonObject body = response.body();

      // The body's "error" field decides the branch. On failure, the text shown comes from the
      // "message" field.
      boolean isSuccess = !body.get("error").getAsBoolean();
      if (isSuccess) {
        // Status 2 is distinct from the 3 that RegisterCallback posts after a successful
        // registration.
        SignUpViewModel.getStatusCodeLiveData(this.viewModel).setValue(2);
      } else {
        SignUpViewModel.getMessageLiveData(this.viewModel).setValue(body.get("message").getAsString());
      }
    }
  }
}
