package com.payumoney.core;

/**
 * Stand-in for the PayUmoney SDK core's string resources (obfuscated name as the checkout pieces
 * call it; SDK not served by Maven Central). The strings are in res/values/strings_checkout.xml.
 */
public final class k {
    public static final int disconnected_from_internet = app.R.string.disconnected_from_internet;
}
