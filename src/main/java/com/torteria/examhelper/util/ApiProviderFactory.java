package com.torteria.examhelper.util;

import android.content.Context;

import com.torteria.examhelper.ExamApi;

/**
 * Reads the context from contextProvider on every get(), so each call yields a separately built
 * ExamApi.
 */
public final class ApiProviderFactory implements d.b.c_2<ExamApi> {
    private final ApiProvider module;
    private final f.a.a_2<Context> contextProvider;

    public static ApiProviderFactory create(ApiProvider module, f.a.a_2<Context> contextProvider) {
        return new ApiProviderFactory(module, contextProvider);
    }

    public static ExamApi provideApi(ApiProvider module, f.a.a_2<Context> contextProvider) {
        return provideApiChecked(module, contextProvider.get());
    }

    public static ExamApi provideApiChecked(ApiProvider module, Context context) {
        ExamApi api = module.provideApi(context);
        // The api is handed to d.b.g_2.a with this message and then returned as is.
        d.b.g_2.a(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }

    @Override
    public ExamApi get() {
        return provideApi(this.module, this.contextProvider);
    }

    public ApiProviderFactory(ApiProvider module, f.a.a_2<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }
}
