package payment.sdk.ui;

/**
 * Stand-in for the PayUmoney SDK UI's string resources, under the name the checkout pieces use
 * (SDK not served by Maven Central). The strings are in res/values/strings_checkout.xml.
 */
public final class Strings {
    public static final int label_emi_rs = app.R.string.label_emi_rs;
    public static final int label_upi_rs = app.R.string.label_upi_rs;
    public static final int error_incorrect_upi_id = app.R.string.error_incorrect_upi_id;
    public static final int label_payu_money_wallet_rs500 = app.R.string.label_payu_money_wallet_rs500;
    public static final int label_payumoney_wallet = app.R.string.label_payumoney_wallet;
}
