/*
 * Opens a ReportErrorDialog over the review screen on each click. It wires in a
 * ReportSubmitListener that reaches the activity through this listener.
 */
package com.torteria.examhelper.ui.review;

import android.view.View;

import com.torteria.examhelper.dialog.ReportErrorDialog;

final class ReportClickListener implements View.OnClickListener {
    final ReviewActivity activity;

    ReportClickListener(ReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A fresh dialog is created for each click. The submit listener keeps this dialog so it
        // can dismiss it after a choice.
        ReportErrorDialog dialog = new ReportErrorDialog(activity);
        dialog.setReportListener(new ReportSubmitListener(this, dialog));
        dialog.show();
    }
}
