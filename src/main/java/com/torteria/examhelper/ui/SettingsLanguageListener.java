/*
 * Stores the language chosen in the settings spinner through SessionManager, keyed only by the
 * selected position.
 */
package com.torteria.examhelper.ui;

import android.view.View;
import android.widget.AdapterView;

import com.torteria.examhelper.Language;
import com.torteria.examhelper.util.SessionManager;

public final class SettingsLanguageListener implements AdapterView.OnItemSelectedListener
    {
        final SettingsActivity activity;

        SettingsLanguageListener(SettingsActivity settingsActivity)
        {
            activity = settingsActivity;
        }

        /**
         * Android also reports a spinner's initial selection here, so this may run without a user
         * touch.
         */
        public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id)
        {
            // The first spinner entry is English, any other one is Hindi
            if (position == 0)
                SessionManager.instance.setLanguage(activity, Language.ENGLISH);
            else
                SessionManager.instance.setLanguage(activity, Language.HINDI);
        }

        /**
         * Leaves the stored language unchanged.
         */
        public final void onNothingSelected(AdapterView<?> adapterview)
        {
        }
    }
