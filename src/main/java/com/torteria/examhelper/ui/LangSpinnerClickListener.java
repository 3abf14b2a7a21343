/*
 * Forwards a click on whatever view it is attached to into a click on the settings screen's
 * language spinner, which opens that spinner's selection list.
 */
package com.torteria.examhelper.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;

import com.torteria.examhelper.R;

final class LangSpinnerClickListener implements android.view.View.OnClickListener
{

    final SettingsActivity activity;

    public final void onClick(View view)
    {
        ((AppCompatSpinner)activity.findCachedView(R.id.langSpinner)).performClick();
    }

    LangSpinnerClickListener(SettingsActivity settingsActivity)
    {
        activity = settingsActivity;
    }
}
