/*
 * Handles a failed short-link build from ReferralViewModel.shareReferral. It posts the exception's
 * message for the activity's toast observer and lowers the loading flag, so the progress dialog is
 * dismissed.
 */
package com.torteria.examhelper.ui.referral;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

final class DynamicLinkFailureListener implements OnFailureListener {
    final ReferralViewModel viewModel;

    @Override
    public final void onFailure(Exception it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        ReferralViewModel.getMessageData(this.viewModel).setValue(it.getMessage());
        ReferralViewModel.getLoadingData(this.viewModel).setValue(false);
    }

    DynamicLinkFailureListener(ReferralViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
