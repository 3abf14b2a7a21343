/*
 * Yes button of the submit prompt. It dismisses the dialog, then calls finishTestStatic on the
 * activity held by the submit listener, which stores the results and opens the summary.
 */
package com.torteria.examhelper.ui.test;

import android.view.View;

import com.torteria.examhelper.dialog.CommonPromptDialog;

final class SubmitConfirmListener implements View.OnClickListener {
    final  SubmitClickListener submitListener;
    final CommonPromptDialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        TestActivity.finishTestStatic(submitListener.activity);
    }

    SubmitConfirmListener(SubmitClickListener submitListener, CommonPromptDialog dialog) {
        this.submitListener = submitListener;
        this.dialog = dialog;
    }

}
