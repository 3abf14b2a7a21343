/*
 * Logs through the store's logger once the answer update from saveTestItems succeeds, appending
 * the task's result value.
 */
package com.torteria.examhelper.util;

final class AddItemsSuccessListener implements com.google.android.gms.tasks.OnSuccessListener<Void> {
    final ExamResultStore repository;

    @Override
    public final void onSuccess(Void it) {
        this.repository.getLogger().info("DocumentSnapshot added with ID: " + it);
    }

    AddItemsSuccessListener(ExamResultStore repository) {
        this.repository = repository;
    }
}
