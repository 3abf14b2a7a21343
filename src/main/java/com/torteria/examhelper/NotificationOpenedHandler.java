package com.torteria.examhelper;

import android.content.Context;
import android.content.Intent;

import com.torteria.examhelper.ui.NotificationActivity;
import com.onesignal.S;
import com.onesignal.na;

/**
 * Opens NotificationActivity from a context that may not be an activity. The extra "notification"
 * marks where the launch came from.
 */
public final class NotificationOpenedHandler implements na.j_2 {
    private final Context context;

    @Override
    public void a(S s) {
        // Failure to start the activity is only printed, never rethrown.
        try {
            Intent intent = new Intent(this.context, NotificationActivity.class);
            intent.setFlags(268566528);
            intent.putExtra("notification", true);
            this.context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public NotificationOpenedHandler(Context context) {
        g.c.b.c_2.b(context, "context");
        this.context = context;
    }
}
