/*
 * Makes the countdown label visible again; QuestionTimer posts it half a second after hiding the
 * label, which makes the label blink in the last minute.
 */
package com.torteria.examhelper.ui.test;

import android.view.View;
import android.widget.TextView;

import com.torteria.examhelper.R;

final class TimerShowRunnable implements Runnable {
  final QuestionTimer timer;

  TimerShowRunnable(QuestionTimer timer) {
    this.timer = timer;
  }

  @Override public final void run() {
    TextView view = (TextView) timer.activity.findCachedView(R.id.timer);
    view.setVisibility(View.VISIBLE);
  }
}
