/*
 * Closes the close-confirmation prompt when its "no" button is pressed, so the practice activity
 * keeps running unchanged.
 */
package com.torteria.examhelper.ui.series;

import android.view.View;

import com.torteria.examhelper.dialog.CommonPromptDialog;

final class CancelDialogListener implements View.OnClickListener {
    final CommonPromptDialog dialog;

    CancelDialogListener(CommonPromptDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
