/*
 * Counts down the test time and shows it as minutes and seconds in the timer label. Each tick
 * rewrites the label. During the final minute each tick also turns it red, hides it and posts
 * TimerShowRunnable to show it again half a second later, so it blinks. On finish the label reads
 * 00:00 and the activity's status label slides.
 */
package com.torteria.examhelper.ui.test;

import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.torteria.examhelper.R;

import java.util.Arrays;
import java.util.Locale;

public final class QuestionTimer extends CountDownTimer {
  final TestActivity activity;

  QuestionTimer(TestActivity activity, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.activity = activity;
  }

  @Override public void onFinish() {
    TestActivity.slideStatusLabel(activity);
    TextView timer = (TextView) activity.findCachedView(R.id.timer);
    timer.setText("00:00");
  }

  @Override public void onTick(long millisUntilFinished) {
    // With 125,400 ms left this gives 125 seconds, so 2 minutes and 5 seconds, shown as 02:05.
    long secondsUntilFinished = millisUntilFinished / 1000;
    long minutes = secondsUntilFinished / 60;
    long seconds = secondsUntilFinished % 60;
    // A fixed English locale keeps the two-digit fields in Western digits whatever the device
    // locale is.
    Locale locale = Locale.ENGLISH;
    Object[] minuteArgs = new Object[]{minutes};
    String min = java.lang.String.format(locale, "%02d", Arrays.copyOf(minuteArgs, minuteArgs.length));
    locale = Locale.ENGLISH;
    Object[] secondArgs = new Object[]{seconds};
    String sec = java.lang.String.format(locale, "%02d", Arrays.copyOf(secondArgs, secondArgs.length));
    TextView timer = (TextView) activity.findCachedView(R.id.timer);
    timer.setText(min + ":" + sec);
    // During the last minute the timer turns red and blinks
    if (minutes == 0L) {
      ((TextView) activity.findCachedView(R.id.timer)).setBackgroundResource(R.drawable.timer_background_red);
      TextView timerView = (TextView) activity.findCachedView(R.id.timer);
      timerView.setVisibility(View.GONE);
      new Handler().postDelayed(new TimerShowRunnable(this), 500L);
    }
  }
}
