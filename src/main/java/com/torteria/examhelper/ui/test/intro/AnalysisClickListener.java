/*
 * Analysis button on the test intro screen. It disables the intro fragment's buttons, then asks
 * TestIntroFragment.showAnswers to display the stored answer record, with endTime passed through
 * unchanged.
 */
package com.torteria.examhelper.ui.test.intro;

import android.view.View;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Same behaviour as ResumeClickListener: uses the captured answer record and flag.
 */
final class AnalysisClickListener implements View.OnClickListener {
  final TestIntroFragment fragment;
  final Map answerRecord;
  final boolean endTime;

  AnalysisClickListener(TestIntroFragment fragment, Map answerRecord, boolean endTime) {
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
      // throwNpe always throws, so showAnswers is never called with a null record.
      Intrinsics.throwNpe();
    }

    TestIntroFragment.showAnswers(target, record, this.endTime);
  }
}
