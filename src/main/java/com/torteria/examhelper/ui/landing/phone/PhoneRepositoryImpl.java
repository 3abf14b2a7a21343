package com.torteria.examhelper.ui.landing.phone;

import com.torteria.examhelper.ExamApi;
import com.torteria.examhelper.model.NavigationResponse;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Callback;

public final class PhoneRepositoryImpl implements PhoneRepository {

    private final ExamApi api;

    public PhoneRepositoryImpl(ExamApi api) {
        Intrinsics.checkParameterIsNotNull(api, "api");
        this.api = api;
    }

    /**
     * Sends the phone number to ExamApi.checkPhone and enqueues the call, so the result arrives
     * later through the given callback instead of as a return value.
     */
    public void sendOtp(String phone, Callback<NavigationResponse> callback) {
        Intrinsics.checkParameterIsNotNull(phone, "phone");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        // enqueue returns at once; on Android, Retrofit delivers the callback on the main thread,
        // where LoginCallback's setValue calls must run.
        api.checkPhone(phone).enqueue(callback);
    }
}
