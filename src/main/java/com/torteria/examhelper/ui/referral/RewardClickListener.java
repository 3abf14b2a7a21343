/*
 * Gates the reward screen on the loaded referral. With no referral yet the click does nothing, and
 * with fewer than 100 pending points a warning dialog appears. Otherwise the referral is passed to
 * ReferralActivity.openProductsFor.
 */
package com.torteria.examhelper.ui.referral;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.torteria.examhelper.R;
import com.torteria.examhelper.model.ReferralResponse;

import kotlin.jvm.internal.Intrinsics;

final class RewardClickListener implements View.OnClickListener {
    final ReferralActivity activity;

    @Override
    public final void onClick(View view) {
        LiveData<ReferralResponse> referral = ReferralActivity.getViewModel(activity).getReferral();
        if (referral.getValue() == null) {
            return;
        }
        ReferralResponse value = referral.getValue();
        if (value == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The threshold is inclusive at 100: a total pending count of 99 shows the warning, while
        // 100 opens the products.
        if (value.getTotalPendingCount() < 100) {
            activity.createTitledDialog(R.string.message, R.string.warning_low_reward_point).show();
            return;
        }
        // The referral is read again from the LiveData; the null check throws only if the value
        // became null after the first read.
        ReferralResponse current = referral.getValue();
        if (current == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(current, "referral.value!!");
        ReferralActivity.openProductsFor(activity, current);
    }

    RewardClickListener(ReferralActivity activity) {
        this.activity = activity;
    }
}
