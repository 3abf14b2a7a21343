/*
 * Resume button on the test intro screen. The click disables the fragment's buttons and then shows
 * the fixed answer record through the static showAnswers helper.
 */
package com.torteria.examhelper.ui.test.intro;

import android.view.View;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * answerRecord and endTime are captured when the listener is created, not read at click time.
 */
final class ResumeClickListener implements View.OnClickListener {
  final TestIntroFragment fragment;
  final Map answerRecord;
  final boolean endTime;

  ResumeClickListener(TestIntroFragment fragment, Map answerRecord, boolean endTime) {
    this.fragment = fragment;
    this.answerRecord = answerRecord;
    this.endTime = endTime;
  }

  @Override public final void onClick(View it) {
    // Buttons are disabled before the answers are shown.
    TestIntroFragment.disableButtonsFor(this.fragment);
    TestIntroFragment target = this.fragment;
    Map record = this.answerRecord;
    if (record == null) {
      // throwNpe always throws, so a null record stops the click before showAnswers.
      Intrinsics.throwNpe();
    }

    TestIntroFragment.showAnswers(target, record, this.endTime);
  }
}
