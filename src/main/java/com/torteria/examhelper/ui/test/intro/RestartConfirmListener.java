/*
 * Confirm button of the restart prompt. It dismisses the prompt, disables the intro fragment's
 * buttons and, when the fragment has a StartedListener, starts the test afresh with the answers
 * the fragment holds. It reaches the fragment through the RestartClickListener that created it.
 */
package com.torteria.examhelper.ui.test.intro;

import android.view.View;

import com.torteria.examhelper.StartedListener;
import com.torteria.examhelper.dialog.CommonPromptDialog;

import kotlin.jvm.internal.Intrinsics;

final class RestartConfirmListener implements View.OnClickListener {
  final RestartClickListener parent;
  final CommonPromptDialog dialog;

  RestartConfirmListener(RestartClickListener parent, CommonPromptDialog dialog) {
    this.parent = parent;
    this.dialog = dialog;
  }

  /**
   * The dialog closes and the buttons are disabled even when no callback is set.
   */
  @Override public final void onClick(View it) {
    this.dialog.dismiss();
    TestIntroFragment.disableButtonsFor(this.parent.fragment);
    if (TestIntroFragment.getCallback(this.parent.fragment) != null) {
      StartedListener listener = TestIntroFragment.getCallback(this.parent.fragment);
      // The callback is read twice. This second read is null only if the callback changed between
      // reads, and throwNpe then throws.
      if (listener == null) {
        Intrinsics.throwNpe();
      }

      // Starts again from index 0 with 0L, passing the questions loaded into answers.
      StartedListener.StartedListenerDefaults.onStarted(listener, TestIntroFragment.getAnswers(this.parent.fragment), 0, 0L, 4, null);
    }

  }
}
