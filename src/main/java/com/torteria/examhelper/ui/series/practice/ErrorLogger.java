/*
 * Shared failure listener for Play services tasks: it prints the exception's stack trace and
 * nothing more, so the failure never propagates.
 */
package com.torteria.examhelper.ui.series.practice;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

final class ErrorLogger implements OnFailureListener {
    public static final ErrorLogger instance = new ErrorLogger();

    ErrorLogger() {
    }

    @Override
    public final void onFailure(Exception exc) {
        Intrinsics.checkParameterIsNotNull(exc, "it");
        exc.printStackTrace();
    }
}
