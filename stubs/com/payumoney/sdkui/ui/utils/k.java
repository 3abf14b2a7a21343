package com.payumoney.sdkui.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import java.util.Locale;

/**
 * Stand-in for a PayUmoney SDK UI helper (obfuscated name as the checkout pieces call it; SDK not
 * served by Maven Central): hides the keyboard, formats amounts.
 */
public final class k {

    public static void a(Activity activity, IBinder windowToken) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(windowToken, 0);
    }

    /** Two decimals, e.g. 150.5 gives "150.50". */
    public static String a(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }
}
