/*
 * When it receives a broadcast, it schedules the reminder alarm again at the hour and minute
 * SessionManager has stored, but only if SessionManager reports the alarm as enabled.
 */
package com.torteria.examhelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torteria.examhelper.util.SessionManager;

import java.util.Calendar;

public final class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A null context ends in a NullPointerException rather than a silent return.
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        if (SessionManager.instance.isAlarmEnabled(context)) {
            Calendar reminderTime = SessionManager.instance.getAlarmTime(context);
            // The reminder keeps its stored 24-hour clock time.
            SessionManager.instance.scheduleAlarm(context, reminderTime.get(Calendar.HOUR_OF_DAY), reminderTime.get(Calendar.MINUTE));
        }
    }
}
