/*
 * Yes button of the close prompt. It dismisses the dialog first, then finishes the activity held
 * by the close listener, without going through finishTest.
 */
package com.torteria.examhelper.ui.test;

import android.view.View;

import com.torteria.examhelper.dialog.CommonPromptDialog;

final class DismissConfirmListener implements View.OnClickListener {
    final CloseClickListener closeListener;
    final CommonPromptDialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        closeListener.activity.finish();
    }

    DismissConfirmListener(CloseClickListener closeListener, CommonPromptDialog dialog) {
        this.closeListener = closeListener;
        this.dialog = dialog;
    }
}
