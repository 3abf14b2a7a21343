/*
 * Renders each referral response published by ReferralViewModel through
 * ReferralActivity.showDetailsFor. A null value, which LiveData passes on if one is set, throws at
 * the Kotlin null check instead.
 */
package com.torteria.examhelper.ui.referral;

import androidx.lifecycle.Observer;

import com.torteria.examhelper.model.ReferralResponse;

import kotlin.jvm.internal.Intrinsics;

final class ReferralDataObserver implements Observer<ReferralResponse> {
    final ReferralActivity activity;

    @Override
    public final void onChanged(ReferralResponse it) {
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        ReferralActivity.showDetailsFor(activity, it);
    }

    ReferralDataObserver(ReferralActivity activity) {
        this.activity = activity;
    }
}
