package com.torteria.examhelper.util;

import android.content.Context;

import com.torteria.examhelper.ExamApi;

import h.F;

public final class ApiModule {
    public static final ApiModule.ApiServiceFactory instance = new ApiModule.ApiServiceFactory();


    public static final class ApiServiceFactory {
        /**
         * Every call builds a new interceptor and HTTP client bound to this context;
         * ApiProviderFactory.get() reaches here each time.
         */
        public final ExamApi provideApiService(final Context context) {
            AuthInterceptor client = new AuthInterceptor(context);
            F.a_2 httpBuilder = new F.a_2();
            httpBuilder.a(client);
            j.w.a_2 builder = new j.w.a_2();
            builder.a("https://exam-api.example/");
            builder.a(httpBuilder.a());
            builder.a(j.a.a.a_2.a());
            Object api = builder.a().a(ExamApi.class);

            return (ExamApi)api;
        }

        private ApiServiceFactory() {
        }

        public ApiServiceFactory(g.c.b.a_2 marker) {
            this();
        }
    }


}
