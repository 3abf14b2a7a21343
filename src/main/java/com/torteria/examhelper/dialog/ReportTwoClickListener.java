/*
 * Click listener for the second report option: on each click it fetches the dialog's current
 * report callback and, if one is set, passes it index 2.
 */
package com.torteria.examhelper.dialog;

import android.view.View;

import com.torteria.examhelper.OnIndexSelectedListener;

final class ReportTwoClickListener implements View.OnClickListener {
    final ReportErrorDialog owner;

    @Override
    public final void onClick(View it) {
        OnIndexSelectedListener listener = ReportErrorDialog.getReportListener(this.owner);
        if (listener != null) {
            listener.onIndexSelected(2);
        }

    }

    ReportTwoClickListener(ReportErrorDialog dialog) {
        this.owner = dialog;
    }
}
