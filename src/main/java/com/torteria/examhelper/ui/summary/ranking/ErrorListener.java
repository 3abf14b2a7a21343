/*
 * Handles a failed Firestore read started by RankingFragment by writing the exception to the
 * fragment's logger and printing its stack trace.
 */
package com.torteria.examhelper.ui.summary.ranking;

import com.google.android.gms.tasks.OnFailureListener;

final class ErrorListener implements OnFailureListener {
    final RankingFragment fragment;

    @Override
    public final void onFailure(Exception it) {
        RankingFragment.getLogger(fragment).info("Error adding document" + it);
        it.printStackTrace();
    }

    ErrorListener(RankingFragment fragment) {
        this.fragment = fragment;
    }
}
