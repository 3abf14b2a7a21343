/*
 * Receives the failure of the activate write and hands the exception to a new
 * ActivateFailureHandler, which logs it.
 */
package com.torteria.examhelper.util;

final class ActivateFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    final ExamResultStore repository;

    @Override
    public final void onFailure(Exception it) {
        (new ActivateFailureHandler(this)).logError(it);
    }

    ActivateFailureListener(ExamResultStore repository) {
        this.repository = repository;
    }
}
