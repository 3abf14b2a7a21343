/*
 * Writes one step of download progress to the study screen: a percentage, a done/total label and
 * the loading bar. progressValues holds the done and total counts as decimal strings.
 */
package com.torteria.examhelper.ui.study;

import android.widget.TextView;

import com.torteria.examhelper.R;
import com.torteria.examhelper.views.LinearLoadingView;

final class ProgressUpdater implements Runnable {
    final StudyActivity.DownloadTask parent;
    final String[] progressValues;

    @Override public final void run() {
        TextView left = (TextView)parent.activity.findViewCached(R.id.left);
        // Long division truncates, so "999" of "1000" shows 99%. A total of "0" throws
        // ArithmeticException, and non-numeric text throws NumberFormatException.
        left.setText(Long.parseLong(progressValues[0]) * 100 / Long.parseLong(progressValues[1]) + "%");
        TextView right = (TextView)parent.activity.findViewCached(R.id.right);
        right.setText(progressValues[0] + "/" + progressValues[1]);
        ((LinearLoadingView)parent.activity.findViewCached(R.id.loading)).setProgress(Long.parseLong(progressValues[0]), Long.parseLong(progressValues[1]));
    }

    ProgressUpdater(StudyActivity.DownloadTask parent, String[] progressValues) {
        this.parent = parent;
        this.progressValues = progressValues;
    }
}
