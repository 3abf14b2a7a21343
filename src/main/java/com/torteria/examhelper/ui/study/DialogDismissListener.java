/*
 * Click handler that closes the CommonPromptDialog it was built with, whatever view was clicked.
 */
package com.torteria.examhelper.ui.study;

import android.view.View;

import com.torteria.examhelper.dialog.CommonPromptDialog;

final class DialogDismissListener implements View.OnClickListener {
    final CommonPromptDialog dialog;

    @Override public final void onClick(View view) {
        dialog.dismiss();
    }

    DialogDismissListener(CommonPromptDialog dialog) {
        this.dialog = dialog;
    }
}
