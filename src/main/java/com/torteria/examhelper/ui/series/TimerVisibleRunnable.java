/*
 * Shows the activity's timer label again when run, which ends one blink that QuestionTimer started
 * by hiding the label. It reaches the activity through the timer it holds.
 */
package com.torteria.examhelper.ui.series;

import android.view.View;
import android.widget.TextView;

import com.torteria.examhelper.R;

import kotlin.jvm.internal.Intrinsics;

final class TimerVisibleRunnable implements Runnable {
    final QuestionTimer host;

    @Override
    public final void run() {
        TextView textView = this.host.activity.findCachedView(R.id.timer);
        Intrinsics.checkExpressionValueIsNotNull(textView, "timer");
        textView.setVisibility(View.VISIBLE);
    }

    TimerVisibleRunnable(QuestionTimer questionTimer) {
        this.host = questionTimer;
    }
}
