/*
 * Logs a failed update of the score in the set document and prints the exception's stack trace to
 * standard error.
 */
package com.torteria.examhelper.util;

final class ScoreUpdateFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    final ExamResultStore repository;

    @Override
    public final void onFailure(Exception it) {
        this.repository.getLogger().info("Error adding document" + it);
        it.printStackTrace();
    }

    ScoreUpdateFailureListener(ExamResultStore repository) {
        this.repository = repository;
    }
}
