/*
 * Supplies the application Context of an ApplicationController, using Kotlin null-check intrinsics
 * to reject a null controller.
 */
package com.torteria.examhelper.application;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class ApplicationModule {

    public final Context applicationContext(ApplicationController applicationController) {
        Intrinsics.checkParameterIsNotNull(applicationController, "applicationController");
        Context applicationContext = applicationController.getApplicationContext();
        // Throws at once if the platform returned null, because the declared return type is
        // non-null.
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationController.applicationContext");
        return applicationContext;
    }
}
