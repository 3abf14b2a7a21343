package com.torteria.examhelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torteria.examhelper.util.SessionManager;

import java.util.Calendar;

/**
 * Reads the stored reminder settings and, only when the reminder is enabled, schedules it again.
 */
public final class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        SessionManager.Companion companion = SessionManager.instance;
        // A null context is rejected before any settings are read.
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        if (companion.isAlarmEnabled(context)) {
            Calendar reminderTime = SessionManager.instance.getAlarmTime(context);
            // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE, so the reminder keeps its
            // stored 24-hour clock time.
            SessionManager.instance.scheduleAlarm(context, reminderTime.get(11), reminderTime.get(12));
        }
    }
}
