/*
 * Settings screen that loads the saved auto-next flag, the language and the daily reminder from
 * SessionManager into its views, and wires each control to a listener object from this package.
 * onCreate fills in all the initial states before the language listener is attached.
 * updateReminderText shows either the saved alarm time or "Turned off". notifyMe builds a reminder
 * prompt, stores it in reminderDialog, where getReminderDialog can reach it, and shows it.
 */
package com.torteria.examhelper.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import com.torteria.examhelper.Language;
import com.torteria.examhelper.R;
import com.torteria.examhelper.dialog.CommonPromptDialog;
import com.torteria.examhelper.util.SessionManager;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public final class SettingsActivity extends InjectableBaseActivity {
    private HashMap viewCache;

    /**
     * Null until notifyMe first runs; each call replaces it with a new dialog.
     */
    private CommonPromptDialog reminderDialog;
    /**
     * Created once with the activity and reused as the positive button handler of every reminder
     * dialog.
     */
    private final View.OnClickListener timeClickListener = new ReminderClickListener(this);

    /**
     * Gives code that only holds the activity access to the current reminder dialog, which may be
     * null before notifyMe runs.
     */
    public static final CommonPromptDialog getReminderDialog(SettingsActivity activity) {
        return activity.reminderDialog;
    }

    /**
     * Reads the alarm state once; the text changes only when this method runs again.
     */
    private final void updateReminderText() {
        if (SessionManager.instance.isAlarmEnabled(this)) {
            Calendar reminderTime = SessionManager.instance.getAlarmTime(this);
            TextView reminder = (TextView) __$_findCachedViewById(R.id.reminder);
            Intrinsics.checkExpressionValueIsNotNull(reminder, "reminder");
            // The time is formatted with "hh:mm a" in the default locale, so 19:30 shows as "07:30
            // PM" in an English locale.
            reminder.setText(new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(reminderTime.getTime()));
            return;
        }
        TextView reminder2 = (TextView) __$_findCachedViewById(R.id.reminder);
        Intrinsics.checkExpressionValueIsNotNull(reminder2, "reminder");
        reminder2.setText("Turned off");
    }

    public final void notifyMe(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // The field is set before the buttons are added, so the listeners can find this dialog
        // through getReminderDialog.
        this.reminderDialog = new CommonPromptDialog(this);
        CommonPromptDialog commonPromptDialog = this.reminderDialog;
        if (commonPromptDialog == null) {
            Intrinsics.throwNpe();
        }
        String title = getString(R.string.daily_reminder);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.daily_reminder)");
        commonPromptDialog.setTitle(title);
        CommonPromptDialog commonPromptDialog2 = this.reminderDialog;
        if (commonPromptDialog2 != null) {
            String message = getString(R.string.reminder_popup_message);
            Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.reminder_popup_message)");
            commonPromptDialog2.setMessage(message);
        }
        CommonPromptDialog commonPromptDialog3 = this.reminderDialog;
        if (commonPromptDialog3 != null) {
            String setTimeLabel = getString(R.string.set_time);
            Intrinsics.checkExpressionValueIsNotNull(setTimeLabel, "getString(R.string.set_time)");
            commonPromptDialog3.setPositiveButton(setTimeLabel, timeClickListener);
        }
        CommonPromptDialog commonPromptDialog4 = this.reminderDialog;
        if (commonPromptDialog4 != null) {
            String turnOffLabel = getString(R.string.turn_off);
            Intrinsics.checkExpressionValueIsNotNull(turnOffLabel, "getString(R.string.turn_off)");
            // Unlike the shared time listener, a new turn-off listener is created for each dialog.
            commonPromptDialog4.setNegativeButton(turnOffLabel, new ReminderOffClickListener(this));
        }
        Dialog dialog = this.reminderDialog;
        if (dialog == null) {
            Intrinsics.throwNpe();
        }
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_settings);
        setSupportActionBar((Toolbar) __$_findCachedViewById(R.id.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar == null) {
            Intrinsics.throwNpe();
        }
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        Switch nextSwitch = (Switch) __$_findCachedViewById(R.id.nextSwitch);
        Intrinsics.checkExpressionValueIsNotNull(nextSwitch, "nextSwitch");
        // The switch shows the stored auto-next value before its change listener is attached just
        // below.
        nextSwitch.setChecked(SessionManager.instance.isAutoNext(this));
        ((LinearLayout) __$_findCachedViewById(R.id.nextSwitchLayout)).setOnClickListener(new NextSwitchClickListener(this));
        ((Switch) __$_findCachedViewById(R.id.nextSwitch)).setOnCheckedChangeListener(new ToggleCheckedListener(this));
        ((AppCompatSpinner) __$_findCachedViewById(R.id.langSpinner)).setSelection(SessionManager.instance.getLanguage(this) != Language.HINDI ? 0 : 1);
        // The selection set above is 1 for Language.HINDI and 0 otherwise, so the spinner entries
        // must keep that order; the selection is applied before this listener is attached.
        AppCompatSpinner langSpinner = (AppCompatSpinner) __$_findCachedViewById(R.id.langSpinner);
        Intrinsics.checkExpressionValueIsNotNull(langSpinner, "langSpinner");
        langSpinner.setOnItemSelectedListener(new SettingsLanguageListener(this));
        ((LinearLayout) __$_findCachedViewById(R.id.langLayout)).setOnClickListener(new LangSpinnerClickListener(this));
        // Runs last, after the layout is set, because it reads the reminder TextView.
        updateReminderText();
    }

    public View findCachedView(int n) {
        return __$_findCachedViewById(n);
    }

    /**
     * Same id-to-view map as the other screens: the first lookup calls findViewById, and later
     * ones return the stored view.
     */
    public View __$_findCachedViewById(int n) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(n);
        if (view == null) {
            view = findViewById(n);
            this.viewCache.put(n, view);
        }
        return view;
    }

}
