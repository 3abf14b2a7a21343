/*
 * Dismisses the given prompt dialog on a click and does nothing else, so the screen beneath stays
 * as it was.
 */
package com.torteria.examhelper.ui.series;

import android.view.View;

import com.torteria.examhelper.dialog.CommonPromptDialog;

final class DismissDialogListener implements View.OnClickListener {
    final CommonPromptDialog dialog;

    DismissDialogListener(CommonPromptDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
