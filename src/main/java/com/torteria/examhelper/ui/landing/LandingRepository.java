/*
 * Keeps landing-screen session data in the shared SessionManager using the given Context: the
 * user, the secret token and the referral code. Login state is reported as whether SessionManager
 * returns a logged-in user.
 */
package com.torteria.examhelper.ui.landing;

import android.content.Context;

import com.torteria.examhelper.ExamApi;
import com.torteria.examhelper.model.User;
import com.torteria.examhelper.util.Analytics;
import com.torteria.examhelper.util.SessionManager;

public final class LandingRepository implements LandingDataSource {
    private final Context context;
    private final ExamApi api;

    public LandingRepository(Context context, ExamApi api) {
        this.context = context;
        this.api = api;
    }

    public void saveUser(User user) {
        SessionManager.instance.saveUser(context, user);
    }

    /**
     * The referral is stored even when null; only a non-null code is reported to analytics,
     * together with the stored user's id.
     */
    public void saveReferral(String referralCode) {
        SessionManager.instance.setReferral(context, referralCode);
        User user = SessionManager.instance.getUser(context);
        if (referralCode != null) {
            Analytics.instance.trackAppLinkOpen(user.getId(), referralCode);
        }
    }

    public void saveToken(String token) {
        SessionManager.instance.saveSecret(context, token);
    }

    public boolean isLoggedIn() {
        return SessionManager.instance.getLoggedInUser(context) != null;
    }
}
