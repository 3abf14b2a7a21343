/*
 * Applies a time picked in the reminder picker by rescheduling the alarm and showing that time on
 * the settings screen.
 */
package com.torteria.examhelper.ui;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import com.torteria.examhelper.R;
import com.torteria.examhelper.util.SessionManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

final class TimeSetListener implements TimePickerDialog.OnTimeSetListener
{

    final ReminderClickListener owner;

    public final void onTimeSet(TimePicker timepicker, int hourOfDay, int minute)
    {
        // The alarm is cancelled first and then scheduled for the picked hour and minute, both
        // through SessionManager with the settings activity as context.
        SessionManager.instance.cancelAlarm(owner.activity);
        SessionManager.instance.scheduleAlarm(owner.activity, hourOfDay, minute);
        Calendar calendar = Calendar.getInstance();
        // Only the hour and minute are set and the date stays today; they alone matter for the
        // label.
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        TextView textview = (TextView)owner.activity.findCachedView(R.id.reminder);
        Intrinsics.checkExpressionValueIsNotNull(textview, "reminder");
        // The label uses a 12-hour format with a marker, so a pick of 18:05 shows as 06:05 PM in
        // an English locale, even though the picker runs in 24-hour mode.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        Intrinsics.checkExpressionValueIsNotNull(calendar, "calendar");
        textview.setText(simpleDateFormat.format(calendar.getTime()));
    }

    TimeSetListener(ReminderClickListener clicklistener)
    {
        owner = clicklistener;
    }
}
