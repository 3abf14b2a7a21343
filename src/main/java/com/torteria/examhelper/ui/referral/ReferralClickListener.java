/*
 * Delegates a click to ReferralActivity.copyCodeFrom, whatever view the listener is attached to.
 */
package com.torteria.examhelper.ui.referral;

import android.view.View;

final class ReferralClickListener implements View.OnClickListener {
    final ReferralActivity activity;

    @Override
    public final void onClick(View view) {
        ReferralActivity.copyCodeFrom(activity);
    }

    ReferralClickListener(ReferralActivity activity) {
        this.activity = activity;
    }
}
