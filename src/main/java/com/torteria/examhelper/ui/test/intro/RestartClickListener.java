/*
 * Handles a tap on the start control of the test intro screen. With no saved answers and no
 * earlier start, it disables the fragment's buttons and reports the start to the fragment's
 * callback. Otherwise it shows a yes/no prompt. "Yes" is handled by RestartConfirmListener, which
 * is given this listener and the dialog; "No" only dismisses the dialog. The two flags are fixed
 * when the listener is built, so a new listener is needed whenever they change.
 */
package com.torteria.examhelper.ui.test.intro;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.torteria.examhelper.R;
import com.torteria.examhelper.StartedListener;
import com.torteria.examhelper.dialog.CommonPromptDialog;

import kotlin.jvm.internal.Intrinsics;

final class RestartClickListener implements View.OnClickListener {
    final TestIntroFragment fragment;
    final boolean hasAnswers;
    final boolean wasStartedBefore;

    @Override
    public final void onClick(View view) {
        // The prompt is skipped only when there are no saved answers and no earlier start.
        if ((!hasAnswers) && (!wasStartedBefore)) {
            // Buttons are disabled first. The callback is reached only when the fragment has one;
            // without it, the start is not reported anywhere.
            TestIntroFragment.disableButtonsFor(fragment);
            if (TestIntroFragment.getCallback(fragment) != null)
                StartedListener.StartedListenerDefaults.onStarted(TestIntroFragment.getCallback(fragment), TestIntroFragment.getAnswers(fragment), 0, 0L, 4, null);
        } else {
            FragmentActivity activity = fragment.getActivity();
            // A fragment detached from its activity throws a NullPointerException here instead of
            // skipping the prompt.
            if (activity == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // Starting again erases the saved answers, so ask first
            CommonPromptDialog promptDialog = new CommonPromptDialog(activity);
            String warningTitle = fragment.getString(R.string.warning);
            Intrinsics.checkExpressionValueIsNotNull(warningTitle, "getString(R.string.warning)");
            promptDialog.setTitle(warningTitle);
            String warningMessage = fragment.getString(R.string.start_again_with_erase);
            Intrinsics.checkExpressionValueIsNotNull(warningMessage, "getString(R.string.start_again_with_erase)");
            promptDialog.setMessage(warningMessage);
            // Passing this listener gives the confirm handler the fragment through the fields, and
            // the dialog so it can close it.
            promptDialog.setPositiveButton("yes", new RestartConfirmListener(this, promptDialog));
            promptDialog.setNegativeButton("No", new DialogDismissListener(promptDialog));
            promptDialog.show();
        }
    }

    RestartClickListener(TestIntroFragment fragment, boolean hasAnswers, boolean wasStartedBefore) {
        this.fragment = fragment;
        this.hasAnswers = hasAnswers;
        this.wasStartedBefore = wasStartedBefore;
    }
}
