/*
 * Drives SettingsActivity through its views and checks the effects on AlarmManager,
 * NotificationManager, the BootReceiver component state and SessionManager. setReminder and
 * turnOffReminder tap the reminder row, pick a dialog button, then idle the main looper so queued
 * work lands before any check. dailyAlarmAt asserts that exactly one repeating RTC_WAKEUP alarm
 * aimed at AlarmReceiver is due at the chosen time within the next day. reboot acts as a restart:
 * it drops every alarm and calls BootReceiver only while its component is enabled. So the tests
 * prove that switching the reminder on or off also decides whether a reboot schedules it again.
 */
package com.torteria.examhelper.core;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.torteria.examhelper.AlarmReceiver;
import com.torteria.examhelper.BootReceiver;
import com.torteria.examhelper.Language;
import com.torteria.examhelper.R;
import com.torteria.examhelper.ui.SettingsActivity;
import com.torteria.examhelper.ui.landing.LandingActivity;
import com.torteria.examhelper.util.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 12, job 5: the settings screen, the daily reminder alarm, its notification and the reboot. */
@RunWith(RobolectricTestRunner.class)
public class SettingsReminderTest {

    /**
     * One day in milliseconds (24 × 60 × 60 × 1000): the expected repeat interval and the upper
     * bound on how far off the next trigger may be.
     */
    private static final long DAY = 86_400_000L;

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One AlarmManager is shared by the helpers and the tests, so reboot() and dailyAlarmAt see
     * the same schedule.
     */
    private final AlarmManager alarmManager = app.getSystemService(AlarmManager.class);

    private static TextView reminderLabel(SettingsActivity settings) {
        return settings.findViewById(R.id.reminder);
    }

    /** Taps the reminder row and picks "Set time", then the time in the picker. */
    private static void setReminder(SettingsActivity settings, int hour, int minute) {
        ((View) reminderLabel(settings).getParent()).performClick();
        // The first dialog offers a time (positive) or switching off (negative). Positive opens a
        // TimePickerDialog, which then becomes the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the picker's confirm posted, so the label, the alarm and the saved
        // setting are all in place on return.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the reminder row and picks "Turn off". */
    private static void turnOffReminder(SettingsActivity settings) {
        ((View) reminderLabel(settings).getParent()).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.negative).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String label(int hour, int minute) {
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
        // Formats the way the screen does, as a 12-hour clock with the AM/PM marker in the default
        // locale; 14:15 gives "02:15 PM" in English. Only the hour and minute matter, so today's
        // date is fine.
        return new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(time.getTime());
    }

    /** The single daily alarm for AlarmReceiver, due within a day at the given time. */
    private ShadowAlarmManager.ScheduledAlarm dailyAlarmAt(int hour, int minute) {
        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf(alarmManager).getScheduledAlarms();
        assertEquals(1, alarms.size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(DAY, alarm.getIntervalMs());
        // The trigger must lie within (0, DAY]: a time already past today has to be set for
        // tomorrow. At 10:00, a 09:00 reminder is due in 23 hours.
        long wait = alarm.getTriggerAtMs() - System.currentTimeMillis();
        assertTrue("due within a day: " + wait, wait > 0 && wait <= DAY);
        Calendar due = Calendar.getInstance();
        due.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(hour, due.get(Calendar.HOUR_OF_DAY));
        assertEquals(minute, due.get(Calendar.MINUTE));
        // The alarm's PendingIntent must wrap an intent aimed at AlarmReceiver, which is what
        // posts the reminder when it fires.
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        return alarm;
    }

    private int bootReceiverState() {
        // Returns one of the COMPONENT_ENABLED_STATE_* values. A component never switched has the
        // DEFAULT state, which reboot() does not count as enabled.
        return app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, BootReceiver.class));
    }

    /** The system drops the app's alarms and sends BOOT_COMPLETED to the receivers that are enabled. */
    private void reboot() {
        // A real reboot forgets every alarm, so only what BootReceiver schedules again can
        // survive.
        alarmManager.cancelAll();
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        // The query lists the receivers the manifest registers for BOOT_COMPLETED, and onReceive
        // is called directly on a new BootReceiver.
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(boot, 0);
        for (ResolveInfo receiver : receivers) {
            if (receiver.activityInfo.name.equals(BootReceiver.class.getName())
                    && bootReceiverState() == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                new BootReceiver().onReceive(app, boot);
            }
        }
    }

