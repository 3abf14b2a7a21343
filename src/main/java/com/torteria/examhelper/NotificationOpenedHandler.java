/*
 * When the user opens a OneSignal notification, starts NotificationActivity from the stored
 * context, marking the launch with the boolean extra notification=true. Any failure to start it is
 * printed and swallowed, so the tap then has no effect.
 */
package com.torteria.examhelper;

import android.content.Context;
import android.content.Intent;

import com.torteria.examhelper.ui.NotificationActivity;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

public final class NotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {
    private final Context context;

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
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
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }
}
