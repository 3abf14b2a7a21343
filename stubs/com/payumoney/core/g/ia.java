package com.payumoney.core.g;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.payumoney.core.b_2;

import java.util.Map;

/**
 * Stand-in for the PayUmoney SDK's payment utilities (obfuscated names as the checkout pieces call
 * them; SDK not served by Maven Central): the convenience fee of each payment mode, read from the
 * fee table of the payment (a code-specific entry "MODE:code" first, else the mode's entry, else
 * no fee); CVV form; connectivity. Whether the wallet pays a part does not change a fee here.
 */
public final class ia {

    private static double fee(Map<String, Double> fees, String mode, String code) {
        Double value = code == null ? null : fees.get(mode + ":" + code);
        if (value == null) {
            value = fees.get(mode);
        }
        return value == null ? 0.0 : value;
    }

    /** PayUmoney wallet. */
    public static double a(Map<String, Double> fees) {
        return fee(fees, "WALLET", null);
    }

    /** Credit card. */
    public static double a(Map<String, Double> fees, String cardToken, boolean withWallet, String issuer) {
        return fee(fees, "CC", cardToken);
    }

    /** Debit card. */
    public static double b(Map<String, Double> fees, String cardToken, boolean withWallet, String issuer) {
        return fee(fees, "DC", cardToken);
    }

    /** Debit card. */
    public static double a(Map<String, Double> fees, String cardToken, boolean withWallet) {
        return fee(fees, "DC", cardToken);
    }

    /** Net banking. */
    public static double b(Map<String, Double> fees, String bankCode, boolean withWallet) {
        return fee(fees, "NB", bankCode);
    }

    /** EMI plan. */
    public static double a(Map<String, Double> fees, String emiCode) {
        return fee(fees, "EMI", emiCode);
    }

    /** Third-party wallet. */
    public static double b(Map<String, Double> fees, String walletCode) {
        return fee(fees, "CASHCARD", walletCode);
    }

    /** The given mode (UPI). */
    public static double c(Map<String, Double> fees, b_2 mode) {
        return fee(fees, "UPI", null);
    }

    /** A CVV is 3 digits, 4 for AMEX cards. */
    public static boolean a(String cvv, String cardType) {
        return cvv.matches("[0-9]{" + ("AMEX".equalsIgnoreCase(cardType) ? 4 : 3) + "}");
    }

    /** Whether the device is connected. */
    public static boolean c(Activity activity) {
        if (activity == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
