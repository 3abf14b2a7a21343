/*
 * Handles the "yes" button of the close prompt: it dismisses the dialog, then finishes the
 * practice activity, reached through the CloseClickListener that built the prompt.
 */
package com.torteria.examhelper.ui.series;

import android.view.View;

import com.torteria.examhelper.dialog.CommonPromptDialog;

final class ConfirmExitListener implements View.OnClickListener {
    final CloseClickListener closeListener;
    final CommonPromptDialog dialog;

    ConfirmExitListener(CloseClickListener closeListener, CommonPromptDialog dialog) {
        this.closeListener = closeListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed before finish so it is not left showing over a finishing
        // activity.
        dialog.dismiss();
        closeListener.activity.finish();
    }
}
