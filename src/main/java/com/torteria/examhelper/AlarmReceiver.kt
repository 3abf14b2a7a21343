/*
 * Schedules a repeating wake-up alarm that broadcasts back to this same receiver, and on each
 * broadcast posts a reminder notification that opens the landing screen. scheduleAlarm and
 * cancelAlarm must build a matching PendingIntent (request code 1, this receiver as target) so
 * that cancelling finds the scheduled alarm. Both methods also switch BootReceiver on or off in
 * step with the alarm.
 */
package com.torteria.examhelper

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import androidx.core.app.NotificationCompat
import com.torteria.examhelper.ui.landing.LandingActivity

class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // The !! throws a NullPointerException if the context is null; the intent's content is
        // never read.
        showNotification(context!!)
    }

    /**
     * startTime is wall-clock milliseconds because the alarm uses RTC_WAKEUP, which also wakes the
     * device; interval is the repeat period in milliseconds.
     */
    fun scheduleAlarm(context: Context, startTime: Long, interval: Long) {
        val alarmMgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val receiver = Intent(context, AlarmReceiver::class.java)
        // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent for the same request code and
        // Intent.
        val alarmIntent = PendingIntent.getBroadcast(context, 1, receiver, PendingIntent.FLAG_CANCEL_CURRENT)
        alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, startTime, interval, alarmIntent)
        val bootReceiver = ComponentName(context, BootReceiver::class.java)

        val pm = context.packageManager

        // BootReceiver stays enabled only while an alarm is scheduled; DONT_KILL_APP keeps the
        // running process alive while the component state changes.
        pm.setComponentEnabledSetting(
                bootReceiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP)
    }

    fun cancelAlarm(context: Context) {
        val alarmMgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val receiver = Intent(context, AlarmReceiver::class.java)
        // Same request code and target as in scheduleAlarm, so the Intent matches and the
        // scheduled alarm is the one removed.
        val alarmIntent = PendingIntent.getBroadcast(context, 1, receiver, PendingIntent.FLAG_CANCEL_CURRENT)
        alarmMgr.cancel(alarmIntent)
        val bootReceiver = ComponentName(context, BootReceiver::class.java)

        val pm = context.packageManager

        pm.setComponentEnabledSetting(
                bootReceiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP)
    }

    private fun showNotification(context: Context) {

        Log.i("AlarmReceiver", "receiving daily notification")
        // A fixed id means each new reminder replaces the previous one instead of stacking.
        val notificationId = -1

        val contentIntent = Intent(context, LandingActivity::class.java)
        val contentPendingIntent = PendingIntent.getActivity(context, -1, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        // On Android 8 and later the notification only appears if a channel with this id has
        // already been created.
        val builder = NotificationCompat.Builder(context, "Daily Schedule")
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(context.getString(R.string.reminder_text))
            .setTicker(context.getString(R.string.reminder_text))
            .setContentIntent(contentPendingIntent)
            .setAutoCancel(true)
            .setOngoing(true)
            .setSound(Uri.parse(""))

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(notificationId, builder.build())
    }
}
