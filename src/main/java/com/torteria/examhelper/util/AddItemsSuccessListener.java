package com.torteria.examhelper.util;

/**
 * Runs when the saveTestItems write completes; the Void argument carries no value.
 */
final class AddItemsSuccessListener<TResult> implements c.d.a.a.g.g_2<Void> {
    final ExamResultStore repository;

    @Override
    public final void a(Void it) {
        this.repository.getLogger().info("DocumentSnapshot added with ID: " + it);
    }

    AddItemsSuccessListener(ExamResultStore repository) {
        this.repository = repository;
    }
}
