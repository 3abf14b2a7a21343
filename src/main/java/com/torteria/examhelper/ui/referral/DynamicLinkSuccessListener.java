package com.torteria.examhelper.ui.referral;

import androidx.lifecycle.s;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * On success, publishes a URI taken from the result, then clears loading.
 */
final class DynamicLinkSuccessListener<TResult> implements OnSuccessListener<c.d.d.c.e_2> {
    final ReferralViewModel viewModel;

    @Override
    public final void onSuccess(c.d.d.c.e_2 it) {
        s shareUriData = ReferralViewModel.getShareUriData(this.viewModel);
        Intrinsics.a(it, "it");
        // The share URI is set before loading is cleared, in that order.
        shareUriData.a(it.d());
        ReferralViewModel.getLoadingData(this.viewModel).a(false);
    }

    DynamicLinkSuccessListener(ReferralViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
