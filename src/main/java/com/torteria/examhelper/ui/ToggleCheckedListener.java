/*
 * Saves the auto-next setting through the SessionManager singleton on every checked change. That
 * includes changes set off by performClick from NextSwitchClickListener, so a row tap and a direct
 * switch tap both save the value.
 */
package com.torteria.examhelper.ui;

import android.widget.CompoundButton;

import com.torteria.examhelper.util.SessionManager;

final class ToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final SettingsActivity activity;

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
    SessionManager.instance.setAutoNext(this.activity, isChecked);
  }

  ToggleCheckedListener(SettingsActivity activity) {
    this.activity = activity;
  }
}
