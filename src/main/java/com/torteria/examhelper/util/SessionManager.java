/*
 * Keeps session data (the signed-in user, test language, referral, secret, auto-next flag, integer
 * values and a daily reminder time) in the private SharedPreferences file named login, reached
 * through the single Companion instance. Every read and write opens that same file, so clearLogin
 * wipes all of these at once, not only the user. Writes use apply, which saves asynchronously.
 * scheduleAlarm and cancelAlarm keep the enabled flag in step with AlarmReceiver, and getAlarmTime
 * reads back the hour and minute that scheduleAlarm stored.
 */
package com.torteria.examhelper.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.torteria.examhelper.AlarmReceiver;
import com.torteria.examhelper.Language;
import com.torteria.examhelper.model.User;

import java.util.Calendar;

public final class SessionManager {

    /**
     * Shared entry point; callers use SessionManager.instance for every method.
     */
    public static final Companion instance = new Companion(null);

    public static final class Companion {

        private Companion() { }

        /**
         * Removes only the enabled flag, so isAlarmEnabled turns false while hour and minute stay
         * stored and getAlarmTime still returns the last chosen time.
         */
        public final void cancelAlarm(Context context) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
            SharedPreferences prefs = context.getSharedPreferences("login", Context.MODE_PRIVATE);
            prefs.edit().remove("enabled").apply();
            new AlarmReceiver().cancelAlarm(context);
        }

