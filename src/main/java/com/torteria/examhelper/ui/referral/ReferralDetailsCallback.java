/*
 * Receives the referral-details response for ReferralViewModel and pushes the outcome into that
 * view model's LiveData, which it reaches through static accessors that take the view model
 * instance. An HTTP error publishes the raw error-body text, a success publishes the parsed body
 * and a transport failure publishes the exception message.
 */
package com.torteria.examhelper.ui.referral;

import androidx.lifecycle.MutableLiveData;

import com.torteria.examhelper.model.ReferralResponse;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the referral-details request. Every path clears loading, then publishes either a message
 * or the response.
 */
public final class ReferralDetailsCallback implements Callback<ReferralResponse> {
    final ReferralViewModel viewModel;

    @Override
    public void onResponse(Call<ReferralResponse> call, Response<ReferralResponse> response) {
        // These checks throw, naming the parameter, if a null call or response is ever passed in.
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(response, "response");
        // Loading is cleared before branching, so the dialog closes on both the error path and the
        // success path.
        ReferralViewModel.getLoadingData(this.viewModel).setValue(false);
        if (!response.isSuccessful()) {
            MutableLiveData messageData = ReferralViewModel.getMessageData(this.viewModel);
            // In this branch the error body's text becomes the message, and no referral data is
            // set.
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                try {
                    // string() reads the whole remaining body as text, and an OkHttp body can be
                    // read only once.
                    messageData.setValue(errorBody.string());
                } catch (Throwable thrown) {
                    // reading the body may throw a checked exception; it is passed on unchanged
                    throw sneakyThrow(thrown);
                }
                return;
            } else {
                // A failed response without an error body ends in an exception instead of a
                // message, with loading already cleared.
                Intrinsics.throwNpe();
                throw null;
            }
        }
        // A 2xx response can carry a null body, for example a 204, and it is then published as
        // null.
        ReferralViewModel.getReferralData(this.viewModel).setValue(response.body());
    }

    @Override
    public void onFailure(Call<ReferralResponse> call, Throwable t) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(t, "t");
        ReferralViewModel.getLoadingData(this.viewModel).setValue(false);
        t.printStackTrace();
        // getMessage may return null, and it is published as is.
        ReferralViewModel.getMessageData(this.viewModel).setValue(t.getMessage());
    }

    ReferralDetailsCallback(ReferralViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
