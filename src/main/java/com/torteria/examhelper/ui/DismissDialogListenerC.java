/*
 * View.OnClickListener whose only action is to dismiss the CommonPromptDialog passed in at
 * construction; it keeps no other state.
 */
package com.torteria.examhelper.ui;

import android.view.View;

import com.torteria.examhelper.dialog.CommonPromptDialog;

final class DismissDialogListenerC implements View.OnClickListener {
    final CommonPromptDialog dialog;

    DismissDialogListenerC(CommonPromptDialog commonPromptDialog) {
        this.dialog = commonPromptDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
