/*
 * Recomputes the payable amount whenever the wallet checkbox changes, after copying the new state
 * into walletChecked. Checking it while isWalletEnabled() is true hides every open section and
 * applies the wallet value from ia.a. Checking it otherwise either applies the larger of the
 * wallet value and the saved card's or bank's value, or hides an open section. Unchecking restores
 * the amount for the selected saved card, bank, wallet or EMI, or resets it.
 */
package app.checkout.ui;

import android.widget.CompoundButton;

import com.payumoney.core.g.ia;
import com.payumoney.sdkui.ui.utils.k;

import app.R;

class WalletToggleListener implements CompoundButton.OnCheckedChangeListener {
    final PaymentFragment fragment;

    WalletToggleListener(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.fragment.walletChecked = isChecked;
        if (isChecked) {
            // Each section whose c() is true gets its hide call before the amount is recalculated.
            if (this.fragment.isWalletEnabled()) {
                this.fragment.resetAmountState();
                if (this.fragment.cardSection.c()) {
                    this.fragment.hideCardSection();
                }
                if (this.fragment.emiSection.c()) {
                    this.fragment.hideEmiSection();
                }
                if (this.fragment.bankSection.c()) {
                    this.fragment.hideBankSection();
                }
                if (this.fragment.walletSection.c()) {
                    this.fragment.hideWalletSection();
                }
                if (this.fragment.upiSection.c()) {
                    this.fragment.hideUpiSection();
                }
                this.fragment.updateAmountDisplay();
                // amountText must parse as a double here and in every update below, or the
                // callback throws NumberFormatException. The label that follows reads
                // payableAmount after this update.
                this.fragment.updatePayableAmount(Double.parseDouble(this.fragment.amountText), ia.a(this.fragment.paymentRequest.b()));
                this.fragment.walletCheckBox.setText(this.fragment.getString(R.string.label_payu_money_wallet_rs500, k.a(this.fragment.payableAmount)));
            } else {
                // Computed once from the request's b() and compared against each method's own
                // value below.
                double walletMaxUsage = ia.a(this.fragment.paymentRequest.b());
                // On this path, the label shows walletBalance.a() instead of payableAmount.
                this.fragment.walletCheckBox.setText(this.fragment.getString(R.string.label_payu_money_wallet_rs500, k.a(this.fragment.walletBalance.a())));
                if (this.fragment.isSavedCardSelected()) {
                    this.fragment.updateAmountDisplay();
                    String cardToken = PaymentFragment.getCardToken(this.fragment, this.fragment.selectedCard);
                    // The larger value wins: wallet 200.0 against a card value of 350.0 applies
                    // 350.0, and wallet 400.0 against 350.0 applies 400.0. "DC" cards use the
                    // three-argument ia.a, and other cards use the four-argument form with a null
                    // last argument.
                    if (this.fragment.selectedCard.d().equalsIgnoreCase("DC")) {
                        if (walletMaxUsage < ia.a(this.fragment.paymentRequest.b(), cardToken, true)) {
                            this.fragment.updatePayableAmount(Double.parseDouble(this.fragment.amountText), ia.a(this.fragment.paymentRequest.b(), cardToken, true));
                        } else {
                            this.fragment.updatePayableAmount(Double.parseDouble(this.fragment.amountText), walletMaxUsage);
                        }
                    } else if (walletMaxUsage < ia.a(this.fragment.paymentRequest.b(), cardToken, true, null)) {
                        this.fragment.updatePayableAmount(Double.parseDouble(this.fragment.amountText), ia.a(this.fragment.paymentRequest.b(), cardToken, true, null));
                    } else {
                        this.fragment.updatePayableAmount(Double.parseDouble(this.fragment.amountText), walletMaxUsage);
                    }
                } else if (this.fragment.isSavedBankSelected()) {
                    this.fragment.updateAmountDisplay();
                    // Saved banks follow the same larger-value rule, using ia.b on the bank's b()
                    // with true.
                    if (walletMaxUsage < ia.b(this.fragment.paymentRequest.b(), this.fragment.selectedBank.b(), true)) {
                        this.fragment.updatePayableAmount(Double.parseDouble(this.fragment.amountText), ia.b(this.fragment.paymentRequest.b(), this.fragment.selectedBank.b(), true));
                    } else {
                        this.fragment.updatePayableAmount(Double.parseDouble(this.fragment.amountText), walletMaxUsage);
                    }
                } else if (this.fragment.walletSection.c()) {
                    // This path and the UPI and bank paths after it hide the open section. They
                    // also hide the card section if isCardVisible is set, or else the EMI section
                    // if isEmiVisible is set, and none of them recalculates the amount.
                    this.fragment.hideWalletSection();
                    if (this.fragment.isCardVisible) {
                        this.fragment.hideCardSection();
                    } else if (this.fragment.isEmiVisible) {
                        this.fragment.hideEmiSection();
                    }
                } else if (this.fragment.upiSection.c()) {
                    this.fragment.hideUpiSection();
                    if (this.fragment.isCardVisible) {
                        this.fragment.hideCardSection();
                    } else if (this.fragment.isEmiVisible) {
                        this.fragment.hideEmiSection();
                    }
                } else if (this.fragment.bankSection.c()) {
                    this.fragment.hideBankSection();
                    if (this.fragment.isCardVisible) {
                        this.fragment.hideCardSection();
                    } else if (this.fragment.isEmiVisible) {
                        this.fragment.hideEmiSection();
                    }
                } else {
                    // With nothing selected or open, the wallet value alone is applied.
                    this.fragment.updatePayableAmount(Double.parseDouble(this.fragment.amountText), walletMaxUsage);
                }
            }
        } else {
            // The label goes back to the plain wallet string with no amount in it.
            this.fragment.walletCheckBox.setText(R.string.label_payumoney_wallet);
            if (this.fragment.isSavedCardSelected()) {
                this.fragment.updateAmountDisplay();
                String cardToken = PaymentFragment.getCardToken(this.fragment, this.fragment.selectedCard);
                // Unchecked saved cards split on "DC" as well: ia.b for "DC" and ia.a for the
                // rest, each with false and a null last argument.
                if (this.fragment.selectedCard.d().equalsIgnoreCase("DC")) {
                    this.fragment.updatePayableAmount(Double.parseDouble(this.fragment.amountText), ia.b(this.fragment.paymentRequest.b(), cardToken, false, null));
                } else {
                    this.fragment.updatePayableAmount(Double.parseDouble(this.fragment.amountText), ia.a(this.fragment.paymentRequest.b(), cardToken, false, null));
                }
            } else if (this.fragment.isSavedBankSelected()) {
                this.fragment.updateAmountDisplay();
                this.fragment.updatePayableAmount(Double.parseDouble(this.fragment.amountText), ia.b(this.fragment.paymentRequest.b(), this.fragment.selectedBank.b(), false));
            } else if (this.fragment.isWalletSelected()) {
                // Wallet and EMI selections pass only the request's b() and the chosen item's b(),
                // with no wallet flag.
                this.fragment.updateAmountDisplay();
                this.fragment.updatePayableAmount(Double.parseDouble(this.fragment.amountText), ia.b(this.fragment.paymentRequest.b(), this.fragment.selectedWallet.b()));
            } else if (this.fragment.isEmiSelected()) {
                this.fragment.updateAmountDisplay();
                this.fragment.updatePayableAmount(Double.parseDouble(this.fragment.amountText), ia.a(this.fragment.paymentRequest.b(), this.fragment.selectedEmi.b()));
            } else {
                // With no method selected, resetPayableAmount is the only amount call.
                this.fragment.resetPayableAmount();
            }
        }
    }
}
