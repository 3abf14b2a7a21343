/*
 * Receives the index picked in one report dialog, dismisses that dialog, reports the question
 * through ReviewActivity's static helper and shows a thank-you toast. It reaches the activity
 * through the ReportClickListener that created it.
 */
package com.torteria.examhelper.ui.review;

import com.torteria.examhelper.OnIndexSelectedListener;
import com.torteria.examhelper.R;
import com.torteria.examhelper.dialog.ReportErrorDialog;

public final class ReportSubmitListener implements OnIndexSelectedListener {
    final ReportClickListener owner;
    final ReportErrorDialog dialog;

    ReportSubmitListener(ReportClickListener owner, ReportErrorDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onIndexSelected(int index) {
        // Closes the dialog first, then passes the chosen index unchanged to reportQuestion and
        // thanks the user.
        dialog.dismiss();
        ReviewActivity.reportQuestion(owner.activity, index);
        owner.activity.showToastRes(R.string.we_appreciates_your_feedback);
    }
}
