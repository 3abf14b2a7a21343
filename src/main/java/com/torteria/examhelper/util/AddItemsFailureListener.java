/*
 * Receives the failure of the answer update and hands the exception to a new
 * AddItemsFailureHandler, which logs it.
 */
package com.torteria.examhelper.util;

final class AddItemsFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    final ExamResultStore repository;

    @Override
    public final void onFailure(Exception it) {
        (new AddItemsFailureHandler(this)).logError(it);
    }

    AddItemsFailureListener(ExamResultStore repository) {
        this.repository = repository;
    }
}
