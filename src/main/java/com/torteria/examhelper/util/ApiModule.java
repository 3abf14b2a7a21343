/*
 * Builds the Retrofit client for ExamApi. The OkHttp client carries an AuthInterceptor that adds
 * the session token to each request, the base address is fixed, and Gson turns JSON bodies into
 * model objects.
 */
package com.torteria.examhelper.util;

import android.content.Context;

import com.torteria.examhelper.ExamApi;

import okhttp3.OkHttpClient;

public final class ApiModule {
    public static final ApiModule.ApiServiceFactory instance = new ApiModule.ApiServiceFactory();


    public static final class ApiServiceFactory {
        /**
         * Each call builds a new OkHttp client and Retrofit instance, so callers should keep the
         * returned ExamApi rather than build one per request.
         */
        public final ExamApi provideApiService(final Context context) {
            AuthInterceptor interceptor = new AuthInterceptor(context);
            OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
            httpBuilder.addInterceptor(interceptor);
            retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder();
            // Retrofit requires a base address that ends in a slash.
            builder.baseUrl("https://exam-api.example/");
            builder.client(httpBuilder.build());
            builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
            return builder.build().create(ExamApi.class);
        }

        private ApiServiceFactory() {
        }

        public ApiServiceFactory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }


}
