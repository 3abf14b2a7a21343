/*
 * Logs through the store's logger once the status update from deactivate succeeds, appending the
 * task's result value to the message.
 */
package com.torteria.examhelper.util;

final class SetStatusSuccessListener implements com.google.android.gms.tasks.OnSuccessListener<Void> {
    final ExamResultStore repository;

    @Override
    public final void onSuccess(Void it) {
        this.repository.getLogger().info("DocumentSnapshot added with ID: " + it);
    }

    SetStatusSuccessListener(ExamResultStore repository) {
        this.repository = repository;
    }
}