    @Test
    public void reminderTimeSchedulesDailyAlarmThatPostsTheReminder() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("Turned off", reminderLabel(settings).getText().toString());
        // Two hours ahead, wrapped at midnight: at 23:xx this gives 1, still within the next day,
        // so dailyAlarmAt's bound holds.
        int hour = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 2) % 24;

        setReminder(settings, hour, 15);

        assertEquals(label(hour, 15), reminderLabel(settings).getText().toString());
        ShadowAlarmManager.ScheduledAlarm alarm = dailyAlarmAt(hour, 15);
        // Setting a reminder also enables BootReceiver, so the alarm can come back after a
        // restart.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, bootReceiverState());

        // fireAlarm sends the alarm's PendingIntent, and idling lets AlarmReceiver post its
        // notification before it is looked up.
        shadowOf(alarmManager).fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        Notification reminder = posted.get(0);
        assertNotNull("channel set up by the Application", notifications.getNotificationChannel(reminder.getChannelId()));
        assertEquals("Daily Schedule", reminder.getChannelId());
        assertEquals(app.getString(R.string.app_name), shadowOf(reminder).getContentTitle().toString());
        assertEquals(app.getString(R.string.reminder_text), shadowOf(reminder).getContentText().toString());
        // Tapping the reminder opens LandingActivity.
        assertEquals(LandingActivity.class.getName(),
                shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void reminderOnIsScheduledAgainAfterRebootAndOffStaysOff() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        int hour = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 5) % 24;
        setReminder(settings, hour, 40);

        // The reminder is still on, so BootReceiver is enabled and must schedule the same daily
        // alarm again.
        reboot();
        dailyAlarmAt(hour, 40);
        // A fresh SettingsActivity shows the time, so the setting was saved rather than held in
        // the first screen.
        SettingsActivity afterBoot = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(label(hour, 40), reminderLabel(afterBoot).getText().toString());

        turnOffReminder(afterBoot);
        assertEquals("Turned off", reminderLabel(afterBoot).getText().toString());
        assertTrue(shadowOf(alarmManager).getScheduledAlarms().isEmpty());
        // Switching off both cancels the alarm and disables BootReceiver.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, bootReceiverState());

        reboot();
        // After this reboot nothing is scheduled, because cancelAll cleared the alarms and the
        // disabled receiver was never called.
        assertNull(shadowOf(alarmManager).peekNextScheduledAlarm());
        SettingsActivity offAfterBoot = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("Turned off", reminderLabel(offAfterBoot).getText().toString());
    }

    @Test
    public void autoNextAndTestLanguageAreStoredAndShownAgain() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Switch autoNext = settings.findViewById(R.id.nextSwitch);
        AppCompatSpinner language = settings.findViewById(R.id.langSpinner);
        assertFalse(autoNext.isChecked());
        // Defaults: auto-next is off and the language spinner sits at position 1, which the end of
        // this test shows to be Hindi.
        assertEquals(1, language.getSelectedItemPosition());

        // The switch is flipped by tapping its surrounding row, the way a person would. Idling
        // then lets the spinner's selection callback run.
        settings.findViewById(R.id.nextSwitchLayout).performClick();
        language.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(SessionManager.instance.isAutoNext(app));
        assertEquals(Language.ENGLISH, SessionManager.instance.getLanguage(app));
        // A new screen must read both values back from SessionManager and show them.
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(((Switch) again.findViewById(R.id.nextSwitch)).isChecked());
        assertEquals(0, ((AppCompatSpinner) again.findViewById(R.id.langSpinner)).getSelectedItemPosition());

        // Tapping the row again turns auto-next off, and position 1 maps back to Language.HINDI.
        again.findViewById(R.id.nextSwitchLayout).performClick();
        ((AppCompatSpinner) again.findViewById(R.id.langSpinner)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SessionManager.instance.isAutoNext(app));
        assertEquals(Language.HINDI, SessionManager.instance.getLanguage(app));
    }
}
