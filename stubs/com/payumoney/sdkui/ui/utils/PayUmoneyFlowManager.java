package com.payumoney.sdkui.ui.utils;

import android.app.Activity;
import android.content.Intent;

import com.payumoney.core.PayUmoneySdkInitializer;
import com.payumoney.core.c_2;

import app.checkout.ui.CheckoutActivity;

/**
 * Stand-in for the PayUmoney SDK's PayUmoneyFlowManager (SDK not served by Maven Central): opens
 * the checkout screen for a payment; the screen returns to the calling activity's
 * onActivityResult under REQUEST_CODE_PAYMENT. This stand-in takes no money: the result is never
 * RESULT_OK unless a test has called setPaidAnswer(true).
 */
public class PayUmoneyFlowManager {
    public static final int REQUEST_CODE_PAYMENT = 10000;
    public static final String INTENT_EXTRA_TRANSACTION_RESPONSE = "INTENT_EXTRA_TRANSACTION_RESPONSE";

    private static boolean paidAnswer;

    /** For tests only: true makes the next payments answer paid. */
    public static void setPaidAnswer(boolean paid) {
        paidAnswer = paid;
    }

    public static boolean isPaidAnswer() {
        return paidAnswer;
    }

    /**
     * The checkout always hands the result straight back to the caller, as overrideResultScreen
     * true asks; it has no result screen of its own.
     */
    public static void startPayUMoneyFlow(PayUmoneySdkInitializer.PaymentParam paymentParam, Activity activity, int theme, boolean overrideResultScreen) {
        c_2.a().paymentParam = paymentParam;
        Intent intent = new Intent(activity, CheckoutActivity.class);
        intent.putExtra(CheckoutActivity.EXTRA_THEME, theme);
        activity.startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }
}
