package com.torteria.examhelper.ui.study;

import android.util.Log;
import android.widget.TextView;

import com.torteria.examhelper.R;

/**
 * Runs on the UI thread. It shows "0/<length>" before any bytes are counted. The log tag is the
 * message text.
 */
final class TotalLengthUpdater implements Runnable {

    final StudyActivity.DownloadTask task;
    final g.c.b.f_2 length;

    TotalLengthUpdater(StudyActivity.DownloadTask task, g.c.b.f_2 length) {
        this.task = task;
        this.length = length;
    }

    @Override
    public final void run() {
        Log.i("Length of the file is " + this.length.a, String.valueOf(this.length.a));
        TextView textView = (TextView) this.task.activity.findViewCached(R.id.right);
        textView.setText((CharSequence) ("0/" + this.length.a));
    }
}
