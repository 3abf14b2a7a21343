/*
 * Hands ExamApi creation to the shared ApiModule factory so that dependency injection can supply
 * it.
 */
package com.torteria.examhelper.util;

import android.content.Context;

import com.torteria.examhelper.ExamApi;

public final class ApiProvider {
    public final ExamApi provideApi(Context context) {
        return ApiModule.instance.provideApiService(context);
    }
}
