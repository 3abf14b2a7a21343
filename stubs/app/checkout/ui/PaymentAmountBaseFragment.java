package app.checkout.ui;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the PayUmoney SDK's base of the checkout screens that show the amount to pay (SDK
 * not served by Maven Central).
 */
public abstract class PaymentAmountBaseFragment extends Fragment {
    /** The order amount as the app gave it. */
    String amountText;
    double payableAmount;
    double convenienceFee;

    /** The amount to pay is the order amount plus the fee of the chosen way to pay. */
    void updatePayableAmount(double amount, double fee) {
        convenienceFee = fee;
        payableAmount = amount + fee;
        onPayableAmountChanged();
    }

    abstract void onPayableAmountChanged();
}
