/*
 * Runs two seconds after slideStatusLabel. It animates the status label by the parked Y minus its
 * resting Y, undoing that earlier move, then ends the test through finishTestStatic.
 */
package com.torteria.examhelper.ui.test;

import androidx.cardview.widget.CardView;

import com.torteria.examhelper.R;

final class StatusSlideTask implements Runnable {
    final TestActivity activity;

    @Override
    public final void run() {
        ((CardView) activity.findCachedView(R.id.statusLabel)).animate()
                .translationYBy(TestActivity.getOffscreenY(activity) - TestActivity.getStatusLabelY(activity)).start();
        TestActivity.finishTestStatic(activity);
    }

    StatusSlideTask(TestActivity activity) {
        this.activity = activity;
    }
}
