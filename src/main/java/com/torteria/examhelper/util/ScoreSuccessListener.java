/*
 * Logs the set document's path once the score written with set, the hasForum case, has been
 * stored.
 */
package com.torteria.examhelper.util;

final class ScoreSuccessListener implements com.google.android.gms.tasks.OnSuccessListener<Void> {
    final ExamResultStore repository;

    @Override
    public final void onSuccess(Void it) {
        this.repository.getLogger().info("DocumentSnapshot added with ID: " + this.repository.getSetDocPath());
    }

    ScoreSuccessListener(ExamResultStore repository) {
        this.repository = repository;
    }
}
