/*
 * Makes a tap on a settings row toggle the next switch by forwarding the tap as performClick. That
 * flips the switch and runs its own click and checked-change listeners, just as a direct tap
 * would.
 */
package com.torteria.examhelper.ui;

import android.view.View;
import android.widget.Switch;

import com.torteria.examhelper.R;

final class NextSwitchClickListener implements View.OnClickListener {
  final SettingsActivity activity;

  @Override
  public final void onClick(View view) {
    ((Switch) this.activity.findCachedView(R.id.nextSwitch)).performClick();
  }

  NextSwitchClickListener(SettingsActivity activity) {
    this.activity = activity;
  }
}
