package com.torteria.examhelper.util;

/**
 * Used when addScore gets hasForum false; logs setDocPath because the Void argument has no value.
 */
final class ScoreUpdateSuccessListener<TResult> implements c.d.a.a.g.g_2<Void> {
    final ExamResultStore repository;

    @Override
    public final void a(Void it) {
        this.repository.getLogger().info("DocumentSnapshot added with ID: " + this.repository.getSetDocPath());
    }

    ScoreUpdateSuccessListener(ExamResultStore repository) {
        this.repository = repository;
    }
}
