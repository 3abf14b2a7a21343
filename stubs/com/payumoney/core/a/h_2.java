package com.payumoney.core.a;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the PayUmoney SDK's analytics helper (obfuscated name as the checkout pieces call
 * it; SDK not served by Maven Central): analytics is an outside service, so events are only logged.
 */
public final class h_2 {

    public static void a(Context context, String event, Map<String, Object> attributes, String channel) {
        Log.d("PayUmoneyAnalytics", channel + ": " + event + " " + attributes);
    }
}
