/*
 * Closes the given CommonPromptDialog when clicked and does nothing else; SeriesStartClickListener
 * uses it as the No button of its erase warning.
 */
package com.torteria.examhelper.ui.series.practice;

import android.view.View;

import com.torteria.examhelper.dialog.CommonPromptDialog;

final class DismissDialogListener implements View.OnClickListener {
    final CommonPromptDialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    DismissDialogListener(CommonPromptDialog commonPromptDialog) {
        this.dialog = commonPromptDialog;
    }
}
