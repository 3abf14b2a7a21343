/*
 * Dagger factory that supplies ExamApi. get resolves a Context from the injected provider and asks
 * ApiProvider for a new instance; a null result is rejected.
 */
package com.torteria.examhelper.util;

import android.content.Context;

import com.torteria.examhelper.ExamApi;

public final class ApiProviderFactory implements dagger.internal.Factory<ExamApi> {
    private final ApiProvider module;
    private final javax.inject.Provider<Context> contextProvider;

    public static ApiProviderFactory create(ApiProvider module, javax.inject.Provider<Context> contextProvider) {
        return new ApiProviderFactory(module, contextProvider);
    }

    public static ExamApi provideApi(ApiProvider module, javax.inject.Provider<Context> contextProvider) {
        // The Context is read from the provider on each call, not once at construction.
        return provideApiChecked(module, contextProvider.get());
    }

    public static ExamApi provideApiChecked(ApiProvider module, Context context) {
        ExamApi api = module.provideApi(context);
        // The api is handed to Preconditions.checkNotNull with this message and then returned as is.
        dagger.internal.Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }

    @Override
    public ExamApi get() {
        // Each get builds a fresh ExamApi, because ApiProvider creates a new Retrofit client every
        // time.
        return provideApi(this.module, this.contextProvider);
    }

    public ApiProviderFactory(ApiProvider module, javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }
}
