/*
 * Handles a Retrofit call returning a JSON object: success only logs the body through the
 * activity's logger, failure only prints the stack trace; neither touches the screen.
 */
package com.torteria.examhelper.ui.review;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ReviewCallback implements Callback<JsonObject> {
    final ReviewActivity activity;

    ReviewCallback(ReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(t, "t");
        t.printStackTrace();
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(response, "response");
        // String.valueOf turns a missing body, as on an error response, into the text null.
        ReviewActivity.getLogger(activity).info(String.valueOf(response.body()));
    }
}
