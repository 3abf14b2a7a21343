// Stand-in for Fabric Answers (com.crashlytics.sdk.android:answers, not served; analytics is an
// outside service): every event the app sends is written to the device log with its attributes.
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {
    private static final Answers instance = new Answers();

    public static Answers getInstance() {
        return instance;
    }

    public void logContentView(ContentViewEvent event) {
        log("ContentView", event);
    }

    public void logShare(ShareEvent event) {
        log("Share", event);
    }

    public void logCustom(CustomEvent event) {
        log("Custom", event);
    }

    public void logPurchase(PurchaseEvent event) {
        log("Purchase", event);
    }

    private void log(String type, AnswersEvent<?> event) {
        Log.i("Answers", type + " " + event.attributes);
    }
}
