/*
 * Handles the confirm button of a submit prompt: it dismisses the dialog, then calls
 * submitPractice on the activity held by the SubmitClickListener that built it, which saves the
 * questions and opens the summary.
 */
package com.torteria.examhelper.ui.series;

import android.view.View;

import com.torteria.examhelper.dialog.CommonPromptDialog;

final class SubmitConfirmListener implements View.OnClickListener {
    final SubmitClickListener submitListener;
    final CommonPromptDialog dialog;

    SubmitConfirmListener(SubmitClickListener submitListener, CommonPromptDialog dialog) {
        this.submitListener = submitListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        submitListener.activity.submitPractice();
    }
}
