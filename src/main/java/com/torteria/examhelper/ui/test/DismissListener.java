/*
 * No button of the close prompt. A click only dismisses the dialog, so the test stays at its
 * current question.
 */
package com.torteria.examhelper.ui.test;

import android.view.View;

import com.torteria.examhelper.dialog.CommonPromptDialog;

final  class DismissListener implements View.OnClickListener {
   final CommonPromptDialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    DismissListener(CommonPromptDialog alertDialog) {
        this.dialog = alertDialog;
    }
}
