/*
 * Performs a click on the activity's next card when run, so that click can be scheduled as a
 * deferred task.
 */
package com.torteria.examhelper.ui.series;

import androidx.cardview.widget.CardView;

import com.torteria.examhelper.R;

final class NextItemRunnable implements Runnable {
    final PracticeActivity activity;

    @Override
    public final void run() {
        ((CardView) this.activity.findCachedView(R.id.next)).performClick();
    }

    NextItemRunnable(PracticeActivity activity) {
        this.activity = activity;
    }
}
