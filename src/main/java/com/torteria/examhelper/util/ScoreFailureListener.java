package com.torteria.examhelper.util;

/**
 * Logs the failure, then also prints the stack trace to standard error.
 */
final class ScoreFailureListener implements c.d.a.a.g.f_2 {
    final ExamResultStore repository;

    @Override
    public final void a(Exception it) {
        this.repository.getLogger().info("Error adding document" + it);
        it.printStackTrace();
    }

    ScoreFailureListener(ExamResultStore repository) {
        this.repository = repository;
    }
}
