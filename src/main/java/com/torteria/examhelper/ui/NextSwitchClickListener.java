package com.torteria.examhelper.ui;

import android.view.View;
import android.widget.Switch;

import com.torteria.examhelper.ViewIds;

final class NextSwitchClickListener implements View.OnClickListener {
  final SettingsActivity activity;

  @Override
  public final void onClick(View view) {
    ((Switch) this.activity.findCachedView(ViewIds.nextSwitch)).performClick();
  }

  NextSwitchClickListener(SettingsActivity activity) {
    this.activity = activity;
  }
}
