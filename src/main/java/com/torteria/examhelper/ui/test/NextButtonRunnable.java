/*
 * Performs a programmatic click on the next card, so running it triggers the same handling as a
 * user pressing next.
 */
package com.torteria.examhelper.ui.test;

import androidx.cardview.widget.CardView;

import com.torteria.examhelper.R;

final class NextButtonRunnable implements Runnable {
  final TestActivity activity;

  NextButtonRunnable(TestActivity activity) {
    this.activity = activity;
  }

  @Override public final void run() {
    ((CardView) activity.findCachedView(R.id.next)).performClick();
  }
}
