/*
 * Fetches referral details for ReferralViewModel through the injected ExamApi.
 */
package com.torteria.examhelper.ui.referral;

import android.content.Context;

import com.torteria.examhelper.ExamApi;
import com.torteria.examhelper.model.ReferralResponse;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Callback;

public final class ReferralRepositoryImpl implements ReferralRepository {
    private final ExamApi apiAdapter;
    private final Context context;

    /**
     * Enqueues the request and returns at once. The result or failure arrives in the given
     * Retrofit callback, which runs on the Android main thread and so may set LiveData values
     * directly.
     */
    public void fetchReferral(Callback<ReferralResponse> calllback) {
        Intrinsics.checkParameterIsNotNull(calllback, "calllback");
        this.apiAdapter.getReferralDetails().enqueue(calllback);
    }

    public ReferralRepositoryImpl(Context context, ExamApi apiAdapter) {
        // Both arguments are required: a null throws here before any field is set.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(apiAdapter, "apiAdapter");
        this.context = context;
        this.apiAdapter = apiAdapter;
    }
}
