/*
 * Click listener bound to a single CommonPromptDialog that dismisses that dialog on every click,
 * whatever view was tapped.
 */
package com.torteria.examhelper.ui;

import android.view.View;

import com.torteria.examhelper.dialog.CommonPromptDialog;

final class DismissDialogListenerD implements View.OnClickListener {
    final CommonPromptDialog dialog;

    DismissDialogListenerD(CommonPromptDialog commonPromptDialog) {
        this.dialog = commonPromptDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
