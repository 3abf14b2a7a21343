/*
 * Receives the failure of the deactivate update and hands the exception to a new
 * SetStatusFailureHandler, which logs it.
 */
package com.torteria.examhelper.util;

final class SetStatusFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    final ExamResultStore repository;

    @Override
    public final void onFailure(Exception it) {
        (new SetStatusFailureHandler(this)).logError(it);
    }

    SetStatusFailureListener(ExamResultStore repository) {
        this.repository = repository;
    }
}
