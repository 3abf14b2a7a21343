package com.payumoney.core;

/**
 * Stand-in for the PayUmoney SDK core's colour resources (obfuscated name as the checkout pieces
 * call it; SDK not served by Maven Central). The colours are in res/values/colors_checkout.xml.
 */
public final class g_2 {
    public static final int primary_green = app.R.color.primary_green;
}
