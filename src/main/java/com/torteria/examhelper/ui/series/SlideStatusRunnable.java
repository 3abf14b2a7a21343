/*
 * Runs two seconds after the status label slides in: it slides the label back down by the same
 * distance, then submits the practice and leaves the screen.
 */
package com.torteria.examhelper.ui.series;

import androidx.cardview.widget.CardView;

import com.torteria.examhelper.R;

final class SlideStatusRunnable implements Runnable {
    final PracticeActivity activity;

    SlideStatusRunnable(PracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        CardView statusLabel = activity.findCachedView(R.id.statusLabel);
        statusLabel.animate().translationYBy(activity.hiddenY - activity.originalY).start();
        activity.submitPractice();
    }
}
