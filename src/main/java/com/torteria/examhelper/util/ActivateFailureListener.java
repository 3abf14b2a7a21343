package com.torteria.examhelper.util;

/**
 * Builds a new handler for each failure and calls logError directly.
 */
final class ActivateFailureListener implements c.d.a.a.g.f_2 {
    final ExamResultStore repository;

    @Override
    public final void a(Exception it) {
        (new ActivateFailureHandler(this)).logError(it);
    }

    ActivateFailureListener(ExamResultStore repository) {
        this.repository = repository;
    }
}
