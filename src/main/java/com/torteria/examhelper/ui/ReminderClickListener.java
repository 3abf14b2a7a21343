/*
 * Closes the reminder dialog, then opens a 24-hour time picker preset to the current time, whose
 * choice goes to TimeSetListener.
 */
package com.torteria.examhelper.ui;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.view.View;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

final class ReminderClickListener implements android.view.View.OnClickListener
{

    final SettingsActivity activity;

    public final void onClick(View view)
    {
        // A null dialog throws a NullPointerException before any picker opens.
        Dialog dialog = SettingsActivity.getReminderDialog(activity);
        if (dialog == null)
        {
            Intrinsics.throwNpe();
            throw null;
        }
        dialog.dismiss();
        Calendar calendar = Calendar.getInstance();
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // The final true selects 24-hour mode.
        new TimePickerDialog(activity, new TimeSetListener(this), hourOfDay, minute, true).show();
    }

    ReminderClickListener(SettingsActivity settingsactivity)
    {
        activity = settingsactivity;
    }
}
