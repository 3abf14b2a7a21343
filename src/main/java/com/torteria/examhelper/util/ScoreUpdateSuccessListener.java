/*
 * Logs the set document's path once the score written with update, the case without hasForum, has
 * been stored.
 */
package com.torteria.examhelper.util;

final class ScoreUpdateSuccessListener implements com.google.android.gms.tasks.OnSuccessListener<Void> {
    final ExamResultStore repository;

    @Override
    public final void onSuccess(Void it) {
        this.repository.getLogger().info("DocumentSnapshot added with ID: " + this.repository.getSetDocPath());
    }

    ScoreUpdateSuccessListener(ExamResultStore repository) {
        this.repository = repository;
    }
}
