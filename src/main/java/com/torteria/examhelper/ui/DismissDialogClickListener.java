/*
 * Dismisses the prompt dialog it was built with. ExamBaseFragment.createTitledDialog attaches it
 * as that dialog's negative button.
 */
package com.torteria.examhelper.ui;

import android.view.View;

import com.torteria.examhelper.dialog.CommonPromptDialog;

final class DismissDialogClickListener implements View.OnClickListener {
    final CommonPromptDialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    DismissDialogClickListener(CommonPromptDialog commonPromptDialog) {
        this.dialog = commonPromptDialog;
    }
}
