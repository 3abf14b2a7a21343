/*
 * Receives the pending dynamic link resolved from the landing activity's launching Intent. When a
 * link is present, its last path segment is saved as the referral code through the view model. A
 * null result or a null link is ignored.
 */
package com.torteria.examhelper.ui.landing;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

final class DynamicLinkSuccessListener implements OnSuccessListener<PendingDynamicLinkData> {
    final LandingActivity activity;

    @Override
    public final void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
        if (pendingDynamicLinkData != null) {
            Uri link = pendingDynamicLinkData.getLink();
            if (link != null) {
                // The last path segment can be null; the repository then stores null and skips the
                // analytics report.
                activity.getLandingViewModel().saveReferral(link.getLastPathSegment());
            }
        }
    }

    DynamicLinkSuccessListener(LandingActivity activity) {
        this.activity = activity;
    }
}
