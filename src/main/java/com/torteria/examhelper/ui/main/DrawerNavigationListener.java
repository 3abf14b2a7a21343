/*
 * Routes clicks from the main screen's navigation drawer. onItemClick maps positions 0 to 6 to
 * actions. Profile, referral, purchases and feedback first ask SessionManager for a logged-in user
 * and show a login-required dialog when there is none. Offline content and settings open at once,
 * and position 6 logs out. The contact, rate and share callbacks forward to ContactsActivity,
 * MainActivity.openPlayStore and MainActivity.shareApp, all through the MainActivity given at
 * construction.
 */
package com.torteria.examhelper.ui.main;

import android.content.Intent;

import com.torteria.examhelper.R;
import com.torteria.examhelper.database.ExamDatabase;
import com.torteria.examhelper.ui.ContactsActivity;
import com.torteria.examhelper.ui.DrawerFragment;
import com.torteria.examhelper.ui.OfflineActivity;
import com.torteria.examhelper.ui.ProfileActivity;
import com.torteria.examhelper.ui.PurchasesActivity;
import com.torteria.examhelper.ui.SettingsActivity;
import com.torteria.examhelper.ui.SuggestionsActivity;
import com.torteria.examhelper.ui.landing.LandingActivity;
import com.torteria.examhelper.ui.referral.ReferralActivity;
import com.torteria.examhelper.util.SessionManager;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class DrawerNavigationListener
        implements DrawerFragment.DrawerListener {
    @Override
    public void onItemClick(int position) {
        // Only the index arrives here, so the case order must match the drawer's item order;
        // positions outside 0 to 6 match no case and do nothing.
        switch (position) {
            case 0: {
                if (SessionManager.instance.getLoggedInUser(activity) == null) {
                    // getString fills the resource's format arguments with the quoted label, so
                    // one resource serves every gated item; for position 0 the label is 'View
                    // Profile'.
                    String message = activity.getString(R.string.login_required_to_s, "'View Profile'");
                    Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.login\u2026        \"'View Profile'\")");
                    Object[] args = new Object[0];
                    // The filled-in text goes through String.format once more with an empty
                    // argument array, and that result is what the dialog shows.
                    message = String.format(message, Arrays.copyOf(args, args.length));
                    Intrinsics.checkExpressionValueIsNotNull(message, "java.lang.String.format(format, *args)");
                    // Without a logged-in user no screen is opened; only the dialog appears.
                    activity.createDialogWithMessage(message).show();
                } else {
                    activity.startActivity(new Intent(activity, ProfileActivity.class));
                }
                // Cases 0 to 2 return while later cases break; both end the method, since nothing
                // follows the switch.
                return;
            }

            case 1: {
                if (SessionManager.instance.getLoggedInUser(activity) == null) {
                    String message = activity.getString(R.string.login_required_to_s, "'Refer friends'");
                    Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.login\u2026       \"'Refer friends'\")");
                    Object[] args = new Object[0];
                    message = String.format(message, Arrays.copyOf(args, args.length));
                    Intrinsics.checkExpressionValueIsNotNull(message, "java.lang.String.format(format, *args)");
                    activity.createDialogWithMessage(message).show();
                } else {
                    activity.startActivity(new Intent(activity, ReferralActivity.class));
                }
                return;
            }

            case 2: {
                if (SessionManager.instance.getLoggedInUser(activity) == null) {
                    String message = activity.getString(R.string.login_required_to_s, "'View Purchases'");
                    Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.login\u2026      \"'View Purchases'\")");
                    Object[] args = new Object[0];
                    message = String.format(message, Arrays.copyOf(args, args.length));
                    Intrinsics.checkExpressionValueIsNotNull(message, "java.lang.String.format(format, *args)");
                    activity.createDialogWithMessage(message).show();
                } else {
                    activity.startActivity(new Intent(activity, PurchasesActivity.class));
                }
                return;
            }

            // Offline content and settings are reachable without a login.
            case 3:
                activity.startActivity(new Intent(activity, OfflineActivity.class));
                break;
            case 4:
                activity.startActivity(new Intent(activity, SettingsActivity.class));
                break;
            case 5: {
                if (SessionManager.instance.getLoggedInUser(activity) == null) {
                    String message = activity.getString(R.string.login_required_to_s, "'Send Feedback'");
                    Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.login\u2026       \"'Send Feedback'\")");
                    Object[] args = new Object[0];
                    message = String.format(message, Arrays.copyOf(args, args.length));
                    Intrinsics.checkExpressionValueIsNotNull(message, "java.lang.String.format(format, *args)");
                    activity.createDialogWithMessage(message).show();
                } else {
                    activity.startActivity(new Intent(activity, SuggestionsActivity.class));
                }
                break;
            }
            case 6:
                // log out, then return to the landing screen
                if (SessionManager.instance.getLoggedInUser(activity) != null) {
                    // Only an existing session is cleared, but the database wipe and the move to
                    // LandingActivity below run either way.
                    SessionManager.instance.clearLogin(activity);
                }
                (new ExamDatabase(activity)).clearAll();
                activity.startActivity(new Intent(activity, LandingActivity.class));
                // Finishing MainActivity removes it from the back stack, so pressing Back on the
                // landing screen does not return to it.
                activity.finish();
                break;
        }
    }

    @Override
    public void onContactClick() {
        activity.startActivity(new Intent(activity, ContactsActivity.class));
    }

    @Override
    public void onRateClick() {
        MainActivity.openPlayStore(activity);
    }

    @Override
    public void onShareClick() {
        activity.shareApp();
    }

    /**
     * Serves as the context for every Intent, string and dialog, and is the activity finished on
     * logout.
     */
    final MainActivity activity;

    DrawerNavigationListener(MainActivity activity) {
        this.activity = activity;
    }
}