        /**
         * Only the stored string en maps to ENGLISH; any other value, including the default hi
         * used when nothing is stored, gives HINDI.
         */
        public final Language getLanguage(Context context) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
            String lang = context.getSharedPreferences("login", Context.MODE_PRIVATE).getString("test_lang", "hi");
            return kotlin.jvm.internal.Intrinsics.areEqual(lang, "en") ? Language.ENGLISH : Language.HINDI;
        }

        public final void setLanguage(Context context, Language lang) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(lang, "lang");
            // HINDI is written as hi and every other value as en, matching what getLanguage reads
            // back.
            String val = lang == Language.HINDI ? "hi" : "en";
            SharedPreferences prefs = context.getSharedPreferences("login", Context.MODE_PRIVATE);
            prefs.edit().putString("test_lang", val).apply();
        }

        public final String getReferral(Context context) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
            SharedPreferences prefs = context.getSharedPreferences("login", Context.MODE_PRIVATE);
            return prefs.getString("referral", null);
        }

        public final void setReferral(Context context, String value) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
            SharedPreferences prefs = context.getSharedPreferences("login", Context.MODE_PRIVATE);
            prefs.edit().putString("referral", value).apply();
        }

        /**
         * False until setAutoNext has stored a value, and again after clearLogin.
         */
        public final boolean isAutoNext(Context context) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
            SharedPreferences prefs = context.getSharedPreferences("login", Context.MODE_PRIVATE);
            return prefs.getBoolean("auto_next", false);
        }

        public final void setAutoNext(Context context, boolean value) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
            SharedPreferences prefs = context.getSharedPreferences("login", Context.MODE_PRIVATE);
            prefs.edit().putBoolean("auto_next", value).apply();
        }

        public final boolean isAlarmEnabled(Context context) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
            SharedPreferences prefs = context.getSharedPreferences("login", Context.MODE_PRIVATE);
            return prefs.getBoolean("enabled", false);
        }

        /**
         * Null until saveSecret has stored a value, and again after clearLogin.
         */
        public final String getSecret(Context context) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
            SharedPreferences prefs = context.getSharedPreferences("login", Context.MODE_PRIVATE);
            return prefs.getString("secret", null);
        }

        public final void saveSecret(Context context, String apiKey) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(apiKey, "apiKey");
            SharedPreferences prefs = context.getSharedPreferences("login", Context.MODE_PRIVATE);
            prefs.edit().putString("secret", apiKey).apply();
        }

        /**
         * Builds a User from the stored fields, each defaulting to an empty string, so it returns
         * an object even when nobody is signed in; getLoggedInUser relies on that empty id.
         */
        public final User getUser(Context context) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
            SharedPreferences prefs = context.getSharedPreferences("login", Context.MODE_PRIVATE);
            String id = prefs.getString("id", "");
            if (id == null)
                kotlin.jvm.internal.Intrinsics.throwNpe();
            String name = prefs.getString("name", "");
            if (name == null)
                kotlin.jvm.internal.Intrinsics.throwNpe();
            String phone = prefs.getString("phone", "");
            if (phone == null)
                kotlin.jvm.internal.Intrinsics.throwNpe();
            String email = prefs.getString("email", "");
            if (email == null)
                kotlin.jvm.internal.Intrinsics.throwNpe();
            User profile = new User(id, name, phone, email);
            // These key names pair with saveUser: the username is stored under "username" and
            // the image under "image". Change both methods together, or cached profiles will
            // read back mixed up.
            profile.setUsername(prefs.getString("username", ""));
            profile.setImage(prefs.getString("image", ""));
            return profile;
        }

        /** The signed-in user, or null when nobody is signed in. */
        public final User getLoggedInUser(Context context) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
            User user = getUser(context);
            // An empty id, which is what remains after clearLogin or before any saveUser, is the
            // only sign of being signed out.
            return user.getId().length() == 0 ? null : user;
        }

        /**
         * Writes all six fields through one editor and one apply, so the stored profile is
         * replaced as a whole.
         */
        public final void saveUser(Context context, User user) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(user, "user");
            SharedPreferences prefs = context.getSharedPreferences("login", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("id", user.getId());
            editor.putString("name", user.getName());
            editor.putString("phone", user.getPhone());
            editor.putString("email", user.getEmail());
            editor.putString("username", user.getUsername());
            editor.putString("image", user.getImage());
            editor.apply();
        }

        /**
         * Clears the whole login file: besides the user it drops language, referral, secret,
         * auto-next, saved ints and the alarm settings, but it does not call AlarmReceiver.
         */
        public final void clearLogin(Context context) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
            SharedPreferences prefs = context.getSharedPreferences("login", Context.MODE_PRIVATE);
            prefs.edit().clear().apply();
        }

        /**
         * Stores an int under the caller's key in the same file, so keys must not clash with names
         * used here such as hour and minute.
         */
        public final void saveInt(Context context, String key, int value) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(key, "id");
            SharedPreferences prefs = context.getSharedPreferences("login", Context.MODE_PRIVATE);
            prefs.edit().putInt(key, value).apply();
        }

        /**
         * Returns 0 when the key is absent.
         */
        public final int getInt(Context context, String key) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(key, "id");
            return context.getSharedPreferences("login", Context.MODE_PRIVATE).getInt(key, 0);
        }

        /**
         * Saves the enabled flag and time first, then hands AlarmReceiver the next occurrence of
         * hours:minutes with a repeat interval of one day (24 × 60 × 60 × 1000 = 86400000 ms).
         * hours is in 24-hour form because it is compared with and set as HOUR_OF_DAY.
         */
        public final void scheduleAlarm(Context context, int hours, int minutes) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
            SharedPreferences prefs = context.getSharedPreferences("login", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("enabled", true);
            editor.putInt("hour", hours);
            editor.putInt("minute", minutes);
            editor.apply();
            Calendar now = Calendar.getInstance();
            // a time that has already passed today is scheduled for tomorrow
            int currentHour = now.get(Calendar.HOUR_OF_DAY);
            // Example at 14:30: 09:00 and 14:30 both move to tomorrow, since equal minutes count
            // as passed, while 14:31 and 18:00 stay today.
            if (hours < currentHour || (hours == currentHour && minutes <= now.get(Calendar.MINUTE)))
                now.add(Calendar.DATE, 1);
            // Only hour and minute are set; seconds and milliseconds keep the current time's
            // values.
            now.set(Calendar.HOUR_OF_DAY, hours);
            now.set(Calendar.MINUTE, minutes);
            AlarmReceiver receiver = new AlarmReceiver();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(now, "calendar");
            long milliSeconds = now.getTimeInMillis();
            receiver.scheduleAlarm(context, milliSeconds, 86400000L);
        }

        /**
         * Returns today's date with the stored hour and minute, or 00:00 if none was saved;
         * seconds come from the current time.
         */
        public final Calendar getAlarmTime(Context context) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
            SharedPreferences prefs = context.getSharedPreferences("login", Context.MODE_PRIVATE);
            int hour = prefs.getInt("hour", 0);
            int minute = prefs.getInt("minute", 0);
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(calendar, "calendar");
            return calendar;
        }

        /**
         * Lets the static instance be built with a null marker while the no-argument constructor
         * stays private.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
