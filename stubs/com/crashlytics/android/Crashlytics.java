// Stand-in for Fabric Crashlytics (com.crashlytics.sdk.android:crashlytics, not served; crash
// reporting is an outside service): what the app logs for crash reports goes to the device log.
package com.crashlytics.android;

import android.util.Log;

public final class Crashlytics {
    private Crashlytics() {
    }

    public static void log(String msg) {
        Log.i("Crashlytics", String.valueOf(msg));
    }
}
