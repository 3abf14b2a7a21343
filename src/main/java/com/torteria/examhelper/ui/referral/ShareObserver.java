/*
 * Turns each short link published by ReferralViewModel into a plain-text ACTION_SEND intent
 * carrying the app's share string, a newline and the link. It then records the referral with
 * analytics, using the session user's id and username.
 */
package com.torteria.examhelper.ui.referral;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;

import com.torteria.examhelper.R;
import com.torteria.examhelper.model.User;
import com.torteria.examhelper.util.Analytics;
import com.torteria.examhelper.util.SessionManager;

import kotlin.jvm.internal.Intrinsics;

final class ShareObserver implements Observer<Uri> {
    final ReferralActivity activity;

    @Override
    public final void onChanged(Uri it) {
        String shareText = activity.getString(R.string.share_string) + "\n " + it;
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        // startActivity throws ActivityNotFoundException when no app handles the intent. The catch
        // then also skips the analytics call, so a share that never launched is not tracked.
        try {
            activity.startActivity(sharingIntent);
            Analytics.AnalyticsEvents analyticsEvents = Analytics.instance;
            User user = SessionManager.instance.getUser(activity);
            String userId = user.getId();
            String profileImage = user.getUsername();
            // A null username throws here, and the catch below prints the stack trace, so no event
            // is sent.
            if (profileImage != null) {
                analyticsEvents.trackFriendReferral(userId, profileImage);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    ShareObserver(ReferralActivity activity) {
        this.activity = activity;
    }
}
