/*
 * Starts referral sharing on click. It sets the activity's title resource first, so that when
 * shareReferral raises the loading flag, ProgressObserver shows the generating-link message in the
 * dialog.
 */
package com.torteria.examhelper.ui.referral;

import android.view.View;

import com.torteria.examhelper.R;

final class GenerateLinkClickListener implements View.OnClickListener {
    final ReferralActivity activity;

    @Override
    public final void onClick(View view) {
        ReferralActivity.setTitleRes(activity, R.string.generating_referral_link);
        ReferralActivity.getViewModel(activity).shareReferral();
    }

    GenerateLinkClickListener(ReferralActivity activity) {
        this.activity = activity;
    }
}
