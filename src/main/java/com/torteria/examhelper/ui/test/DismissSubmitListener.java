/*
 * No button of the submit prompt. A click dismisses the dialog and does nothing else, so the test
 * stays open where it was.
 */
package com.torteria.examhelper.ui.test;

import android.view.View;

import com.torteria.examhelper.dialog.CommonPromptDialog;

final  class DismissSubmitListener implements View.OnClickListener {
    final CommonPromptDialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    DismissSubmitListener(CommonPromptDialog alertDialog) {
        this.dialog = alertDialog;
    }
}
