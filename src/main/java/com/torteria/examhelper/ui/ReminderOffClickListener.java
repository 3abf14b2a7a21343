/*
 * Handles the off button of the reminder dialog. It cancels the scheduled alarm through the
 * SessionManager singleton, shows "Turned off" in the reminder label, and then dismisses the
 * dialog held by the activity. The dialog must already exist in the activity when this runs,
 * because dismiss is called on what getReminderDialog returns.
 */
package com.torteria.examhelper.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.torteria.examhelper.R;
import com.torteria.examhelper.util.SessionManager;

final class ReminderOffClickListener implements View.OnClickListener {
  final SettingsActivity activity;

  @Override
  public final void onClick(View view) {
    // The alarm is cancelled before the UI changes, so the label never reads "Turned off" while
    // the alarm remains set.
    SessionManager.instance.cancelAlarm(this.activity);
    TextView reminder = (TextView) this.activity.findCachedView(R.id.reminder);
    reminder.setText("Turned off");
    Dialog dialog = SettingsActivity.getReminderDialog(this.activity);
    dialog.dismiss();
  }

  ReminderOffClickListener(SettingsActivity activity) {
    this.activity = activity;
  }
}
