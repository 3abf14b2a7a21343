package com.torteria.examhelper.util;

/**
 * Failure side of the hasForum false write; logs, then prints the stack trace.
 */
final class ScoreUpdateFailureListener implements c.d.a.a.g.f_2 {
    final ExamResultStore repository;

    @Override
    public final void a(Exception it) {
        this.repository.getLogger().info("Error adding document" + it);
        it.printStackTrace();
    }

    ScoreUpdateFailureListener(ExamResultStore repository) {
        this.repository = repository;
    }
}
