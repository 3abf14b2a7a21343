/*
 * Click handler that closes the CommonPromptDialog it was built with; the clicked view is not
 * read, and the dialog reference is fixed at construction.
 */
package com.torteria.examhelper.ui;

import android.view.View;

import com.torteria.examhelper.dialog.CommonPromptDialog;

final class DismissDialogListenerB implements View.OnClickListener {
    final CommonPromptDialog dialog;

    DismissDialogListenerB(CommonPromptDialog commonPromptDialog) {
        this.dialog = commonPromptDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
