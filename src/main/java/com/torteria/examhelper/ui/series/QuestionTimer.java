/*
 * Counts down the practice time and writes the remainder into the activity's timer label as mm:ss
 * on each tick. In the final stretch it paints the label red and blinks it by hiding it and
 * posting a TimerVisibleRunnable that shows it again. On finish it calls the activity's
 * invokeSlideStatusLabel and pins the label at 00:00.
 */
package com.torteria.examhelper.ui.series;

import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.torteria.examhelper.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Locale;

public final class QuestionTimer extends CountDownTimer {
    final PracticeActivity activity;

    QuestionTimer(PracticeActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        PracticeActivity.invokeSlideStatusLabel(this.activity);
        TextView textView = this.activity.findCachedView(R.id.timer);
        Intrinsics.checkExpressionValueIsNotNull(textView, "timer");
        // Pins the label at zero, since the last tick may have shown a second or more still left.
        textView.setText("00:00");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long millisPerSecond = 1000;
        // Integer division truncates: 299500 ms gives 299 s, which splits into 4 minutes and 59
        // seconds and is shown as 04:59.
        long totalSeconds = millisUntilFinished / millisPerSecond;
        long secondsPerMinute = 60;
        long minutes = totalSeconds / secondsPerMinute;
        long seconds = totalSeconds % secondsPerMinute;
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale is; %02d pads to two
        // digits, but 100 minutes or more prints all of its digits.
        Locale locale = Locale.ENGLISH;
        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.ENGLISH");
        Object[] minuteArgs = {Long.valueOf(minutes)};
        String minutesText = String.format(locale, "%02d", Arrays.copyOf(minuteArgs, minuteArgs.length));
        Intrinsics.checkExpressionValueIsNotNull(minutesText, "java.lang.String.format(locale, format, *args)");
        Locale secondsLocale = Locale.ENGLISH;
        Intrinsics.checkExpressionValueIsNotNull(secondsLocale, "Locale.ENGLISH");
        Object[] secondArgs = {Long.valueOf(seconds)};
        String secondsText = String.format(secondsLocale, "%02d", Arrays.copyOf(secondArgs, secondArgs.length));
        Intrinsics.checkExpressionValueIsNotNull(secondsText, "java.lang.String.format(locale, format, *args)");
        TextView textView = this.activity.findCachedView(R.id.timer);
        Intrinsics.checkExpressionValueIsNotNull(textView, "timer");
        textView.setText(minutesText + ":" + secondsText);
        // In the last minutes the timer turns red and blinks
        if (minutes <= 4) {
            ((TextView) this.activity.findCachedView(R.id.timer)).setBackgroundResource(R.drawable.timer_background_red);
            // Applies when remaining time is under 5 minutes (minutes 0 to 4). Every such tick
            // hides the label and reshows it 500 ms later.
            TextView blinkingView = this.activity.findCachedView(R.id.timer);
            Intrinsics.checkExpressionValueIsNotNull(blinkingView, "timer");
            blinkingView.setVisibility(View.GONE);
            // The Handler binds to the calling thread's looper, and the runnable makes the label
            // visible again.
            new Handler().postDelayed(new TimerVisibleRunnable(this), 500);
        }
    }
}
