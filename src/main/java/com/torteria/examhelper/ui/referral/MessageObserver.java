/*
 * Forwards each message posted by ReferralViewModel, such as the exception text of a failed link,
 * to the activity's toast.
 */
package com.torteria.examhelper.ui.referral;

import androidx.lifecycle.Observer;

final class MessageObserver implements Observer<String> {
    final ReferralActivity activity;

    @Override
    public final void onChanged(String it) {
        activity.showToast(it);
    }

    MessageObserver(ReferralActivity activity) {
        this.activity = activity;
    }
}
