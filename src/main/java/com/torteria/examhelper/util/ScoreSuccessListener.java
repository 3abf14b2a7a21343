package com.torteria.examhelper.util;

/**
 * Used when addScore gets hasForum true; it logs setDocPath, not its argument.
 */
final class ScoreSuccessListener<TResult> implements c.d.a.a.g.g_2<Void> {
    final ExamResultStore repository;

    @Override
    public final void a(Void it) {
        this.repository.getLogger().info("DocumentSnapshot added with ID: " + this.repository.getSetDocPath());
    }

    ScoreSuccessListener(ExamResultStore repository) {
        this.repository = repository;
    }
}
