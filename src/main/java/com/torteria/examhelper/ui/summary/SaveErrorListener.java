/*
 * Handles a failed read of the set document started by SummaryActivity.saveScore: the exception is
 * logged at INFO level and printed, and nothing is retried.
 */
package com.torteria.examhelper.ui.summary;

import com.google.android.gms.tasks.OnFailureListener;

final class SaveErrorListener implements OnFailureListener {
    final SummaryActivity activity;

    @Override
    public final void onFailure(Exception it) {
        SummaryActivity.getLogger(activity).info("Error adding document" + it);
        it.printStackTrace();
    }

    SaveErrorListener(SummaryActivity activity) {
        this.activity = activity;
    }
}
