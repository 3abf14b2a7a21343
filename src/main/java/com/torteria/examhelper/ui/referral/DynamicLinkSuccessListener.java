/*
 * Receives the short dynamic link built for shareReferral and publishes it through the view
 * model's share URI data, which ShareObserver turns into a send intent. It then lowers the loading
 * flag that shareReferral raised.
 */
package com.torteria.examhelper.ui.referral;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import kotlin.jvm.internal.Intrinsics;

final class DynamicLinkSuccessListener implements OnSuccessListener<ShortDynamicLink> {
    final ReferralViewModel viewModel;

    @Override
    public final void onSuccess(ShortDynamicLink it) {
        MutableLiveData shareUriData = ReferralViewModel.getShareUriData(this.viewModel);
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        shareUriData.setValue(it.getShortLink());
        ReferralViewModel.getLoadingData(this.viewModel).setValue(false);
    }

    DynamicLinkSuccessListener(ReferralViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
