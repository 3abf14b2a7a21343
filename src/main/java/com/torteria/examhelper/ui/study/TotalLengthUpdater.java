/*
 * Runs on the UI thread, posted by the download thread once the expected length is known. It logs
 * that length and sets the right-hand counter to "0/N"; for example, 2048 gives "0/2048". The
 * shared IntRef is read when run executes, after any fallback to the item's size.
 */
package com.torteria.examhelper.ui.study;

import android.util.Log;
import android.widget.TextView;

import com.torteria.examhelper.R;

final class TotalLengthUpdater implements Runnable {

    final StudyActivity.DownloadTask task;
    final kotlin.jvm.internal.Ref.IntRef length;

    TotalLengthUpdater(StudyActivity.DownloadTask task, kotlin.jvm.internal.Ref.IntRef length) {
        this.task = task;
        this.length = length;
    }

    @Override
    public final void run() {
        Log.i("Length of the file is " + this.length.element, String.valueOf(this.length.element));
        TextView textView = (TextView) this.task.activity.findViewCached(R.id.right);
        textView.setText("0/" + this.length.element);
    }
}
