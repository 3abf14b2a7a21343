package com.payumoney.core;

import android.app.Activity;

import com.payumoney.core.b.n;
import com.payumoney.core.entity.TransactionResponse;
import com.payumoney.core.entity.o;
import com.payumoney.sdkui.ui.utils.PayUmoneyFlowManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the PayUmoney SDK core's session (obfuscated name as the checkout pieces call it;
 * SDK not served by Maven Central). It keeps the payment being made, the PayUmoney account's
 * wallet balance and saved cards, the banks, wallets and EMI plans offered, and the convenience
 * fee of each mode (none until set: a fee table comes from PayUmoney's servers), and it takes the
 * payments. It takes no money: every payment is answered declined unless a test has called
 * PayUmoneyFlowManager.setPaidAnswer(true).
 */
public class c_2 {

    /** Told the answer to a payment. */
    public interface PaymentListener {
        void onPaymentSuccess(TransactionResponse response);

        void onPaymentFailure(TransactionResponse response);
    }

    private static final c_2 instance = new c_2();

    public PayUmoneySdkInitializer.PaymentParam paymentParam;
    public double walletBalance;
    public final List<o> savedCards = new ArrayList<>();
    public final List<o> banks = new ArrayList<>();
    public final List<o> wallets = new ArrayList<>();
    public final List<o> emiPlans = new ArrayList<>();
    /** Fee by mode ("WALLET", "CC", "DC", "NB", "CASHCARD", "EMI", "UPI"). */
    public final Map<String, Double> convenienceFees = new HashMap<>();

    public static c_2 a() {
        return instance;
    }

    /** The convenience fees of this payment. */
    public Map<String, Double> b() {
        return convenienceFees;
    }

    /** The checkout pieces also read the fee table under this name. */
    public Map<String, Double> getBalance() {
        return b();
    }

    /** The payment id: the transaction id the app gave. */
    public String j() {
        return paymentParam == null ? null : paymentParam.getParams().get("txnid");
    }

    /** Logs the PayUmoney user out: the account's wallet and saved cards are no longer offered. */
    public void i() {
        walletBalance = 0;
        savedCards.clear();
    }

    /** A UPI id has the form name@handle. */
    public void verifyUpiId(String upiId, n callback) {
        callback.a(upiId != null && upiId.matches("[A-Za-z0-9._-]{2,256}@[A-Za-z]{2,64}"), upiId);
    }

    /** Takes the payment: declined, unless a test set a paid answer. */
    public void a(PaymentListener listener, com.payumoney.core.d.b_2 request, boolean retry, Activity activity, String tag) {
        String txnId = request.paymentId != null ? request.paymentId : j();
        if (PayUmoneyFlowManager.isPaidAnswer()) {
            listener.onPaymentSuccess(new TransactionResponse(txnId, true, "Payment successful"));
        } else {
            listener.onPaymentFailure(new TransactionResponse(txnId, false, "Payment declined"));
        }
    }
}
