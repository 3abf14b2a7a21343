package com.torteria.examhelper.ui.review;

import c.d.f.w;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Failures are only printed and responses only logged, so nothing on screen depends on this
 * request.
 */
public final class ReviewCallback implements Callback<w> {
    final ReviewActivity activity;

    ReviewCallback(ReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<w> call, Throwable t) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(t, "t");
        t.printStackTrace();
    }

    @Override
    public void onResponse(Call<w> call, Response<w> response) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(response, "response");
        // String.valueOf writes a null result as the text "null" instead of throwing.
        ReviewActivity.getLogger(activity).info(String.valueOf(response.a()));
    }
}
