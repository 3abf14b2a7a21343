package com.torteria.examhelper.util;

/**
 * Runs when the deactivate write completes; the Void argument carries no value.
 */
final class SetStatusSuccessListener<TResult> implements c.d.a.a.g.g_2<Void> {
    final ExamResultStore repository;

    @Override
    public final void a(Void it) {
        this.repository.getLogger().info("DocumentSnapshot added with ID: " + it);
    }

    SetStatusSuccessListener(ExamResultStore repository) {
        this.repository = repository;
    }
}
